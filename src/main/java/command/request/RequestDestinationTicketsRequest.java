/*
 * Holds a REQUEST_DESTINATION_TICKETS command, asking which tickets this user may choose from in
 * this game.
 */
package command.request;

public class RequestDestinationTicketsRequest {
    private Integer userId;
    private Integer gameId;

    public Integer getUserId() {
        return userId;
    }

    public Integer getGameId() {
        return gameId;
    }
}

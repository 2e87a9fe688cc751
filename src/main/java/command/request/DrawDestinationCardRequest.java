/*
 * Holds a DRAW_DESTINATION_CARD command: the ids of the destination tickets the user takes from
 * the deck, plus the game and user ids.
 */
package command.request;

import java.util.List;

public class DrawDestinationCardRequest {
    private List<Integer> destinationTicketIds;
    private Integer gameId;
    private Integer userId;

    public List<Integer> getDestinationTicketIds() {
        return destinationTicketIds;
    }

    public Integer getGameId() {
        return gameId;
    }

    public Integer getUserId() {
        return userId;
    }
}

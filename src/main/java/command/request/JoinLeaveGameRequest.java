/*
 * Used by both JOIN_GAME and LEAVE_GAME: the acting user's id and the game's id.
 */
package command.request;

public class JoinLeaveGameRequest {
    private Integer userId;
    private Integer gameId;

    public Integer getUserId() {
        return userId;
    }

    public Integer getGameId() {
        return gameId;
    }
}

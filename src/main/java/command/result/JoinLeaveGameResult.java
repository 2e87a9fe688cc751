/*
 * For both JOIN_GAME and LEAVE_GAME, reports which user (by id and name) joined or left which
 * game, filled through setters.
 */
package command.result;

public class JoinLeaveGameResult {
    private Integer userId;
    private String username;
    private Integer gameId;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setGameId(Integer gameId) {
        this.gameId = gameId;
    }
}

/*
 * Built field by field through setters once a game exists, then serialized as the result text: the
 * new game's id and name and the creator's id and name.
 */
package command.result;

public class CreateGameResult {
    private String gameName;
    private Integer gameId;
    private String username;
    private Integer userId;

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameId(Integer gameId) {
        this.gameId = gameId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}

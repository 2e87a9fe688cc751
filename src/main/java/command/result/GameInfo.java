/*
 * One game's entry in an UPDATE_STATE listing: id, name, whether it has started, and its players
 * as PlayerInfo entries with the creator first.
 */
package command.result;

public class GameInfo {
    private Integer gameId;
    private String gameName;
    private Boolean gameStarted;
    private PlayerInfo[] players;

    public void setGameId(Integer gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameStarted(Boolean gameStarted) {
        this.gameStarted = gameStarted;
    }

    public void setPlayers(PlayerInfo[] players) {
        this.players = players;
    }
}

/*
 * Lobby snapshot: every game, plus currentCommandId, which equals the number of stored commands
 * and so marks where a later poll starts.
 */
package command.result;

public class UpdateStateResult {
    private GameInfo[] games;
    private Integer currentCommandId;

    public void setGames(GameInfo[] games) {
        this.games = games;
    }

    public void setCurrentCommandId(Integer currentCommandId) {
        this.currentCommandId = currentCommandId;
    }
}

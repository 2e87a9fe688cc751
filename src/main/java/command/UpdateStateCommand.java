/*
 * Builds a snapshot of every game for the lobby. Each game gives its id, its name, whether it has
 * started and the id and name of each player. It also records how many results the
 * ClientCommandManager holds now. The snapshot goes back only to the caller, marked successful,
 * with no user id set.
 */
package command;

import command.result.GameInfo;
import command.result.PlayerInfo;
import command.result.ResultData;
import command.result.UpdateStateResult;

import communication.ClientCommandManager;
import communication.Serializer;

import enums.CommandType;

import java.util.List;
import java.util.Map;
import java.util.Set;

import servermodel.Game;
import servermodel.GameList;
import servermodel.Player;

public class UpdateStateCommand implements Command {

    @Override
    public ResultData run() {
        ResultData data = new ResultData();
        data.setType(CommandType.UPDATE_STATE);
        GameList gameList = GameList.getInstance();
        Map<Integer, Game> games = gameList.getGames();
        // The entry set fixes the array size and the order games appear in.
        Set<Map.Entry<Integer, Game>> gameSet =  games.entrySet();

        // Index into gameInfos; each game fills the next slot, so the array ends fully filled.
        int gameIndex = 0;
        GameInfo[] gameInfos = new GameInfo[gameSet.size()];
        for (Map.Entry<Integer, Game> gamePair : gameSet) {
            Game game = gamePair.getValue();
            //Create game info
            GameInfo gameInfo = new GameInfo();
            gameInfo.setGameId(game.getGameId());
            gameInfo.setGameName(game.getGameName());
            gameInfo.setGameStarted(game.getGameStarted());

            List<Player> playerList =  game.getPlayers();
            //Create player info;
            PlayerInfo[] playerInfos = new PlayerInfo[playerList.size()];
            // Starts at 0 for each game, so each game's array is filled from its first slot.
            Integer playerIndex = 0;
            for (Player player : playerList) {
                PlayerInfo playerInfo = new PlayerInfo();
                playerInfo.setUsername(player.getUsername());
                playerInfo.setUserId(player.getUserId());
                playerInfos[playerIndex++] = playerInfo;
            }
            gameInfo.setPlayers(playerInfos);
            gameInfos[gameIndex++] = gameInfo;
        }

        UpdateStateResult result = new UpdateStateResult();
        ClientCommandManager manager = ClientCommandManager.getInstance();
        result.setGames(gameInfos);
        // The command id is the count of results the manager holds when the snapshot is taken.
        result.setCurrentCommandId(manager.getData().size());

        data.setSuccess(true);
        data.setResultString(Serializer.serialize(result));
        return  data;
    }
}

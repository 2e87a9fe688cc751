package command;

import command.request.JoinLeaveGameRequest;
import command.result.JoinLeaveGameResult;
import command.result.ResultData;

import communication.ClientCommandManager;
import communication.DatabaseException;
import communication.Serializer;

import enums.CommandType;

import servermodel.Game;
import servermodel.GameList;
import servermodel.Player;
import servermodel.PlayerList;

/**
 * Adds the requesting player to an existing game and tells every client.
 */
public class JoinGameCommand implements Command {

    private JoinLeaveGameRequest request;

    public JoinGameCommand(JoinLeaveGameRequest request) {
        this.request = request;
    }

    @Override
    public ResultData run() {
        //Find the player who has to be added
        ResultData data;
        //Find player
        PlayerList playerList = PlayerList.getInstance();
        Player player;
        Game game;
        // The player is looked up before the game. Lookup failures and addPlayer failures all end
        // in the same catch.
        try {
            player = playerList.getPlayerById(request.getUserId());
            //Find the game
            GameList gameList = GameList.getInstance();
            game = gameList.findGameById(request.getGameId());
            //Add the player to the game
            game.addPlayer(player);
        } catch (DatabaseException exception) {
            return new ResultData(exception.getMessage(), CommandType.JOIN_GAME);
        }

        //Add result
        JoinLeaveGameResult result = new JoinLeaveGameResult();
        // The result names the joining player so other clients can add them to the game's player
        // list.
        result.setUserId(player.getUserId());
        result.setUsername(player.getUsername());
        result.setGameId(game.getGameId());
        data = new ResultData(CommandType.JOIN_GAME, Serializer.serialize(result), request.getUserId());
        ClientCommandManager manager = ClientCommandManager.getInstance();
        manager.addResult(data);
        return data;
    }
}

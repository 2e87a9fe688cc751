/*
 * Creates a named game in the shared GameList and adds the requesting player to it. The new game's
 * name and id plus the player's name and id form a CreateGameResult. That result is queued on the
 * ClientCommandManager and also returned.
 */
package command;

import command.request.CreateGameRequest;
import command.result.CreateGameResult;
import command.result.ResultData;

import communication.ClientCommandManager;
import communication.DatabaseException;
import communication.Serializer;

import enums.CommandType;

import servermodel.Game;
import servermodel.GameList;
import servermodel.Player;
import servermodel.PlayerList;

public class CreateGameCommand implements Command {

    private CreateGameRequest request;

    public CreateGameCommand(CreateGameRequest request) {
        this.request = request;
    }

    @Override
    public ResultData run() {
        GameList gameList = GameList.getInstance();
        // The game is added to the list before the player lookup, and addGame returns it so its id
        // can go into the result.
        Game game = gameList.addGame(request.getGameName());
        //Add the player who has made a request to the game
        PlayerList playerList = PlayerList.getInstance();
        Player player;

        try {
            // Both the lookup and the join can throw DatabaseException; either one ends the
            // command with an error result carrying that message.
            player = playerList.getPlayerById(request.getUserId());
            game.addPlayer(player);
        } catch (DatabaseException exception) {
            return new ResultData(exception.getMessage(), CommandType.CREATE_GAME);
        }

        //Add result
        CreateGameResult result = new CreateGameResult();
        result.setGameName(game.getGameName());
        result.setGameId(game.getGameId());
        result.setUsername(player.getUsername());
        result.setUserId(player.getUserId());
        // Serialized once, this ResultData serves both the queued broadcast and the reply.
        ResultData data = new ResultData(CommandType.CREATE_GAME, Serializer.serialize(result), request.getUserId());
        ClientCommandManager manager = ClientCommandManager.getInstance();
        manager.addResult(data);
        return data;
    }
}

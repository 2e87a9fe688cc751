/*
 * Registers a new user by adding a player with the given username and password. On success it
 * returns a VerificationResult with the new id and name. It is returned only, not queued on the
 * ClientCommandManager.
 */
package command;

import command.request.VerificationRequest;
import command.result.ResultData;
import command.result.VerificationResult;

import communication.DatabaseException;
import communication.Serializer;

import enums.CommandType;

import servermodel.Player;
import servermodel.PlayerList;

public class RegisterCommand implements Command {

    private VerificationRequest request;

    public RegisterCommand(VerificationRequest request) {
        this.request = request;
    }

    @Override
    public ResultData run() {
        //Add the player, failing if the username can't be used
        Player player;
        try {
            PlayerList playerList = PlayerList.getInstance();
            // addPlayer reports a username it cannot use as a DatabaseException, which becomes an
            // error result carrying its message.
            player = playerList.addPlayer(request.getUsername(), request.getPassword());
        } catch (DatabaseException exception) {
            return new ResultData(exception.getMessage(), CommandType.REGISTER);
        }

        VerificationResult result = new VerificationResult();
        result.setUserId(player.getUserId());
        result.setUsername(player.getUsername());
        // The id is the one the new player was given, so the client learns it only from this
        // reply.
        return new ResultData(CommandType.REGISTER, Serializer.serialize(result), player.getUserId());
    }
}

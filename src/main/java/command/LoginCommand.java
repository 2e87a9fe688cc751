/*
 * Logs a user in by finding the player by username and checking the password. On success it
 * returns a VerificationResult with the player's id and name; nothing is queued on the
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

public class LoginCommand implements Command {

    private VerificationRequest request;

    public LoginCommand(VerificationRequest request) {
        this.request = request;
    }

    @Override
    public ResultData run() {
        //Check the username and password
        Player player;
        try {
            PlayerList playerList = PlayerList.getInstance();
            player = playerList.getPlayerByName(request.getUsername());
            // A wrong password is thrown as a DatabaseException so it takes the same error path as
            // an unknown username.
            if (!player.checkPassword(request.getPassword())) throw new DatabaseException("Incorrect password");
        } catch (DatabaseException exception) {
            return new ResultData(exception.getMessage(), CommandType.LOGIN);
        }

        VerificationResult result = new VerificationResult();
        result.setUserId(player.getUserId());
        result.setUsername(player.getUsername());
        // The user id comes from the stored player, since a login request carries only a username
        // and password.
        return new ResultData(CommandType.LOGIN, Serializer.serialize(result), player.getUserId());
    }
}

/*
 * Turns an incoming RequestData into a command and runs it. The request's type picks the request
 * class, its JSON-like request string is deserialized into that class through Serializer, and the
 * typed request is wrapped in the matching command. The command's ResultData is passed straight
 * back. Only UPDATE_STATE ignores the request string, since its command takes no request.
 */
package command;

import command.request.ChatRequest;
import command.request.ClaimRouteRequest;
import command.request.CreateGameRequest;
import command.request.DrawDestinationCardRequest;
import command.request.EndTurnRequest;
import command.request.JoinLeaveGameRequest;
import command.request.RequestData;
import command.request.RequestDestinationTicketsRequest;
import command.request.StartGameRequest;
import command.request.VerificationRequest;
import command.result.ResultData;

import communication.Serializer;

public class CommandRouter {

    /**
     * Builds exactly one command per call and runs it at once, so commands hold no state between
     * requests.
     */
    public ResultData route(RequestData data) {
        Command command = null;
        // Each case deserializes the request string into the class its command expects; a type
        // with no case here leaves the command unset.
        switch (data.getType()) {
            case LOGIN:
                // LOGIN and REGISTER share VerificationRequest, which carries a username and
                // password; only the command built from it differs.
                VerificationRequest loginRequest = Serializer.deserialize(data.getRequestString(),
                        VerificationRequest.class);
                command = new LoginCommand(loginRequest);
                break;
            case REGISTER:
                VerificationRequest registerRequest = Serializer.deserialize(data.getRequestString(),
                        VerificationRequest.class);
                command = new RegisterCommand(registerRequest);
                break;
            case UPDATE_STATE:
                // Updating state needs nothing from the client, so the request string is never
                // read here.
                command = new UpdateStateCommand();
                break;
            case CREATE_GAME:
                CreateGameRequest createGameRequest = Serializer.deserialize(data.getRequestString(),
                        CreateGameRequest.class);
                command = new CreateGameCommand(createGameRequest);
                break;
            case JOIN_GAME:
                // JOIN_GAME and LEAVE_GAME share JoinLeaveGameRequest, since both need only a user
                // id and a game id.
                JoinLeaveGameRequest joinGameRequest = Serializer.deserialize(data.getRequestString(),
                        JoinLeaveGameRequest.class);
                command = new JoinGameCommand(joinGameRequest);
                break;
            case LEAVE_GAME:
                JoinLeaveGameRequest leaveGameRequest = Serializer.deserialize(data.getRequestString(),
                        JoinLeaveGameRequest.class);
                command = new LeaveGameCommand(leaveGameRequest);
                break;
            case START_GAME:
                StartGameRequest startGameRequest = Serializer.deserialize(data.getRequestString(),
                        StartGameRequest.class);
                command = new StartGameCommand(startGameRequest);
                break;
            case CHAT:
                ChatRequest chatRequest = Serializer.deserialize(data.getRequestString(),
                        ChatRequest.class);
                command = new ChatCommand(chatRequest);
                break;
            case DRAW_DESTINATION_CARD:
                // The ids inside this request name the destination tickets the player keeps.
                DrawDestinationCardRequest drawDestinationCardRequest =
                        Serializer.deserialize(data.getRequestString(),
                        DrawDestinationCardRequest.class);
                command = new DrawDestinationCardCommand(drawDestinationCardRequest);
                break;
            case CLAIM_ROUTE:
                ClaimRouteRequest claimRouteRequest = Serializer.deserialize(data.getRequestString(),
                        ClaimRouteRequest.class);
                command = new ClaimRouteCommand(claimRouteRequest);
                break;
            case END_TURN:
                EndTurnRequest endTurnRequest = Serializer.deserialize(data.getRequestString(),
                        EndTurnRequest.class);
                command = new EndTurnCommand(endTurnRequest);
                break;
            case REQUEST_DESTINATION_TICKETS:
                // Asks for tickets to look at, as opposed to DRAW_DESTINATION_CARD, which takes
                // named tickets into a hand.
                RequestDestinationTicketsRequest requestDestinationTicketsRequest =
                        Serializer.deserialize(data.getRequestString(),
                        RequestDestinationTicketsRequest.class);
                command = new RequestDestinationTicketsCommand(requestDestinationTicketsRequest);
                break;
        }
        // Whatever the command returns, including an error result built from a DatabaseException,
        // goes back unchanged to the caller.
        return command.run();
    }
}

/*
 * Finds a game and returns three destination tickets from it for the requesting player to choose
 * from. The result goes back only to the requester and is not queued on the ClientCommandManager.
 */
package command;

import command.request.RequestDestinationTicketsRequest;
import command.result.RequestDestinationTicketsResult;
import command.result.ResultData;

import communication.DatabaseException;
import communication.Serializer;

import enums.CommandType;

import java.util.List;

import model.DestinationTicket;

import servermodel.Game;
import servermodel.GameList;

public class RequestDestinationTicketsCommand implements Command {

    private RequestDestinationTicketsRequest request;

    public RequestDestinationTicketsCommand(RequestDestinationTicketsRequest request) {
        this.request = request;
    }

    @Override
    public ResultData run() {
        //Find a game by id
        GameList gameList = GameList.getInstance();
        Game game;
        try {
            // An unknown game id ends the command with an error result carrying the exception's
            // message.
            game = gameList.findGameById(request.getGameId());
        } catch (DatabaseException exception) {
            return new ResultData(exception.getMessage(), CommandType.REQUEST_DESTINATION_TICKETS);
        }

        //Add the right amount of cards to a response
        Integer cardsToShowPerPlayer = 3;
        List<DestinationTicket> ticketsToShow = game.getCardsToShow(cardsToShowPerPlayer);

        RequestDestinationTicketsResult result = new RequestDestinationTicketsResult();
        result.setDestinationTickets(ticketsToShow);
        // The player id lets the reply name who the offered tickets are for.
        result.setPlayerId(request.getUserId());

        ResultData data = new ResultData(CommandType.REQUEST_DESTINATION_TICKETS, Serializer.serialize(result), request.getUserId());
        return data;
    }
}

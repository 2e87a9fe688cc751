/*
 * Moves the destination tickets a player chose from the game's deck into that player's hand.
 * Ticket ids come from the request. Each id is drawn from the game and given to the player in
 * turn. The result lists the tickets taken and the deck size left, and is queued on the
 * ClientCommandManager as well as returned.
 */
package command;

import command.request.DrawDestinationCardRequest;
import command.result.DrawDestinationCardResult;
import command.result.ResultData;

import communication.ClientCommandManager;
import communication.DatabaseException;
import communication.Serializer;

import enums.CommandType;

import java.util.ArrayList;
import java.util.List;

import model.DestinationTicket;

import servermodel.Game;
import servermodel.GameList;
import servermodel.Player;
import servermodel.PlayerList;

public class DrawDestinationCardCommand implements Command {

    private DrawDestinationCardRequest request;

    /**
     * Package-private, so only code in this package, such as CommandRouter, builds it.
     */
    DrawDestinationCardCommand(DrawDestinationCardRequest request) {
        this.request = request;
    }

    @Override
    public ResultData run() {
        List<DestinationTicket> destinationTickets = new ArrayList<DestinationTicket>();
        // The list may hold any number of ids; an empty list draws nothing, and the result then
        // holds no tickets.
        List<Integer> cardIds = request.getDestinationTicketIds();

        //Find the game by id and player by id
        GameList gameList = GameList.getInstance();
        PlayerList playerList = PlayerList.getInstance();
        Game game;

        //Draw the cards from the deck
        try {
            // Game and player are found first, so an unknown id fails before any ticket is drawn.
            game = gameList.findGameById(request.getGameId());
            Player player = playerList.getPlayerById(request.getUserId());
            for (Integer cardId : cardIds) {
                // Each ticket leaves the game's deck here and goes into the player's hand before
                // the next id is handled.
                DestinationTicket card = game.drawDestinationCard(cardId);
                destinationTickets.add(card);
                //Give the card to the player
                player.drawCard(card);
            }
        } catch (DatabaseException exception) {
            return new ResultData(exception.getMessage(), CommandType.DRAW_DESTINATION_CARD);
        }

        //Create a command result
        DrawDestinationCardResult result = new DrawDestinationCardResult(destinationTickets);
        // Read after the loop, so the count is what stays in the deck once every chosen ticket is
        // out.
        result.setNumTicketsInDeck(game.getDestinationTicketDeck().size());
        result.setPlayerId(request.getUserId());
        ResultData data = new ResultData(CommandType.DRAW_DESTINATION_CARD, Serializer.serialize(result), request.getUserId());
        ClientCommandManager manager = ClientCommandManager.getInstance();
        manager.addResult(data);

        return data;

    }
}

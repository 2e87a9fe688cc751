/*
 * Answer to DRAW_DESTINATION_CARD: the tickets taken, how many remain in the deck and the drawing
 * player's id.
 */
package command.result;

import java.util.List;

import model.DestinationTicket;

public class DrawDestinationCardResult {
    private List<DestinationTicket> destinationTickets;
    private Integer numTicketsInDeck;
    private Integer playerId;

    public DrawDestinationCardResult(List<DestinationTicket> destinationTickets) {
        this.destinationTickets = destinationTickets;
    }

    /**
     * Set separately from the constructor; for example, 28 after two tickets are taken from a deck
     * of 30.
     */
    public void setNumTicketsInDeck(Integer numTicketsInDeck) {
        this.numTicketsInDeck = numTicketsInDeck;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }
}

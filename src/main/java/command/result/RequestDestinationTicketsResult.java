/*
 * The destination tickets a player may choose from, at most three, shown from the deck without
 * being removed, plus that player's id.
 */
package command.result;

import java.util.List;

import model.DestinationTicket;

public class RequestDestinationTicketsResult {
    private List<DestinationTicket> destinationTickets;
    private Integer playerId;

    public void setDestinationTickets(List<DestinationTicket> destinationTickets) {
        this.destinationTickets = destinationTickets;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }
}

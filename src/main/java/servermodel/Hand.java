/*
 * Holds a player's train cards and destination tickets in two lists. The overloaded drawCard adds
 * to the matching list, and removeCards takes train cards of one color out.
 */
package servermodel;

import enums.CardColor;

import java.util.ArrayList;
import java.util.List;

import model.DestinationTicket;
import model.TrainCard;

public class Hand {
    private List<TrainCard> trainCardList;
    private List<DestinationTicket> destinationTicketList;

    public Hand() {
        trainCardList = new ArrayList<>();
        destinationTicketList = new ArrayList<>();
    }

    public void drawCard(TrainCard card) {
        trainCardList.add(card);
    }

    public List<TrainCard> getTrainCardList() {
        return trainCardList;
    }

    public void setTrainCardList(List<TrainCard> trainCardList) {
        this.trainCardList = trainCardList;
    }

    public List<DestinationTicket> getDestinationTicketList() {
        return destinationTicketList;
    }

    public void setDestinationTicketList(List<DestinationTicket> destinationTicketList) {
        this.destinationTicketList = destinationTicketList;
    }

    public void drawCard(DestinationTicket card) {
        destinationTicketList.add(card);
    }

    /**
     * Removes up to numCardsToRemove cards of the color, the first ones in list order; with three
     * red cards and a request for five, all three go and no error is raised. Matches are gathered
     * first and removed after the loop, because changing the list while iterating it would throw
     * ConcurrentModificationException.
     */
    public void removeCards(CardColor colorToRemove, Integer numCardsToRemove) {
        List<TrainCard> cardsToRemove = new ArrayList<>();
        for (TrainCard trainCard: trainCardList) {
            if (numCardsToRemove == 0) {
                break;
            }
            CardColor color = trainCard.getCardColor();
            if (color == colorToRemove) {
                numCardsToRemove--;
                cardsToRemove.add(trainCard);
            }
        }
        for (TrainCard cardToRemove: cardsToRemove) {
            trainCardList.remove(cardToRemove);
        }
    }
}

/*
 * Holds one game's players, start flag and card decks, and deals from those decks. Players are
 * added until startGame checks the count and builds both decks, with ticket ends taken from the
 * shared Cities list. Afterwards drawTrainCard takes a random train card, getCardsToShow offers
 * random tickets without taking them, and drawDestinationCard removes the chosen ticket by id.
 */
package servermodel;

import communication.DatabaseException;

import enums.CardColor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

import model.City;
import model.DestinationTicket;
import model.TrainCard;

public class Game {
    /**
     * addPlayer refuses a sixth player and startGame needs at least two.
     */
    private final Integer MAX_NUM_PLAYERS = 5;
    private final Integer MIN_NUM_PLAYERS = 2;
    private Integer gameId;
    private String gameName;
    private List<Player> players;
    private Boolean gameStarted;
    private List<TrainCard> trainCardDeck;
    private List<DestinationTicket> destinationTicketDeck;
    private List<TrainCard> faceUpTrainCards;
    private Integer playerWithLongestRoute;

    public Game(String gameName, Integer gameId) {
        this.gameName = gameName;
        this.gameId = gameId;
        players = new ArrayList<>();
        gameStarted = false;
        trainCardDeck = new ArrayList<>();
        destinationTicketDeck = new ArrayList<>();
        faceUpTrainCards = new ArrayList<>();
    }

    /**
     * Only the count is checked, not the start flag or whether the player is already listed.
     */
    public void addPlayer(Player player) throws DatabaseException {
        if (players.size() >= MAX_NUM_PLAYERS) {
            throw new DatabaseException("Can't have more than 5 players!");
        }
        players.add(player);
    }

    public void setGameId(Integer gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setPlayers(List<Player> players) {
        this.players = players;
    }

    public Integer getGameId() {
        return this.gameId;
    }

    public String getGameName() {
        return this.gameName;
    }

    public List<Player> getPlayers() {
        return this.players;
    }

    public Boolean getGameStarted() {
        return this.gameStarted;
    }

    public List<DestinationTicket> getDestinationTicketDeck() {
        return destinationTicketDeck;
    }

    public void setDestinationTicketDeck(List<DestinationTicket> destinationTicketDeck) {
        this.destinationTicketDeck = destinationTicketDeck;
    }

    public List<TrainCard> getFaceUpTrainCards() {
        return faceUpTrainCards;
    }

    public void setFaceUpTrainCards(List<TrainCard> faceUpTrainCards) {
        this.faceUpTrainCards = faceUpTrainCards;
    }

    public Integer getPlayerWithLongestRoute() {
        return this.playerWithLongestRoute;
    }

    public void setPlayerWithLongestRoute(Integer playerWithLongestRoute) {
        this.playerWithLongestRoute = playerWithLongestRoute;
    }

    /**
     * Both checks run before the flag is set, so a refused start leaves the decks empty. A second
     * call throws, so the decks are built once.
     */
    public void startGame() throws DatabaseException {
        if (gameStarted) {
            throw new DatabaseException("Game is already started");
        }

        if (players.size() < MIN_NUM_PLAYERS) {
            throw new DatabaseException("Not enough players to start the game");
        }
        gameStarted = true;
        makeDecks();
    }

    public void removePlayer(Player player) {
        players.remove(player);
    }

    /**
     * Removes the card it returns; on an empty deck, including before startGame, nextInt(0) throws
     * IllegalArgumentException.
     */
    public TrainCard drawTrainCard() {
        Random random = new Random();
        int randomCardIndex = random.nextInt(trainCardDeck.size());
        return trainCardDeck.remove(randomCardIndex);
    }

    /**
     * Removal inside the for-each is followed at once by return, so the iterator never advances
     * after the list changes.
     */
    public DestinationTicket drawDestinationCard(Integer cardId) throws DatabaseException {
        for (DestinationTicket card: destinationTicketDeck) {
            if (card.getDestinationCardId().equals(cardId)) {
                destinationTicketDeck.remove(card);
                return card;
            }
        }
        throw new DatabaseException("The card could not be found");
    }

    /**
     * Draws from a copy, so the deck is unchanged; with 2 tickets left and numOfCards 3, the loop
     * stops when the copy empties and 2 are returned.
     */
    public List<DestinationTicket> getCardsToShow(Integer numOfCards) {
        Random random = new Random();
        List<DestinationTicket> copyOfDeck = new ArrayList<>();
        copyOfDeck.addAll(destinationTicketDeck);
        List<DestinationTicket> cardsToShow = new ArrayList<>();
        for (int i = 0; i < numOfCards && !copyOfDeck.isEmpty(); i++) {
            int randomIndex = random.nextInt(copyOfDeck.size());
            cardsToShow.add(copyOfDeck.remove(randomIndex));
        }
        return cardsToShow;
    }

    /**
     * Train card ids run from 0 across all colors, with 14 cards for LOCOMOTIVE and 12 for each
     * other CardColor value.
     */
    private void makeDecks() {
        Integer idCount = 0;
        for (CardColor color : CardColor.values()) {
            Integer numCardsPerColor;
            if (color == CardColor.LOCOMOTIVE) {
                numCardsPerColor = 14;
            } else {
                numCardsPerColor = 12;
            }
            for (int i = 0; i < numCardsPerColor; i++) {
                trainCardDeck.add(new TrainCard(idCount, color));
                idCount++;
            }
        }

        Cities routes = Cities.getInstance();
        List<City> cities = routes.getCities();
        // The list built from this set follows the set's iteration order, not the id order.
        Set<DestinationTicket> destinationTickets = new HashSet <DestinationTicket>();
        Integer lowerBound = 6;
        Integer upperBound = 22;
        Integer numDestinationCards = 30;
        Random random = new Random();
        idCount = 0;

        int i = 0;
        while (i < numDestinationCards) {
            // The upper bound is exclusive, so lengths run from 6 to 21.
            Integer length = ThreadLocalRandom.current().nextInt(lowerBound, upperBound);
            // Each end is an index from 0 to 34 over the 35 cities.
            Integer cityAIndex = random.nextInt(cities.size());
            Integer cityBIndex = random.nextInt(cities.size());
            // the two ends of a ticket must be different cities
            while (cityBIndex.equals(cityAIndex)) {
                cityBIndex = random.nextInt(cities.size());
            }

            // Ids follow the loop count, so the 30 tickets get ids 0 to 29.
            destinationTickets.add(new DestinationTicket(cities.get(cityAIndex), cities.get(cityBIndex), length, idCount));
            idCount++;
            i++;
        }
        // The field gets a new list, so a list taken earlier from getDestinationTicketDeck no
        // longer tracks the deck.
        destinationTicketDeck = new ArrayList<>(destinationTickets);

    }

    public List<TrainCard> getTrainCardDeck() {
        return trainCardDeck;
    }

}

/*
 * Everything players need when a game starts, filled through setters. The per-player maps all
 * share the same keys. Because Gson writes Map keys as JSON object names, clients read those keys
 * as strings.
 */
package command.result;

import java.util.Map;
import java.util.Set;

import model.DestinationTicket;
import model.TrainCard;

public class StartGameResult {
    /**
     * Turn order: the values run from 0 up to the player count minus one, so three players get 0,
     * 1 and 2.
     */
    private Map<Integer, Integer> playersTurns;
    /**
     * Each player's starting train cards, four per player.
     */
    private Map<Integer, Set<TrainCard>> playersTrainCards;
    /**
     * The three destination tickets each player is shown at the start.
     */
    private Map<Integer, Set<DestinationTicket>> destinationCardsToShow;
    /**
     * The five face-up train cards, keyed by Integer.
     */
    private Map<Integer, TrainCard> faceUpCards;
    private Map<Integer, String> playerNames;
    /**
     * Cards left face down after dealing: with three players, 110 - 4*3 - 5 = 93.
     */
    private Integer numFaceDownTrainCards;
    private Integer gameId;

    public void setPlayersTurns(Map<Integer, Integer> playersTurns) {
        this.playersTurns = playersTurns;
    }

    public void setPlayersTrainCards(Map<Integer, Set<TrainCard>> playersTrainCards) {
        this.playersTrainCards = playersTrainCards;
    }

    public void setDestinationCardsToShow(Map<Integer, Set<DestinationTicket>> destinationCardsToShow) {
        this.destinationCardsToShow = destinationCardsToShow;
    }

    public void setFaceUpCards(Map<Integer, TrainCard> faceUpCards) {
        this.faceUpCards = faceUpCards;
    }

    public void setPlayerNames(Map<Integer, String> playerNames) {
        this.playerNames = playerNames;
    }

    public void setNumFaceDownTrainCards(Integer numFaceDownTrainCards) {
        this.numFaceDownTrainCards = numFaceDownTrainCards;
    }

    public void setGameId(Integer gameId) {
        this.gameId = gameId;
    }
}

/*
 * Starts a game and builds the opening state. It assigns turns, deals four train cards to each
 * player, and offers three destination tickets to each. It also fills five face-up slots and maps
 * ids to names. Every helper writes into the one StartGameResult field, which is serialized after
 * the last helper runs. It is queued on the ClientCommandManager and also returned.
 */
package command;

import command.request.StartGameRequest;
import command.result.ResultData;
import command.result.StartGameResult;

import communication.ClientCommandManager;
import communication.DatabaseException;
import communication.Serializer;

import enums.CommandType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import model.DestinationTicket;
import model.TrainCard;

import servermodel.Game;
import servermodel.GameList;
import servermodel.Player;

public class StartGameCommand implements Command {

    private StartGameRequest request;
    /**
     * Built in the constructor and filled by the helper methods, so each instance is meant for one
     * run.
     */
    private StartGameResult result;

    public StartGameCommand(StartGameRequest request) {
        this.request = request;
        result = new StartGameResult();
    }

    @Override
    public ResultData run() {
        Game game;
        //Find a game by id
        try {
            GameList gameList = GameList.getInstance();
            game = gameList.findGameById(request.getGameId());
            // Any DatabaseException from the lookup or from startGame returns an error result
            // before any card is dealt.
            game.startGame();
        } catch (DatabaseException exception) {
            return new ResultData(exception.getMessage(), CommandType.START_GAME);
        }


        //Assign random turns to the players
        assignTurns(game);

        //Deal each player their starting train cards
        drawTrainCards(game);

        //Get destination cards to show
        getDestinationCardsToShow(game);

        //Get face up train cards
        getFaceUpCards(game);

        //Get player names
        getPlayerNames(game);

        //Get face down count afterwards, once all cards are drawn
        //Return the result
        result.setNumFaceDownTrainCards(game.getTrainCardDeck().size());
        // The face-down count on the line above is read only after dealing and the face-up slots,
        // both of which draw from the train deck.
        result.setGameId(game.getGameId());


        ResultData data = new ResultData(CommandType.START_GAME, Serializer.serialize(result), request.getUserId());
        ClientCommandManager manager = ClientCommandManager.getInstance();
        manager.addResult(data);
        return data;
    }

    /**
     * Maps each player's user id to their username.
     */
    private void getPlayerNames(Game game) {
        List<Player> players = game.getPlayers();
        Map<Integer, String> playerNames = new HashMap<Integer, String>();
        for (Player player : players) {
            playerNames.put(player.getUserId(), player.getUsername());
        }
        result.setPlayerNames(playerNames);
    }

    /**
     * Gives each player a distinct turn from 0 to n-1 by removing random entries from a pool. With
     * 3 players the pool starts as [0,1,2]; if the first pick is index 1 that player gets turn 1
     * and the pool becomes [0,2], and so on until it is empty.
     */
    private void assignTurns(Game game) {
        //Get all players from the game
        List<Player> players = game.getPlayers();
        Random random = new Random();
        List<Integer> turns = new ArrayList<Integer>();
        Map<Integer, Integer> playerTurns = new HashMap<Integer, Integer>();
        //create a list of all possible turns
        for (int i = 0; i < players.size(); i++) {
            turns.add(i);
        }
        //For each player, pick a random number and assign it
        for (Player player : players) {
            int randomIndex = random.nextInt(turns.size());
            // remove(int) deletes by index, so the pool shrinks and no turn can be handed out
            // twice.
            Integer turn = turns.remove(randomIndex);
            //Map turn id to player id
            playerTurns.put(player.getUserId(), turn);
        }

        result.setPlayersTurns(playerTurns);
    }

    /**
     * Deals four train cards to each player, one at a time from the game's deck. Each card goes
     * both into the player's hand and into the result map keyed by user id.
     */
    private void drawTrainCards(Game game) {
        List<Player> players = game.getPlayers();
        Map<Integer, Set<TrainCard>> playersTrainCards = new HashMap<Integer, Set<TrainCard>>();

        Integer startingTrainCards = 4;
        for (Player player : players) {
            Set<TrainCard> playerCards = new HashSet<TrainCard>();
            for (int i = 0; i < startingTrainCards; i++) {
                //Draw a card from the game stack
                TrainCard card = game.drawTrainCard();
                //Give the same card to the player
                playerCards.add(card);
                player.drawCard(card);
            }
            playersTrainCards.put(player.getUserId(), playerCards);
        }
        result.setPlayersTrainCards(playersTrainCards);
    }

    /**
     * Asks the game for three tickets per player in one call, then hands them out in order. With 2
     * players it asks for 6: the first player gets the first 3 and the second the next 3.
     */
    private void getDestinationCardsToShow(Game game) {
        List<Player> players = game.getPlayers();
        //Show 3 cards per player
        Integer cardsToShowPerPlayer = 3;

        List<DestinationTicket> cardsToShow = game.getCardsToShow(players.size() * cardsToShowPerPlayer);
        HashMap<Integer, Set<DestinationTicket>> destinationCardsToShow =
                new HashMap<Integer, Set<DestinationTicket>>();

        for (Player player : players) {
            Set<DestinationTicket> playerCards = new HashSet<DestinationTicket>();
            for (int i = 0; i < cardsToShowPerPlayer; i++) {
                // Removing from the front means each player takes the next unclaimed block of
                // three.
                playerCards.add(cardsToShow.remove(0));
            }
            destinationCardsToShow.put(player.getUserId(), playerCards);
        }
        result.setDestinationCardsToShow(destinationCardsToShow);
    }

    /**
     * Fills face-up slots 0 to 4 with one train card each, drawn from the same deck as the
     * players' hands.
     */
    private void getFaceUpCards(Game game) {
        Map<Integer, TrainCard> faceUpCards = new HashMap<Integer, TrainCard>();
        Integer numSlots = 5;
        for (int i = 0; i < numSlots; i++) {
            faceUpCards.put(i, game.drawTrainCard());
        }
        result.setFaceUpCards(faceUpCards);
    }
}

/*
 * Keeps every game in one shared map keyed by game id. addGame creates and registers a game, and
 * joinGame looks one up and adds a player to it.
 */
package servermodel;

import communication.DatabaseException;

import java.util.HashMap;
import java.util.Map;

public class GameList {
    private static GameList instance;
    private Map<Integer, Game> games = new HashMap<>();
    /**
     * Raised before each game is made, so ids start at 1 and never repeat.
     */
    private static int idCount = 0;

    public static GameList getInstance() {
        if (instance == null) {
            instance = new GameList();
        }
        return instance;
    }

    private GameList() {}

    public void joinGame(Player newPlayer, Integer gameId) throws DatabaseException {
        Game game = findGameById(gameId);
        //Other conditions for failure are handled by game.addPlayer()
        game.addPlayer(newPlayer);
    }

    public Map<Integer, Game> getGames() {
        return games;
    }

    public Game addGame(String gameName) {
        idCount++;
        Game newGame = new Game(gameName, idCount);
        games.put(newGame.getGameId(), newGame);
        return newGame;
    }

    /**
     * An unknown id throws here, so joinGame fails before any player is added.
     */
    public Game findGameById(Integer gameId) throws DatabaseException {
        if (games.containsKey(gameId)) {
            return games.get(gameId);
        } else {
            throw new DatabaseException("Game does not exist");
        }
    }
}

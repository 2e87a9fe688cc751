/*
 * Keeps every registered player in one shared map keyed by user id, with lookups by id or by
 * username. addPlayer refuses a username already in use and gives new players ids from a static
 * counter.
 */
package servermodel;

import communication.DatabaseException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PlayerList {
    private static PlayerList instance;
    private Map<Integer, Player> players = new HashMap<>();
    private static int idCount = 0;

    public static PlayerList getInstance() {
        if (instance == null) {
            instance = new PlayerList();
        }
        return instance;
    }

    private PlayerList() {}

    public Player addPlayer(String username, String password) throws DatabaseException {
        // The counter is raised before the duplicate check, so a refused username still uses up an
        // id: after ids 1 and 2, a duplicate attempt takes 3 and the next new player gets 4.
        idCount++;

        Set<Map.Entry<Integer, Player>> elements =  players.entrySet();
        for (Map.Entry<Integer, Player> entry: elements) {
            Player player = entry.getValue();
            if (player.getUsername().equals(username)) {
                throw new DatabaseException("Username already exists");
            }
        }

        Player newPlayer = new Player(username, idCount, password);
        players.put(newPlayer.getUserId(), newPlayer);
        return newPlayer;
    }

    public Player getPlayerById(Integer userId) throws DatabaseException {
        if (players.containsKey(userId)) {
            return players.get(userId);
        } else {
            throw new DatabaseException("Player does not exist");
        }
    }

    /**
     * Scans every entry, matching names exactly and case-sensitively, so the cost grows with the
     * number of players.
     */
    public Player getPlayerByName(String username) throws DatabaseException {
        Set<Map.Entry<Integer, Player>> elements =  players.entrySet();
        for (Map.Entry<Integer, Player> entry: elements) {
            Player player = entry.getValue();
            if (player.getUsername().equals(username)) {
                return player;
            }
        }
        throw new DatabaseException("Player does not exist");
    }

    public int getNumPlayers() {
        return players.size();
    }

    public Map<Integer, Player> getPlayers() {
        return players;
    }

    public void setPlayers(Map<Integer, Player> players) {
        this.players = players;
    }

}

/*
 * Drives CommandRouter through the same double-JSON round trip a client uses: each request map
 * becomes the nested requestString of a RequestData envelope, and the ResultData that comes back
 * is reparsed into a JsonObject. Helpers chain registration, game creation, joining and starting,
 * so each test builds its own users and games. This matters because the instances reached through
 * getInstance keep their state across tests. Tests that check stored commands first record the
 * size of ClientCommandManager's data, then poll from that index, so they read only what they
 * caused. Game id 0 is relied on to name no game.
 */
package command;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import command.request.RequestData;

import communication.ClientCommandManager;
import communication.DatabaseException;
import communication.Serializer;

import enums.CardColor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import model.DestinationTicket;
import model.TrainCard;

import org.junit.Test;

import servermodel.Game;
import servermodel.GameList;
import servermodel.Player;
import servermodel.PlayerList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class CommandRouterTest {

    /**
     * Static so the count keeps rising across test instances; JUnit makes a new instance per test
     * method, and usernames must never repeat in the shared player list.
     */
    private static int nameCount = 0;

    //Route a request the way CommandHandler does, and read the answer as a client would
    private JsonObject route(String type, Map<String, Object> request) {
        // The request is serialized twice: first into the requestString text, then inside the
        // envelope with a type such as "REGISTER".
        String json = Serializer.serialize(Map.of("type", type, "requestString", Serializer.serialize(request)));
        RequestData data = Serializer.deserializeRequestData(json);
        // The result is serialized and parsed back so assertions see the exact field names a
        // client sees, such as "success" and "resultString".
        return JsonParser.parseString(Serializer.serialize(new CommandRouter().route(data))).getAsJsonObject();
    }

    private JsonObject resultOf(JsonObject data) {
        // The whole envelope is the failure message, so a refused call shows its errorMessage.
        assertTrue(data.toString(), data.get("success").getAsBoolean());
        // resultString is a second JSON layer and needs its own parse.
        return JsonParser.parseString(data.get("resultString").getAsString()).getAsJsonObject();
    }

    private void assertError(String message, JsonObject data) {
        assertFalse(data.get("success").getAsBoolean());
        assertEquals(message, data.get("errorMessage").getAsString());
    }

    private String uniqueName() {
        // Yields routerUser1, routerUser2 and so on.
        return "routerUser" + (++nameCount);
    }

    private int register() {
        // Registers with password "pw" and returns the new userId.
        return resultOf(route("REGISTER", Map.of("username", uniqueName(), "password", "pw"))).get("userId").getAsInt();
    }

    private int createGame(int userId) {
        // Every game is named "game", which the UPDATE_STATE test checks.
        return resultOf(route("CREATE_GAME", Map.of("gameName", "game", "userId", userId))).get("gameId").getAsInt();
    }

    private JsonObject join(int userId, int gameId) {
        // Returns the raw envelope so callers can assert refusals; callers that expect success
        // wrap it in resultOf.
        return route("JOIN_GAME", Map.of("userId", userId, "gameId", gameId));
    }

    private Game startedGame(int creator) throws DatabaseException {
        // The creator plus one joiner makes two players, enough to start.
        int gameId = createGame(creator);
        join(register(), gameId);
        resultOf(route("START_GAME", Map.of("userId", creator, "gameId", gameId)));
        // Returns the server-side Game so tests can read and change its deck directly.
        return GameList.getInstance().findGameById(gameId);
    }

    private JsonObject requestTickets(int userId, int gameId) {
        // Raw envelope, so the unknown-game error can be checked.
        return route("REQUEST_DESTINATION_TICKETS", Map.of("userId", userId, "gameId", gameId));
    }

    private List<Integer> ids(List<DestinationTicket> tickets) {
        // Keeps ticket order, so lists can be compared by id.
        List<Integer> ids = new ArrayList<>();
        for (DestinationTicket ticket : tickets) {
            ids.add(ticket.getDestinationCardId());
        }
        return ids;
    }

    private List<JsonObject> pollSince(int index) {
        List<JsonObject> polled = new ArrayList<>();
        for (JsonElement element : JsonParser.parseString(Serializer.serialize(
                ClientCommandManager.getInstance().poll(index))).getAsJsonArray()) {
            polled.add(element.getAsJsonObject());
        }
        return polled;
    }

    private JsonObject claim(int userId, int length, CardColor color, int numLocomotives) {
        // The cities are fixed; only length affects scoring. The color enum serializes by name.
        Map<String, Object> route = Map.of("firstCity", Map.of("name", "Erie"), "secondCity", Map.of("name", "Buffalo"),
                "length", length);
        return route("CLAIM_ROUTE", Map.of("userId", userId, "color", color, "numLocomotives", numLocomotives,
                "route", route));
    }

    @Test
    public void registerGivesIdAndRefusesTakenName() {
        String name = uniqueName();
        JsonObject first = resultOf(route("REGISTER", Map.of("username", name, "password", "pw")));
        assertEquals(name, first.get("username").getAsString());
        assertTrue(first.has("userId"));
        // Same name with a different password is still refused.
        assertError("Username already exists", route("REGISTER", Map.of("username", name, "password", "other")));
    }

    @Test
    public void loginChecksNameAndPassword() throws DatabaseException {
        String name = uniqueName();
        int userId = resultOf(route("REGISTER", Map.of("username", name, "password", "pw"))).get("userId").getAsInt();
        assertEquals(userId, resultOf(route("LOGIN", Map.of("username", name, "password", "pw"))).get("userId").getAsInt());
        assertError("Incorrect password", route("LOGIN", Map.of("username", name, "password", "wrong")));
        assertError("Player does not exist", route("LOGIN", Map.of("username", uniqueName(), "password", "pw")));
        // The stored password differs from the plain text that was sent.
        assertNotEquals("pw", PlayerList.getInstance().getPlayerById(userId).getPassword());
    }

    @Test
    public void createGamePutsCreatorInIt() throws DatabaseException {
        int userId = register();
        JsonObject created = resultOf(route("CREATE_GAME", Map.of("gameName", "lobby", "userId", userId)));
        Game game = GameList.getInstance().findGameById(created.get("gameId").getAsInt());
        assertEquals("lobby", game.getGameName());
        assertEquals(userId, (int) game.getPlayers().get(0).getUserId());
    }

    @Test
    public void joinGameRefusesSixthPlayerAndUnknownGame() throws DatabaseException {
        // Game 0 is refused both through the router and directly by GameList.joinGame.
        assertError("Game does not exist", join(register(), 0));
        Player player = PlayerList.getInstance().getPlayerById(register());
        assertThrows(DatabaseException.class, () -> GameList.getInstance().joinGame(player, 0));
        int gameId = createGame(register());
        // Creator plus four joiners makes five, so the next join is the sixth.
        for (int i = 0; i < 4; i++) {
            resultOf(join(register(), gameId));
        }
        assertError("Can't have more than 5 players!", join(register(), gameId));
        // The refused join leaves the count at five.
        assertEquals(5, GameList.getInstance().findGameById(gameId).getPlayers().size());
    }

    @Test
    public void leaveGameRemovesPlayer() throws DatabaseException {
        int creator = register();
        int leaver = register();
        int gameId = createGame(creator);
        // The unknown game is checked before the leaver has joined anything.
        assertError("Game does not exist", route("LEAVE_GAME", Map.of("userId", leaver, "gameId", 0)));
        join(leaver, gameId);
        resultOf(route("LEAVE_GAME", Map.of("userId", leaver, "gameId", gameId)));
        List<Player> players = GameList.getInstance().findGameById(gameId).getPlayers();
        assertEquals(1, players.size());
        assertEquals(creator, (int) players.get(0).getUserId());
    }

    @Test
    public void updateStateListsGamesAndCommandIndex() {
        int creator = register();
        int gameId = createGame(creator);
        JsonObject state = resultOf(route("UPDATE_STATE", Map.of()));
        // currentCommandId equals the number of stored commands at that moment.
        assertEquals(ClientCommandManager.getInstance().getData().size(), state.get("currentCommandId").getAsInt());
        JsonObject found = null;
        // All games are scanned because earlier tests leave their games in the list; a missing
        // game leaves found null and the next line fails.
        for (JsonElement game : state.getAsJsonArray("games")) {
            if (game.getAsJsonObject().get("gameId").getAsInt() == gameId) {
                found = game.getAsJsonObject();
            }
        }
        assertEquals("game", found.get("gameName").getAsString());
        assertFalse(found.get("gameStarted").getAsBoolean());
        assertEquals(creator, found.getAsJsonArray("players").get(0).getAsJsonObject().get("userId").getAsInt());
    }

    @Test
    public void startGameDealsAndRefusesBadStarts() {
        int creator = register();
        int gameId = createGame(creator);
        Map<String, Object> start = Map.of("userId", creator, "gameId", gameId);
        // A lone creator cannot start.
        assertError("Not enough players to start the game", route("START_GAME", start));
        assertError("Game does not exist", route("START_GAME", Map.of("userId", creator, "gameId", 0)));
        join(register(), gameId);
        // Two joins make three players, enough to start.
        join(register(), gameId);

        JsonObject result = resultOf(route("START_GAME", start));
        List<Integer> turns = new ArrayList<>();
        for (Map.Entry<String, JsonElement> turn : result.getAsJsonObject("playersTurns").entrySet()) {
            turns.add(turn.getValue().getAsInt());
            // Every player key in playersTurns also keys four train cards and three shown tickets.
            assertEquals(4, result.getAsJsonObject("playersTrainCards").getAsJsonArray(turn.getKey()).size());
            assertEquals(3, result.getAsJsonObject("destinationCardsToShow").getAsJsonArray(turn.getKey()).size());
        }
        // Sorted because map order is not fixed; three players must hold turns 0, 1 and 2.
        turns.sort(null);
        assertEquals(List.of(0, 1, 2), turns);
        assertEquals(5, result.getAsJsonObject("faceUpCards").size());
        // 110 cards minus 4 for each of 3 players minus 5 face up leaves 93 face down.
        assertEquals(110 - 4 * 3 - 5, result.get("numFaceDownTrainCards").getAsInt());
        assertEquals(3, result.getAsJsonObject("playerNames").size());
        // A second start of the same game is refused.
        assertError("Game is already started", route("START_GAME", start));
    }

    @Test
    public void chatAnswersSenderWithCatchUpAndStoresOnlyNewChat() {
        int userId = register();
        JsonArray firstChats = resultOf(route("CHAT", Map.of("chatMessage", "hello", "userId", userId, "lastChatId", 0)))
                .getAsJsonArray("chats");
        // The first answer lists every chat after id 0; its last entry is "hello", whose id is
        // taken here.
        int lastChatId = firstChats.get(firstChats.size() - 1).getAsJsonObject().get("chatId").getAsInt();
        int index = ClientCommandManager.getInstance().getData().size();

        // lastChatId one below hello's id makes the sender's answer carry both "hello" and the new
        // "again".
        JsonArray senderChats = resultOf(route("CHAT", Map.of("chatMessage", "again", "userId", userId,
                "lastChatId", lastChatId - 1))).getAsJsonArray("chats");
        assertEquals(2, senderChats.size());
        assertEquals("hello", senderChats.get(0).getAsJsonObject().get("message").getAsString());

        // The stored command holds only the new chat, not the sender's catch-up list.
        List<JsonObject> polled = pollSince(index);
        assertEquals(1, polled.size());
        JsonArray storedChats = resultOf(polled.get(0)).getAsJsonArray("chats");
        assertEquals(1, storedChats.size());
        assertEquals("again", storedChats.get(0).getAsJsonObject().get("message").getAsString());
    }

    @Test
    public void requestDestinationTicketsShowsUpToThreeFromDeck() throws DatabaseException {
        int userId = register();
        assertError("Game does not exist", requestTickets(userId, 0));
        // An unstarted game's deck is empty, so zero tickets are shown.
        assertEquals(0, resultOf(requestTickets(userId, createGame(userId))).getAsJsonArray("destinationTickets").size());
        Game game = startedGame(userId);
        JsonArray tickets = resultOf(requestTickets(userId, game.getGameId())).getAsJsonArray("destinationTickets");
        assertEquals(3, tickets.size());
        for (JsonElement ticket : tickets) {
            // Shown tickets stay in the deck; requesting does not remove them.
            assertTrue(ids(game.getDestinationTicketDeck()).contains(
                    ticket.getAsJsonObject().get("destinationCardId").getAsInt()));
        }
        // The deck holds 30 after a start (as the draw test's 28 after taking two confirms);
        // clearing indices 1 to 29 leaves one ticket, so only one is shown.
        game.getDestinationTicketDeck().subList(1, 30).clear();
        assertEquals(1, resultOf(requestTickets(userId, game.getGameId())).getAsJsonArray("destinationTickets").size());
    }

    @Test
    public void drawDestinationCardMovesTicketsToHand() throws DatabaseException {
        int userId = register();
        Game game = startedGame(userId);
        List<Integer> chosen = ids(game.getDestinationTicketDeck()).subList(0, 2);
        Map<String, Object> draw = Map.of("userId", userId, "gameId", game.getGameId(),
                "destinationTicketIds", new ArrayList<>(chosen));

        // 30 - 2 = 28.
        assertEquals(28, resultOf(route("DRAW_DESTINATION_CARD", draw)).get("numTicketsInDeck").getAsInt());
        assertFalse(ids(game.getDestinationTicketDeck()).contains(chosen.get(0)));
        Player player = PlayerList.getInstance().getPlayerById(userId);
        // The hand receives the chosen tickets in the order their ids were sent.
        assertEquals(chosen, ids(player.getHand().getDestinationTicketList()));
        // The same ids drawn again are no longer in the deck, so the draw fails.
        assertError("The card could not be found", route("DRAW_DESTINATION_CARD", draw));
        assertError("Game does not exist", route("DRAW_DESTINATION_CARD", Map.of("userId", userId, "gameId", 0,
                "destinationTicketIds", chosen)));
    }

    @Test
    public void claimRouteScoresByLengthAndTakesCards() throws DatabaseException {
        int userId = register();
        Player player = PlayerList.getInstance().getPlayerById(userId);
        // A hand of three reds, one locomotive and one blue.
        CardColor[] colors = {CardColor.RED, CardColor.RED, CardColor.RED, CardColor.LOCOMOTIVE, CardColor.BLUE};
        for (int i = 0; i < colors.length; i++) {
            player.drawCard(new TrainCard(i, colors[i]));
        }
        // Length 3 paid in RED with one locomotive scores 4 and removes two reds plus the
        // locomotive.
        assertEquals(4, resultOf(claim(userId, 3, CardColor.RED, 1)).get("points").getAsInt());
        List<CardColor> left = new ArrayList<>();
        for (TrainCard card : player.getHand().getTrainCardList()) {
            left.add(card.getCardColor());
        }
        assertEquals(List.of(CardColor.RED, CardColor.BLUE), left);

        // Points for lengths 1 to 6; for example, a length-4 claim scores 7.
        int[] expectedPoints = {1, 2, 4, 7, 10, 15};
        for (int length = 1; length <= 6; length++) {
            assertEquals(expectedPoints[length - 1], resultOf(claim(userId, length, CardColor.GREEN, 0))
                    .get("points").getAsInt());
        }
    }

    @Test
    public void claimRouteStartsLastRoundBelowThreeCars() {
        int userId = register();
        int index = ClientCommandManager.getInstance().getData().size();
        // Seven length-6 claims use 42 cars, and each is stored as one poll entry.
        for (int i = 0; i < 7; i++) {
            claim(userId, 6, CardColor.RED, 0);
        }
        assertEquals(7, pollSince(index).size());
        // This eighth claim triggers LAST_ROUND, stored just before its own CLAIM_ROUTE entry.
        claim(userId, 1, CardColor.RED, 0);
        List<JsonObject> polled = pollSince(index + 7);
        assertEquals("LAST_ROUND", polled.get(0).get("type").getAsString());
        assertEquals("CLAIM_ROUTE", polled.get(1).get("type").getAsString());
    }

    @Test
    public void endTurnIsStoredForPoll() {
        int userId = register();
        int index = ClientCommandManager.getInstance().getData().size();
        route("END_TURN", Map.of("userId", userId));
        List<JsonObject> polled = pollSince(index);
        assertEquals(1, polled.size());
        assertEquals("END_TURN", polled.get(0).get("type").getAsString());
        // The stored END_TURN keeps the acting user's id at the envelope's top level.
        assertEquals(userId, polled.get(0).get("userId").getAsInt());
    }
}

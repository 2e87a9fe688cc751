/*
 * Starts the real server on a free port and talks to it over HTTP. It registers a user, stores an
 * END_TURN command, and checks that "/poll" returns stored envelopes from the index given in the
 * body.
 */
package communication;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ServerCommunicatorTest {

    private String post(int port, String path, String body) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + path))
                .POST(HttpRequest.BodyPublishers.ofString(body)).build();
        // The 10-second limit makes a server that never answers fail the test instead of hanging
        // it.
        return HttpClient.newHttpClient().sendAsync(request, HttpResponse.BodyHandlers.ofString())
                .get(10, TimeUnit.SECONDS).body();
    }

    @Test
    public void serverAnswersCommandsAndPolls() throws Exception {
        int port;
        // Binds port 0 to learn a free port, then closes the socket so the server can bind that
        // port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // main returns once the server has started, so the test continues.
        ServerCommunicator.main(new String[] {String.valueOf(port)});

        // The body is the envelope; its requestString is escaped JSON inside JSON.
        JsonObject registered = JsonParser.parseString(post(port, "/command",
                "{\"type\":\"REGISTER\",\"requestString\":\"{\\\"username\\\":\\\"httpUser\\\",\\\"password\\\":\\\"pw\\\"}\"}"))
                .getAsJsonObject();
        assertTrue(registered.get("success").getAsBoolean());
        // userId sits at the top level of the answer, not inside resultString.
        int userId = registered.get("userId").getAsInt();

        int index = ClientCommandManager.getInstance().getData().size();
        post(port, "/command", "{\"type\":\"END_TURN\",\"requestString\":\"{\\\"userId\\\":" + userId + "}\"}");

        // The poll body is just the index as text.
        JsonArray sinceIndex = JsonParser.parseString(post(port, "/poll", String.valueOf(index))).getAsJsonArray();
        assertEquals(1, sinceIndex.size());
        assertEquals(userId, sinceIndex.get(0).getAsJsonObject().get("userId").getAsInt());
        JsonArray all = JsonParser.parseString(post(port, "/poll", "0")).getAsJsonArray();
        // Polling from 0 returns every stored command, index + 1 in all.
        assertEquals(index + 1, all.size());
        // An empty body gives the same list as "0".
        assertEquals(all, JsonParser.parseString(post(port, "/poll", "")).getAsJsonArray());
    }
}

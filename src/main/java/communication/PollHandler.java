/*
 * Answers a poll by reading the request body as an Integer index and asking the shared
 * ClientCommandManager for every result from that index onward. It writes those results back as a
 * serialized array.
 */
package communication;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import command.result.ResultData;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class PollHandler implements HttpHandler {

    // return an array of ResultData
    // index them by lastCommandId AKA LCID
    @Override
    public void handle(HttpExchange httpExchange) throws IOException {
        InputStream reqbody = httpExchange.getRequestBody();
        String reqData = ReadWriter.readString(reqbody);
        // The index is not checked here; poll clamps it, so a null or negative value yields all
        // results and one past the end yields none.
        Integer lastCommandId = Serializer.deserialize(reqData, Integer.class);

        ClientCommandManager manager = ClientCommandManager.getInstance();
        ResultData[] result = manager.poll(lastCommandId);

        httpExchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, 0);
        String respData = Serializer.serialize(result);
        ReadWriter.writeString(httpExchange.getResponseBody(), respData);
    }
}

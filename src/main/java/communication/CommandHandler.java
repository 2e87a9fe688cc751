/*
 * Handles an HTTP request by reading the body as a string and turning it into a RequestData. It
 * passes that to a fresh CommandRouter and writes the serialized ResultData back.
 */
package communication;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import command.CommandRouter;
import command.request.RequestData;
import command.result.ResultData;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class CommandHandler implements HttpHandler {
    @Override
    public void handle (HttpExchange httpExchange) throws IOException {
        InputStream reqbody = httpExchange.getRequestBody();
        String reqData = ReadWriter.readString(reqbody);
        RequestData data = Serializer.deserializeRequestData(reqData);

        CommandRouter router = new CommandRouter();
        ResultData result = router.route(data);

        // Headers must be sent before the body is written, and a length of 0 tells the server the
        // body length is not known in advance.
        httpExchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, 0);
        String respData = Serializer.serialize(result);
        ReadWriter.writeString(httpExchange.getResponseBody(), respData);
    }
}

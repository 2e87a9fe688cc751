/*
 * Starts the HTTP server, with "/command" answered by CommandHandler and "/poll" by PollHandler.
 */
package communication;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

public class ServerCommunicator {

    public static void main(String[] args) throws IOException {
        // Defaults to 8080. A first argument that is not a number makes parseInt throw before the
        // server is created.
        int port = 8080;
        if (args.length > 0) {
            port = Integer.parseInt(args[0]);
        }
        // Backlog 0 leaves the queue length to the system default. The printed port is the port
        // actually bound, so an argument of 0 reports the free port that was picked.
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/command", new CommandHandler());
        server.createContext("/poll", new PollHandler());
        // start returns immediately and the server keeps serving on its own thread, so main can
        // return.
        server.start();
        System.out.println("Server listening on port " + server.getAddress().getPort());
    }
}

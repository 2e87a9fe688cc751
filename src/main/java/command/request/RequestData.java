/*
 * Envelope for every command: type picks the handler, and requestString holds the command itself
 * as nested JSON text.
 */
package command.request;

import enums.CommandType;

public class RequestData {
    private CommandType type;
    private String requestString;

    public CommandType getType() {
        return type;
    }

    public String getRequestString() {
        return requestString;
    }
}

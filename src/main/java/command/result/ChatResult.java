/*
 * Wraps the chats returned for a CHAT command or stored for polling.
 */
package command.result;

import model.Chat;

public class ChatResult {
    private Chat[] chats;

    public ChatResult(Chat[] chats) {
        this.chats = chats;
    }
}

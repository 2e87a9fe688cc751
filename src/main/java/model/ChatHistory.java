/*
 * A single shared list of every chat in insertion order, created lazily by getInstance.
 */
package model;

import java.util.ArrayList;
import java.util.List;

public class ChatHistory {
    private static ChatHistory instance;
    private List<Chat> chats = new ArrayList<>();

    public static ChatHistory getInstance() {
        if (instance == null) {
            instance = new ChatHistory();
        }
        return instance;
    }

    private ChatHistory() {}

    public void addChat(Chat chat) {
        chats.add(chat);
    }

    /**
     * The count plus one, so ids start at 1 and match list positions when chats are added in id
     * order.
     */
    public Integer getNextChatId() {
        return chats.size() + 1;
    }

    /**
     * Linear scan that keeps chats with an id greater than lastChatId, in list order; 0 returns
     * every chat. lastChatId must not be null, because the comparison unboxes it.
     */
    public Chat[] getChatsSinceId(Integer lastChatId) {
        List<Chat> chatsSinceId = new ArrayList<>();
        for (Chat chat : chats) {
            if (chat.getChatId() > lastChatId) {
                chatsSinceId.add(chat);
            }
        }
        return chatsSinceId.toArray(new Chat[0]);
    }
}

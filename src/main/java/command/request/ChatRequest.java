/*
 * Holds a CHAT command's message, the sender's id and the id of the last chat the sender already
 * has. Values arrive only through JSON binding.
 */
package command.request;

public class ChatRequest {
    private String chatMessage;
    private Integer userId;
    private Integer lastChatId;

    public String getChatMessage() {
        return chatMessage;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getLastChatId() {
        return lastChatId;
    }
}

package command;

import command.request.ChatRequest;
import command.result.ChatResult;
import command.result.ResultData;

import communication.ClientCommandManager;
import communication.Serializer;

import enums.CommandType;

import model.Chat;
import model.ChatHistory;

/**
 * Runs one chat request. The new message goes to every client, and the sender also gets every chat
 * it has missed.
 */
public class ChatCommand implements Command {

    private ChatRequest request;

    public ChatCommand(ChatRequest request) {
        this.request = request;
    }

    @Override
    public ResultData run() {
        ChatHistory history = ChatHistory.getInstance();
        // The id is taken from the history before the chat is added, so this chat holds that id.
        Chat chat = new Chat(request.getChatMessage(), request.getUserId(), history.getNextChatId());
        history.addChat(chat);

        //Get the new chat and all chats since the requester's last one
        Chat[] lastChat = {chat};
        // This runs after addChat, so the sender's catch-up list is read once the new chat is
        // already stored.
        Chat[] chatsToSend = history.getChatsSinceId(request.getLastChatId());

        //Wrap chats in results
        ChatResult resultForSender = new ChatResult(chatsToSend);
        // The broadcast carries only the new chat. Clients already hold the earlier ones.
        ChatResult resultForAll = new ChatResult(lastChat);
        //Add chat to result
        ResultData data = new ResultData();
        data.setSuccess(true);
        data.setType(CommandType.CHAT);
        data.setUserId(request.getUserId());
        //Send to all at once
        data.setResultString(Serializer.serialize(resultForAll));
        ClientCommandManager manager = ClientCommandManager.getInstance();
        manager.addResult(data);
        //Send current changes to the requester in a result of its own
        return new ResultData(CommandType.CHAT, Serializer.serialize(resultForSender), request.getUserId());
    }
}

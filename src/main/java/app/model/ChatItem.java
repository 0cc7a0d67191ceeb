package app.model;

/**
 * One chat: the sender's name with its source tag, and the newest message from it.
 */
public class ChatItem {
    private final String name;
    private final String lastMessage;

    public ChatItem(String name, String lastMessage) {
        this.name = name;
        this.lastMessage = lastMessage;
    }

    public String getName() {
        return name;
    }

    public String getLastMessage() {
        return lastMessage;
    }
}

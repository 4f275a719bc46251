package app.messages;

//Non-final base class that ContentBase extends
public class ContentRoot {
}

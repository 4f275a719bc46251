package app.messages;

/**
 * Final and memberless, so all behavior comes from ContentBase.
 */
public final class ContentItem extends ContentBase {

}

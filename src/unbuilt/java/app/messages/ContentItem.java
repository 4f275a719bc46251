package app.messages;

/**
 * Final and memberless, so all behavior comes from MessageValidator.
 */
public final class ContentItem extends MessageValidator {

}

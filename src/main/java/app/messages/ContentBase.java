/*
 * Extends ContentRoot without adding members, passing its behavior straight to subclasses.
 */
package app.messages;

public class ContentBase extends ContentRoot {

}

/*
 * An interface with no methods whose only member is the empty final class DefinitionItem.
 */
package contracts2;

public interface Definitions {
        final class DefinitionItem {
    }
}

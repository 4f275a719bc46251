/*
 * Interface with no methods, holding only an empty nested Marker class.
 */
package contracts3;

public interface ContractNode {
    final class Marker {
    }
}

/*
 * Extends Serializable, so any implementing class is Java-serializable; it declares only an empty
 * nested Token class.
 */
package contracts3;

import java.io.Serializable;

public interface SerializableContract extends Serializable {
    final class Token {
    }
}

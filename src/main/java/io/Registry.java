package io;

//Serializable marker with a nested item class
public interface Registry extends SerializableMarker {
    /**
     * The nested class does not inherit Serializable from the enclosing interface.
     */
    final class RegistryItem {
    }
}

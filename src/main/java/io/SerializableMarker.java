package io;

import java.io.Serializable;

//Marker interface for Serializable models
public interface SerializableMarker extends Serializable {
}

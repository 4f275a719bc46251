package app;

//Marker interface that AppMarker implements
public interface Marker {
}

package app;

//Empty final implementation of Marker
public final class AppMarker implements Marker {

}

package app;

//Marker interface that BaseExt implements
public interface AppHook {
}

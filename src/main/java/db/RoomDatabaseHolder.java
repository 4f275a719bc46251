package db;

import androidx.room.RoomDatabase;

//Base class for holders of a Room database
public abstract class RoomDatabaseHolder<T extends RoomDatabase> {
}

/*
 * Abstract Room database base class that declares no members of its own.
 */
package com.lemon.wallpaper.repository.db;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {

}

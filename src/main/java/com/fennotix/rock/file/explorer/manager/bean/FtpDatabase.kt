/*
 * Room database holding only the FTP connection table, at schema version 1 with no migrations
 * declared. It is opened once per process through a synchronized lazy singleton. The file is
 * seeded from a bundled asset database when it is first created.
 */
package com.fennotix.rock.file.explorer.manager.bean

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [FtpConnectionEntry::class], version = 1, exportSchema = false)
abstract class FtpDatabase : RoomDatabase() {
    abstract fun ftpConnectionsDao(): FtpConnectionsDao?

    companion object {
        private var instance: FtpDatabase? = null
        @Synchronized
        operator fun get(context: Context): FtpDatabase {
            // Uses the application context so the singleton never holds an Activity.
            // createFromAsset copies the asset only when no database file exists yet, so that
            // asset's schema must match the entity.
            if (instance == null) instance = Room.databaseBuilder(context.applicationContext, FtpDatabase::class.java, "PapayaFtp")
                    .createFromAsset("database/connection.db").build()
            return instance!!
        }
    }
}

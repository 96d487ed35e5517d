/*
 * Room data-access interface for the ftp_connections table. It reads every row or one row by uid,
 * inserts, updates and deletes, and matches rows by the uid primary key.
 */
package com.fennotix.rock.file.explorer.manager.bean

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface FtpConnectionsDao {

    @Query("SELECT * FROM ftp_connections")
    fun getAll(): List<FtpConnectionEntry>

    /**
     * Returns null when no row has that uid.
     */
    @Query("SELECT * FROM ftp_connections WHERE uid = :id")
    fun getFtp2ID(id: Int): FtpConnectionEntry?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFtp(ftp: FtpConnectionEntry)

    /**
     * Uses the default ABORT conflict strategy, unlike insertFtp, so a uid that already exists
     * makes the call throw instead of replacing the row.
     */
    @Insert
    fun insertFtpList(list: List<FtpConnectionEntry>)

    /**
     * Returns the number of rows changed, 0 when the uid is not in the table.
     */
    @Update
    fun updateFtp(ftp: FtpConnectionEntry): Int

    /**
     * Returns the number of rows removed, 0 when no row matched the uid.
     */
    @Delete
    fun deleteFtp(ftp: FtpConnectionEntry): Int
}

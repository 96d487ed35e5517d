/*
 * Defines the stored form of one saved FTP connection, used in two ways: as a Room table row and
 * as a Parcelable that can travel in a Bundle or Intent. Every setting except the key is kept as a
 * nullable string, including port, timeout and the anonymous and read_only flags, so callers parse
 * them themselves. The parcel write order and the CREATOR read order must stay identical.
 */
package com.fennotix.rock.file.explorer.manager.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Maps to the ftp_connections table, one column per constructor property. uid has no autoGenerate,
 * so each caller must supply a key; saving a row with a uid already in use is settled by the DAO's
 * conflict strategy.
 */
@Entity(tableName = "ftp_connections")
class FtpConnectionEntry(
        @field:PrimaryKey var uid: Int, @field:ColumnInfo(name = "connection_name")
        var connection_name: String?, @field:ColumnInfo(name = "ftp_ftps") var ftp_ftps: String?,
        @field:ColumnInfo(name = "username") var username: String?, @field:ColumnInfo(name = "password") var password: String?,
        @field:ColumnInfo(name = "port") var port: String?, @field:ColumnInfo(name = "share_path") var share_path: String?,
        @field:ColumnInfo(name = "anonymous") var anonymous: String?, @field:ColumnInfo(name = "timeout") var timeout: String?,
        @field:ColumnInfo(name = "read_only") var read_only: String?, @field:ColumnInfo(name = "type1") var type1: String?,
        @field:ColumnInfo(name = "type2") var type2: String?, @field:ColumnInfo(name = "type3") var type3: String?,
        @field:ColumnInfo(name = "type4") var type4: String?) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes uid as an int, then 13 strings in constructor order. A null property is written as a
     * null string and comes back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(uid)
        out.writeString(connection_name)
        out.writeString(ftp_ftps)
        out.writeString(username)
        out.writeString(password)
        out.writeString(port)
        out.writeString(share_path)
        out.writeString(anonymous)
        out.writeString(timeout)
        out.writeString(read_only)
        out.writeString(type1)
        out.writeString(type2)
        out.writeString(type3)
        out.writeString(type4)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FtpConnectionEntry> = object : Parcelable.Creator<FtpConnectionEntry> {
            // Reads one int and then 13 strings, in the same order writeToParcel used. Adding,
            // removing or reordering a field on one side without the other shifts every later
            // value into the wrong property.
            override fun createFromParcel(`in`: Parcel): FtpConnectionEntry {
                return FtpConnectionEntry(
                        `in`.readInt(), `in`.readString(), `in`.readString(),
                        `in`.readString(), `in`.readString(), `in`.readString(),
                        `in`.readString(), `in`.readString(), `in`.readString(),
                        `in`.readString(), `in`.readString(), `in`.readString(),
                        `in`.readString(), `in`.readString())
            }

            override fun newArray(size: Int): Array<FtpConnectionEntry?> {
                return arrayOfNulls(size)
            }
        }
    }
}

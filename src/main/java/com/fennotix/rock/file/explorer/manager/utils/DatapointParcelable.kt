/*
 * Carries a progress snapshot across a Parcel: a name, source file count and progress, total and
 * transferred bytes, raw speed, and move and completed flags. buildDatapointParcelable makes the
 * starting snapshot, writeToParcel flattens it and Creator rebuilds it, so writer and reader must
 * keep the same field order.
 */
package com.fennotix.rock.file.explorer.manager.utils

import android.os.Parcel
import android.os.Parcelable

data class DatapointParcelable(
    val name: String?,
    val amountOfSourceFiles: Int,
    val sourceProgress: Int,
    val totalSize: Long,
    val byteProgress: Long,
    val speedRaw: Long,
    val move: Boolean,
    val completed: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = Creator()

        fun buildDatapointParcelable(
            name: String?,
            amountOfSourceFiles: Int,
            totalSize: Long,
            move: Boolean
        ): DatapointParcelable {
            // The starting snapshot has zero source progress, zero bytes done, zero speed and
            // completed set to false.
            return DatapointParcelable(
                name,
                amountOfSourceFiles,
                0,
                totalSize,
                0,
                0,
                move,
                false
            )
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeInt(amountOfSourceFiles)
        out.writeInt(sourceProgress)
        out.writeLong(totalSize)
        out.writeLong(byteProgress)
        out.writeLong(speedRaw)
        // Booleans travel as ints, 1 for true, and the reader treats any nonzero value as true.
        out.writeInt(if (move) 1 else 0)
        out.writeInt(if (completed) 1 else 0)
    }

    class Creator : Parcelable.Creator<DatapointParcelable> {
        override fun createFromParcel(parcel: Parcel): DatapointParcelable {
            return DatapointParcelable(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DatapointParcelable?> {
            return arrayOfNulls(size)
        }
    }
}

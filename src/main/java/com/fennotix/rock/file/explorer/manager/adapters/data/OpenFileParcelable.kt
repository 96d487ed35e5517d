/*
 * Carries an open-file request (URI, MIME type, optional new-stack flag, class and package names)
 * through a Parcel. writeToParcel and Creator.createFromParcel must handle the fields in the same
 * order.
 */
package com.fennotix.rock.file.explorer.manager.adapters.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class OpenFileParcelable(
        var uri: Uri?, var mimeType: String?, var useNewStack: Boolean?,
        var className: String?, var packageName: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
        out.writeString(mimeType)
        // A null flag is written as a single 0; otherwise a 1 marker followed by the value
        val useNewStack = useNewStack
        if (useNewStack == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (useNewStack) 1 else 0)
        }
        out.writeString(className)
        out.writeString(packageName)
    }

    class Creator : Parcelable.Creator<OpenFileParcelable> {
        /**
         * Kotlin evaluates these arguments left to right, so the reads follow the write order. For
         * false, the parcel holds 1 then 0: the marker 1 makes the second read happen, and 0 gives
         * false.
         */
        override fun createFromParcel(`in`: Parcel) = OpenFileParcelable(
                `in`.readParcelable<Parcelable>(OpenFileParcelable::class.java.classLoader) as Uri?,
                `in`.readString(),
                if (`in`.readInt() == 0) null else `in`.readInt() != 0,
                `in`.readString(),
                `in`.readString())

        override fun newArray(size: Int) = arrayOfNulls<OpenFileParcelable>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenFileParcelable> = Creator()
    }
}

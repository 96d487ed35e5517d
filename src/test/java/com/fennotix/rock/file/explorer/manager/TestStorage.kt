package com.fennotix.rock.file.explorer.manager

import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** Test helpers: media rows with their files on the test's storage, and waiting for background work. */
object TestStorage {
    /** Adds a row to a MediaStore collection (e.g. images under "DCIM/") and writes its file; returns the file. */
    fun addMedia(collection: Uri, relativePath: String, name: String): File {
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val uri = resolver.insert(collection, ContentValues().apply {
            put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.SIZE, 4L)
        })!!
        resolver.openOutputStream(uri)!!.use { it.write("data".toByteArray()) }
        resolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)!!.use {
            it.moveToFirst()
            return File(it.getString(0))
        }
    }

    /** Runs the main looper, with real time for background threads, until done() or 10 s have passed. */
    fun waitUntil(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        return done()
    }
}

package com.fennotix.rock.file.explorer.manager

import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.fennotix.rock.file.explorer.manager.service.CleanerService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.TimeUnit

/** Test helpers: files and media rows on the test's storage, the bound CleanerService, and waiting for background work. */
object TestStorage {
    /** A file of that size (sparse) under the external storage. */
    @JvmStatic
    fun file(path: String, size: Long): File {
        val file = File(Environment.getExternalStorageDirectory(), path)
        file.parentFile!!.mkdirs()
        RandomAccessFile(file, "rw").use { it.setLength(size) }
        return file
    }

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

    /**
     * Runs the main looper, with real time for background threads, until done() or timeoutMs have
     * passed; done() is not asked again once it has answered true.
     */
    @JvmStatic
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            if (System.currentTimeMillis() >= deadline) return false
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        return true
    }

    /** Hands one CleanerService to every bindService of the screens, as the system does. */
    @JvmStatic
    fun bindCleanerService(): CleanerService {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(CleanerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, CleanerService::class.java), service.onBind(Intent(app, CleanerService::class.java)))
        return service
    }
}

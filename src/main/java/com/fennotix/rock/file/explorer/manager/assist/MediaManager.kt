/*
 * Reads the device's shared media store and the file system into the app's bean lists: audio,
 * videos with thumbnails, single images, large files, files under a path, and pictures in one
 * folder. The only instance is created through getInstance, which also stores the ContentResolver
 * in the companion object that every query reads, so the resolver is always set before any
 * instance method can run. Each media store query walks its cursor row by row and skips rows as
 * noted. It prints and swallows any exception, closes the cursor in finally and returns whatever
 * was collected so far. updateMedia asks the media scanner to re-index given paths and reports
 * back through a FileDealStatus.
 */
package com.fennotix.rock.file.explorer.manager.assist

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.provider.MediaStore
import com.fennotix.rock.file.explorer.manager.bean.FileInfo
import com.fennotix.rock.file.explorer.manager.bean.FileTypeUtils
import com.fennotix.rock.file.explorer.manager.bean.ImageInfo
import com.fennotix.rock.file.explorer.manager.bean.MusicInfo
import com.fennotix.rock.file.explorer.manager.bean.VideoInfo
import com.fennotix.rock.file.explorer.manager.db.utils.FileUtils
import com.fennotix.rock.file.explorer.manager.utils.DateUtils
import java.io.File
import java.util.ArrayList

class MediaManager private constructor(context: Context) {
    /**
     * The context given to the first getInstance call; later calls with other contexts reuse this
     * one, and updateMedia hands it to the media scanner.
     */
    val context: Context = context

    /*** 获取所有的音频文件  */
    val musics: List<MusicInfo>
        get() {
            val list: MutableList<MusicInfo> = ArrayList()
            var cursor: Cursor? = null
            try {
                // Rows are sorted by the IS_MUSIC column, not by name, and no selection is given,
                // so every audio entry in the table is read, not only music.
                cursor = mContentResolver!!.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null,
                    MediaStore.Audio.Media.IS_MUSIC
                )
                // A null cursor yields an empty list rather than an error.
                if (cursor == null) return list
                while (cursor.moveToNext()) {
                    val data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
                    // Rows whose DATA path no longer exists on disk are dropped, so the list holds
                    // only files still present even when the media store is stale.
                    if (!FileUtils.isExists(data)) {
                        continue
                    }
                    val displayname = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME))
                    val album = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM))
                    val artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST))
                    val size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE))
                    val duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))
                    val id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                    // Despite its name, this holds DATE_MODIFIED, which the media store keeps in
                    // seconds since the epoch.
                    val date_added =
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED))
                    list.add(MusicInfo(displayname, data, album, artist, size, duration, date_added))
                }
            } catch (e: Exception) {
                // Any failure, such as a missing column in getColumnIndexOrThrow, ends the loop
                // early; rows read before it stay in the returned list.
                e.printStackTrace()
            } finally {
                cursor?.close()
            }
            return list
        }

    /**
     * Scans every external file entry and keeps only non-directories of at least LARGE_FILE_SIZE
     * bytes (10,240,000). For example, a 9 MiB file (9,437,184 bytes) is skipped and a 10 MiB file
     * (10,485,760 bytes) is kept.
     */
    @SuppressLint("Range")
    fun getAllFiles(): List<FileInfo> {
        val fileInfos = ArrayList<FileInfo>()
        var cursor: Cursor? = null
        try {
            cursor = mContentResolver!!.query(
                MediaStore.Files.getContentUri("external"),
                null, null, null, null
            )
            // cursor!! throws if the query returned null, and the catch below turns that into an
            // empty result.
            while (cursor!!.moveToNext()) {
                val path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA))
                // Audio.Media.SIZE names the _size column that all media store tables share, so it
                // also resolves on the files table.
                val size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE))

                if (File(path).isDirectory || size < LARGE_FILE_SIZE) {
                    continue
                }

                val displayname =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME))
                // The parent directory path becomes fileDir; a path without a parent leaves it
                // empty.
                val rootPathf = File(path).parentFile
                var rootPath = ""
                if (rootPathf != null) {
                    rootPath = rootPathf.absolutePath
                }
                val dateModified =
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED))
                val fileInfo = FileInfo()
                // The file type is decided from the display name alone.
                FileTypeUtils.setFileType(fileInfo, displayname)
                fileInfo.fileDir = rootPath
                fileInfo.fileName = displayname
                fileInfo.filePath = path
                fileInfo.fileSize = size
                fileInfo.fileDate = DateUtils.timeStamp2Time(dateModified)
                fileInfos.add(fileInfo)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return fileInfos
    }

    /**
     * Builds FileInfo entries for the paths FileUtils.getAllFilePath collects under filePath,
     * reading name, size and date straight from the file system instead of the media store.
     */
    fun getAllFiles(filePath: String): List<FileInfo> {
        val fileInfos: MutableList<FileInfo> = ArrayList()
        // filePaths starts empty and is handed to getAllFilePath; the loop below iterates that
        // call's return value.
        val filePaths = ArrayList<String>()
        val allFilePath = FileUtils.getAllFilePath(filePaths, filePath)
        for (path in allFilePath) {
            val file = File(path)
            // Paths that have vanished or that name directories are skipped, so only existing
            // regular files are listed.
            if (file.exists() && file.isFile) {
                val fileInfo = FileInfo()

                val name = file.name
                FileTypeUtils.setFileType(fileInfo, name)

                // A file with no parent gets an empty fileDir, the same as in the media store
                // variant above.
                fileInfo.fileDir = file.parentFile?.absolutePath ?: ""
                fileInfo.fileName = file.name
                fileInfo.filePath = file.absolutePath
                fileInfo.fileSize = file.length()
                fileInfo.fileDate = DateUtils.timeStamp2Time(file.lastModified())
                fileInfos.add(fileInfo)
            }
        }
        return fileInfos
    }

    /*** 获取视频集合  */
    val videos: List<VideoInfo>
        get() {
            val list: MutableList<VideoInfo> = ArrayList()
            var cursor: Cursor? = null
            try {
                // Sorted by TITLE; each kept row triggers its own thumbnail lookup below, so the
                // cost grows with the number of videos.
                cursor = mContentResolver!!.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null,
                    MediaStore.Video.Media.TITLE
                )
                while (cursor!!.moveToNext()) {
                    val video_path =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                    // Entries that point to deleted files are skipped, as in musics.
                    if (!FileUtils.isExists(video_path)) {
                        continue
                    }
                    val id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                    val video_name =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
                    val video_resolution =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION))
                    val video_size =
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
                    val video_duration =
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                    val video_add =
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED))
                    // Loads the micro thumbnail for this row's _ID synchronously, inside the
                    // cursor loop.
                    val bitmap = getVideoThumbnail(id)
                    list.add(
                        VideoInfo(
                            id,
                            video_path,
                            video_name,
                            video_resolution,
                            video_size,
                            video_add,
                            video_duration,
                            bitmap
                        )
                    )
                }
            } catch (e: Exception) {
                // A failure, including a null cursor hitting cursor!!, leaves only the videos read
                // before it in the list.
                e.printStackTrace()
            } finally {
                cursor?.close()
            }
            return list
        }

    /**
     * Fetches the media store's MICRO_KIND thumbnail for a video id as an ARGB_8888 bitmap without
     * dithering, then wraps it in a BitmapDrawable for display.
     */
    fun getVideoThumbnail(id: Int): Drawable {
        val opts = BitmapFactory.Options()
        opts.inDither = false
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888
        val bitmap = MediaStore.Video.Thumbnails.getThumbnail(
            mContentResolver, id.toLong(), MediaStore.Images.Thumbnails.MICRO_KIND, opts
        )
        return BitmapDrawable(bitmap)
    }

    /**
     * Despite its name, this returns one ImageInfo per image row, not one per folder. dir is the
     * image's parent directory and fistImgPath is the image itself, so several entries can share a
     * dir. Rows come in ascending DATE_MODIFIED order, and unlike musics and videos, rows for
     * files missing on disk are not filtered out.
     */
    @get:SuppressLint("Range")
    val imageFolders: List<ImageInfo>
        get() {
            val list = ArrayList<ImageInfo>()
            var cursor: Cursor? = null

            try {
                // 获取SD卡上的图片
                cursor = mContentResolver!!.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                    null, null, MediaStore.Images.Media.DATE_MODIFIED
                )
                while (cursor!!.moveToNext()) {
                    // 获取文件路径
                    val path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA))
                    val displayname =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME))
                    // 获取该文件所在目录
                    val rootPathf = File(path).parentFile
                    var rootPath = ""
                    if (rootPathf != null) {
                        rootPath = rootPathf.absolutePath
                    }

                    val imageInfo = ImageInfo()

                    imageInfo.dir = rootPath
                    imageInfo.name = displayname
                    imageInfo.fistImgPath = path
                    // Size is read last; if this column lookup throws, neither this row nor any
                    // later row is added.
                    val size =
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE))
                    imageInfo.size = size
                    list.add(imageInfo)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor?.close()
            }

            return list
        }

    /**
     * Lists only the direct children of dir, not its subfolders, and keeps the paths
     * FileUtils.isPicFile accepts, in the order listFiles returns them. A missing or unlistable
     * directory gives an empty list.
     */
    fun getImgListByDir(dir: String): List<String> {
        val list = ArrayList<String>()

        val parent = File(dir)
        if (!parent.exists()) {
            return list
        }
        val files = parent.listFiles() ?: return list
        for (file in files) {
            val imgPath = file.absolutePath
            if (FileUtils.isPicFile(imgPath)) {
                list.add(imgPath)
            }
        }
        return list
    }

    /*** 更新媒体库数据库  */
    internal fun updateMedia(files: Array<String>, fileDealStatus: FileDealStatus) {
        // With null MIME types the scanner infers each type from its path. Its callback fires once
        // per scanned path, so deleteStatus(true) runs once for every entry in files.
        MediaScannerConnection.scanFile(context, files, null) { path, uri -> fileDealStatus.deleteStatus(true) }
    }

    companion object {
        /**
         * 10 * 1024 * 1000 = 10,240,000 bytes, the lower size bound used by getAllFiles().
         */
        private const val LARGE_FILE_SIZE = 10 * 1024 * 1000
        @Volatile
        private var mInstance: MediaManager? = null
        /**
         * Written only inside getInstance's lock and before mInstance, so any existing instance
         * finds it non-null.
         */
        private var mContentResolver: ContentResolver? = null
        /**
         * Double-checked locking: only the first caller builds the instance and captures its
         * context and resolver, and later contexts are ignored. The return type is nullable, but
         * the result is non-null once the call returns.
         */
        fun getInstance(context: Context): MediaManager? {
            if (mInstance == null) {
                synchronized(MediaManager::class.java) {
                    if (mInstance == null) {
                        mContentResolver = context.contentResolver
                        mInstance = MediaManager(context)
                    }
                }
            }
            return mInstance
        }
    }
}

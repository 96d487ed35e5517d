/*
 * Finds up to 20 recently modified files through MediaStore and turns them into
 * LayoutElementParcelable rows. listRecentFiles walks the query cursor and drops directories,
 * entries older than two days and paths RootHelper cannot wrap. It hands each remaining file to
 * createListParcelables, which also drops hidden files and fills in the size text. Only elements
 * of file type 8 or 14 are kept. A missing cursor yields an empty list, while any exception yields
 * null.
 */
package com.fennotix.rock.file.explorer.manager.utils

import android.content.Context
import android.provider.MediaStore
import android.text.format.Formatter
import android.util.Log
import com.fennotix.rock.file.explorer.manager.adapters.data.LayoutElementParcelable
import com.fennotix.rock.file.explorer.manager.filesystem.HybridFileParcelable
import com.fennotix.rock.file.explorer.manager.filesystem.RootHelper
import java.io.File
import java.util.Calendar
import java.util.Date

object FileUtils {
    private val TAG = FileUtils::class.java.simpleName
    /**
     * Search most recently modified files
     */
    fun listRecentFiles(context: Context):java.util.ArrayList<LayoutElementParcelable>? {
            try {
                val maxCount = 20
                val recentFiles = java.util.ArrayList<LayoutElementParcelable>(maxCount)
                val projection = arrayOf(MediaStore.Files.FileColumns.DATA)
                val cal: Calendar = Calendar.getInstance()
                // Calendar is lenient by default, so on day 1 of the year the value -1 rolls back
                // into late December of the previous year.
                cal.set(Calendar.DAY_OF_YEAR, cal[Calendar.DAY_OF_YEAR] - 2)
                val twoDaysAgo: Date = cal.getTime()
                // The limit rides on the sort clause, so at most 20 rows are read, newest first,
                // and the filtering below can only shrink that count.
                val dateModifiedOrder =
                    MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC LIMIT " + maxCount
                val recentFilesCursor = context.contentResolver
                    .query(
                        MediaStore.Files.getContentUri("external"),
                        projection, null, null, dateModifiedOrder
                    )
                    ?: return recentFiles
                // use closes the cursor even when a row throws, and the count check skips an empty
                // result.
                recentFilesCursor.use { if (recentFilesCursor.count > 0 && recentFilesCursor.moveToFirst()) {
                    do {
                        val filePath = recentFilesCursor.getString(
                            recentFilesCursor.getColumnIndex(
                                MediaStore.Files.FileColumns.DATA
                            )
                        )

                        // Skip directories and files older than two days
                        val file = File(filePath)
                        // Age uses the file's own lastModified in milliseconds; a missing file
                        // reads 0 and so counts as old.
                        if (twoDaysAgo > Date(file.lastModified()) || file.isDirectory) continue
                        val baseFile = RootHelper
                            .generateBaseFile(File(filePath), false)
                            ?: continue
                        val layoutElementParcelable = createListParcelables(context,baseFile)
                            ?: continue

                        // Only keep file types 8 and 14
                        when (layoutElementParcelable.filetype) {
                            8, 14,
                            ->                                // add item into arrayList
                                recentFiles.add(layoutElementParcelable)

                        }
                    } while (recentFilesCursor.moveToNext())
                } }
                // An empty list means nothing matched, while null below means the query or a row
                // failed.
                return recentFiles
            } catch (e: Exception) {
                Log.e(TAG, "Failed to list recent files", e)
                return null
            }
    }

    /**
     * Helper method to wrap HybridFiles to LayoutParcels
     * @param baseFile The basic files which contain file info
     * @return generated layout element
     */
    private fun createListParcelables(context: Context,baseFile: HybridFileParcelable):LayoutElementParcelable? {
        var size = 0L
        var sizeString = ""

        // we don't show shortcut hidden files
        if (DataUtils.getInstance().isFileHidden(baseFile.getPath())) return null
        // Directories and a size of -1 keep size 0 and empty size text.
        if (!baseFile.isDirectory() && baseFile.size != -1L) {
            try {
                size = baseFile.size
                sizeString = Formatter.formatFileSize(context, size)
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
        // Hidden files already returned null above, so every element built here comes from a
        // visible path; the date goes in as its string form.
        var layoutElements = LayoutElementParcelable(
            context,baseFile.getName(context), baseFile.getPath(),
            baseFile.getPermission(), baseFile.getLink(), sizeString, size,
            false, "" + baseFile.date, baseFile.isDirectory(), true, baseFile.mode
        )
        return layoutElements
    }
}

package com.fennotix.rock.file.explorer.manager.adapters.data

import android.content.Context
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.bean.FileTypeUtils
import com.fennotix.rock.file.explorer.manager.file_operations.filesystem.OpenMode

/**
 * One file row. [filetype] uses the numbers that RecentAdapter colours: -1 generic, 0 apk, 1 audio,
 * 3 code, 4 archive, 8 image, 9 pdf, 13 text, 14 video. With [useThumbs], images and videos get a
 * thumbnail of the file itself; other rows get their type's icon.
 */
class LayoutElementParcelable(
    context: Context,
    val title: String,
    val desc: String,
    val permissions: String,
    val symlink: String,
    val size: String,
    val longSize: Long,
    val isBack: Boolean,
    val date: String,
    val isDirectory: Boolean,
    useThumbs: Boolean,
    val mode: OpenMode,
) {
    val filetype: Int
    val iconData: IconDataParcelable

    init {
        // FileTypeUtils keeps the last extension in one shared field, so calls from two threads
        // must not interleave.
        val (type, icon) = synchronized(FileTypeUtils) {
            val name = FileTypeUtils.pathName(title)
            when {
                name.isApk() -> 0 to R.drawable.icon_file_type_apk
                name.isAudio() -> 1 to R.drawable.icon_file_type_audio
                name.isHtml() -> 3 to R.drawable.icon_file_type_html
                name.isZip() -> 4 to R.drawable.icon_file_type_zip
                name.isImage() -> 8 to R.drawable.ic_doc_image
                name.isPDF() -> 9 to R.drawable.icon_file_type_pdf
                name.isTxt() -> 13 to R.drawable.icon_file_type_txt
                name.isVideo() -> 14 to R.drawable.ic_play_circle_outline_white_36dp
                name.isWord() -> -1 to R.drawable.icon_file_type_word
                name.isExcel() -> -1 to R.drawable.icon_file_type_excel
                name.isPPT() -> -1 to R.drawable.icon_file_type_ppt
                else -> -1 to R.drawable.icon_file_type_unknown
            }
        }
        filetype = type
        val thumb = useThumbs && !isDirectory && (type == 8 || type == 14)
        iconData = IconDataParcelable(if (thumb) desc else null, icon, icon)
    }
}

/*
 * Classifies a file by the extension of its name and fills a FileInfo with a matching FileType and
 * icon. pathName stores the lowercased extension in the shared end field and returns this object.
 * The is checks read whatever the latest pathName call stored, so they must follow it. setFileType
 * runs pathName and then tries the checks in a fixed order, falling back to OTHER.
 * isAppCanDeleteFile uses a FileInfo that already has a type, not a name.
 */
package com.fennotix.rock.file.explorer.manager.bean

import androidx.core.content.ContextCompat
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.application.AppConfig
import java.util.Locale

object FileTypeUtils {

    /**
     * Lowercased extension from the most recent pathName call, shared by every caller of this
     * object.
     */
    private var end = ""

    fun pathName(fileName: String): FileTypeUtils {
        // Keeps what follows the last dot and lowercases it with Locale.ROOT, so
        // 'Report.Final.PDF' gives 'pdf'. With no dot, lastIndexOf gives -1 and the whole name is
        // kept, so 'README' gives 'readme', which matches no type.
        end = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length)
            .lowercase(Locale.ROOT)
        return this
    }

    /**
     * 是否是音频文件
     */
    fun isAudio(): Boolean {
        // Only exact matches count, so an extension such as 'flac' is not audio.
        return end == "m4a" || end == "mp3" || end == "mid" || end == "xmf" || end == "ogg" || end == "wav"
    }

    /**
     * 是否是图片文件
     */
    fun isImage(): Boolean {
        return end == "jpg" || end == "gif" || end == "png" || end == "jpeg" || end == "bmp"
    }

    /**
     * 是否是视频文件
     */
    fun isVideo(): Boolean {
        return end == "3gp" || end == "mp4" || end == "avi" || end == "mkv" || end == "wmv" || end == "rmvb" || end == "flv"
    }

    /**
     * 是否是PPT文件
     */
    fun isPPT(): Boolean {
        return end == "ppt" || end == "pptx"
    }

    /**
     * 是否是word文件
     */
    fun isWord(): Boolean {
        return end == "doc" || end == "docx"
    }

    /**
     * 是否是Excel文件
     */
    fun isExcel(): Boolean {
        return end == "xls" || end == "xlsx"
    }

    /**
     * 是否是PDF文件
     */
    fun isPDF(): Boolean {
        return end == "pdf"
    }

    /**
     * 是否是Txt文件
     */
    fun isTxt(): Boolean {
        return end == "txt"
    }

    /**
     * 是否是Html文件
     */
    fun isHtml(): Boolean {
        return end == "html"
    }

    /**
     * 是否是ZIP文件
     */
    fun isZip(): Boolean {
        // Both zip and rar count as ZIP.
        return end == "zip" || end == "rar"
    }

    /**
     * 是否是APK文件
     */
    fun isApk(): Boolean {
        return end == "apk"
    }

    /**
     * 是否是文档文件
     */
    fun isDocument(): Boolean {
        // Reuses the stored extension, so it also needs a prior pathName call; HTML, ZIP and APK
        // are not documents here.
        return isPPT() || isExcel() || isWord() || isPDF() || isTxt()
    }

    /**
     * app主要处理的文件可以删除
     */
    fun isAppCanDeleteFile(fileInfo: FileInfo): Boolean {
        // Checks the FileType set earlier, e.g. by setFileType; AUDIO, IMAGE, VIDEO, HTML and
        // OTHER return false.
        return fileInfo.fileType == FileType.PPT
                || fileInfo.fileType == FileType.EXCEL
                || fileInfo.fileType == FileType.WORD
                || fileInfo.fileType == FileType.PDF
                || fileInfo.fileType == FileType.TXT
                || fileInfo.fileType == FileType.APK
                || fileInfo.fileType == FileType.ZIP
    }

    /**
     * 设置文件类型
     */
    fun setFileType(fileInfo: FileInfo, name: String) {
        // fileTypeUtils is this same object, so the checks below read the extension just stored.
        val fileTypeUtils = pathName(name)

        // The first matching branch wins. The extension lists do not overlap, so the order only
        // changes how many checks run. For 'photo.JPEG' the audio check fails and the image check
        // sets IMAGE with the image icon.
        when {
            fileTypeUtils.isAudio() -> {
                fileInfo.fileType = FileType.AUDIO
                // Icons load with AppConfig.getInstance() as the Context, so callers pass no
                // Context.
                fileInfo.fileIcon =
                    ContextCompat.getDrawable(AppConfig.getInstance(), R.drawable.icon_file_type_audio)
            }

            fileTypeUtils.isImage() -> {
                fileInfo.fileType = FileType.IMAGE
                fileInfo.fileIcon =
                    ContextCompat.getDrawable(AppConfig.getInstance(), R.drawable.icon_file_type_image)
            }

            fileTypeUtils.isVideo() -> {
                fileInfo.fileType = FileType.VIDEO
                fileInfo.fileIcon =
                    ContextCompat.getDrawable(AppConfig.getInstance(), R.drawable.icon_file_type_video)
            }

            fileTypeUtils.isApk() -> {
                fileInfo.fileType = FileType.APK
                fileInfo.fileIcon =
                    ContextCompat.getDrawable(AppConfig.getInstance(), R.drawable.icon_file_type_apk)
            }

            fileTypeUtils.isPPT() -> {
                fileInfo.fileType = FileType.PPT
                fileInfo.fileIcon =
                    ContextCompat.getDrawable(AppConfig.getInstance(), R.drawable.icon_file_type_ppt)
            }

            fileTypeUtils.isWord() -> {
                fileInfo.fileType = FileType.WORD
                fileInfo.fileIcon =
                    ContextCompat.getDrawable(AppConfig.getInstance(), R.drawable.icon_file_type_word)
            }

            fileTypeUtils.isExcel() -> {
                fileInfo.fileType = FileType.EXCEL
                fileInfo.fileIcon =
                    ContextCompat.getDrawable(AppConfig.getInstance(), R.drawable.icon_file_type_excel)
            }

            fileTypeUtils.isPDF() -> {
                fileInfo.fileType = FileType.PDF
                fileInfo.fileIcon =
                    ContextCompat.getDrawable(AppConfig.getInstance(), R.drawable.icon_file_type_pdf)
            }

            fileTypeUtils.isTxt() -> {
                fileInfo.fileType = FileType.TXT
                fileInfo.fileIcon =
                    ContextCompat.getDrawable(AppConfig.getInstance(), R.drawable.icon_file_type_txt)
            }

            fileTypeUtils.isHtml() -> {
                fileInfo.fileType = FileType.HTML
                fileInfo.fileIcon =
                    ContextCompat.getDrawable(AppConfig.getInstance(), R.drawable.icon_file_type_html)
            }

            fileTypeUtils.isZip() -> {
                fileInfo.fileType = FileType.ZIP
                fileInfo.fileIcon =
                    ContextCompat.getDrawable(AppConfig.getInstance(), R.drawable.icon_file_type_zip)
            }

            else -> {
                // Anything unmatched, including names without a dot, becomes OTHER with the
                // unknown icon.
                fileInfo.fileType = FileType.OTHER
                fileInfo.fileIcon =
                    ContextCompat.getDrawable(AppConfig.getInstance(), R.drawable.icon_file_type_unknown)
            }
        }
    }

}

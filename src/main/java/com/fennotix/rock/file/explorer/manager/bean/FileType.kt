/*
 * The categories a FileInfo can carry; OTHER is the FileInfo default.
 */
package com.fennotix.rock.file.explorer.manager.bean

enum class FileType{
    AUDIO,IMAGE,VIDEO,APK,PPT,WORD,EXCEL,PDF,TXT,HTML,ZIP,OTHER
}

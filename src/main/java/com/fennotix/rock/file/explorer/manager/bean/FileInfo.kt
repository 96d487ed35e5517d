/*
 * Mutable record for one file entry: icon, name, date text, size, selection flag, path, directory
 * and a FileType defaulting to OTHER.
 */
package com.fennotix.rock.file.explorer.manager.bean

import android.graphics.drawable.Drawable

data class FileInfo(var fileIcon: Drawable? = null,
                    var fileName:String="",
                    var fileDate:String="",
                    var fileSize:Long=0,
                    var isSelect:Boolean=false,
                    var filePath: String = "",
                    var fileDir: String = "",
                    var fileType: FileType = FileType.OTHER)

/*
 * Mutable record for one image folder: its path, a path to its first image, a name, an image
 * count, a size and a selection flag for list UIs.
 */
package com.fennotix.rock.file.explorer.manager.bean

class ImageInfo {
    //文件夹路径
    var dir: String = ""

    //文件夹的第一张图片
    var fistImgPath: String = ""
    var name: String = ""
    var count: Int = 0
    var size: Long = 0
    var isSelect: Boolean = false

    constructor()

    /**
     * Leaves size at 0 and isSelect false. toString also leaves out those two fields.
     */
    constructor(dir: String, fistImgPath: String, name: String, count: Int) {
        this.dir = dir
        this.fistImgPath = fistImgPath
        this.name = name
        this.count = count
    }

    override fun toString(): String {
        return "ImageInfo(dir='$dir', fistImgPath='$fistImgPath', name='$name', count=$count)"
    }
}

/*
 * Mutable record for one audio track: text metadata plus size, duration and modification time.
 */
package com.fennotix.rock.file.explorer.manager.bean

class MusicInfo {
    /**
     * These lateinit fields are assigned only by the full constructor. After the no-arg
     * constructor, reading any of them, including through toString, throws
     * UninitializedPropertyAccessException until it is set.
     */
    lateinit var name: String
    lateinit var path: String
    lateinit var album: String
    lateinit var artist: String
    var size: Long = 0
    var duration: Int = 0
    var modifiedTime: Long = 0

    constructor(name: String, path: String, album: String, artist: String, size: Long, duration: Int, modifiedTime: Long) {
        this.name = name
        this.path = path
        this.album = album
        this.artist = artist
        this.size = size
        this.duration = duration
        this.modifiedTime = modifiedTime
    }

    constructor()

    override fun toString(): String {
        return "MusicInfo(name='$name', path='$path', album='$album', artist='$artist', size=$size, duration=$duration, modifiedTime=$modifiedTime)"
    }
}

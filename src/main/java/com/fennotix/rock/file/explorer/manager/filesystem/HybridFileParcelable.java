package com.fennotix.rock.file.explorer.manager.filesystem;

import android.content.Context;

import com.fennotix.rock.file.explorer.manager.file_operations.filesystem.OpenMode;

import java.io.File;

/**
 * A listed file with the details read when it was found: permission string, symlink target ("" if
 * none), size in bytes and last-modified time in milliseconds.
 */
public class HybridFileParcelable extends HybridFile {

    private final String permission;
    private final String link;
    private final long size;
    private final long date;
    private final boolean directory;

    public HybridFileParcelable(OpenMode mode, String path, String permission, String link,
                                long size, long date, boolean directory) {
        super(mode, path);
        this.permission = permission;
        this.link = link;
        this.size = size;
        this.date = date;
        this.directory = directory;
    }

    /**
     * The last path segment. OTG paths use the same "/" separators, so no lookup is needed.
     */
    public String getName(Context context) {
        return new File(getPath()).getName();
    }

    public String getPermission() {
        return permission;
    }

    public String getLink() {
        return link;
    }

    public long getSize() {
        return size;
    }

    public long getDate() {
        return date;
    }

    public boolean isDirectory() {
        return directory;
    }
}

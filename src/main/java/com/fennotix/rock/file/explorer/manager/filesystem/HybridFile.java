package com.fennotix.rock.file.explorer.manager.filesystem;

import com.fennotix.rock.file.explorer.manager.file_operations.filesystem.OpenMode;

/**
 * A path together with the storage it lives on, so operations can pick java.io or the document
 * file API.
 */
public class HybridFile {

    private final OpenMode mode;
    private final String path;

    public HybridFile(OpenMode mode, String path) {
        this.mode = mode;
        this.path = path;
    }

    public OpenMode getMode() {
        return mode;
    }

    public String getPath() {
        return path;
    }
}

package com.fennotix.rock.file.explorer.manager.file_operations.filesystem

/**
 * Where a HybridFile lives: FILE is a path that java.io reaches, OTG a path on a USB drive.
 */
enum class OpenMode {
    FILE, OTG
}

package com.fennotix.rock.file.explorer.manager.bean

/**
 * Posted on EventBus when a full-screen ad ends: dismissed, stopped, or left for Google Play.
 */
enum class AdsStatus {
    DISMISS, STOPPED, TO_GP
}

/*
 * Holds its Activity only through a weak reference, so this object does not keep the Activity
 * alive.
 */
package com.fennotix.rock.file.explorer.manager.utils

import android.app.Activity
import java.lang.ref.WeakReference

class ScreenUtils(act:Activity) {

    private val _activity:WeakReference<Activity> = WeakReference(act)

    companion object
}

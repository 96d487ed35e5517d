/*
 * Answers whether a package is installed and starts the system uninstall screen for a package,
 * from an activity or a fragment.
 */
package com.fennotix.rock.file.explorer.manager.assist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.fragment.app.Fragment

object CommonUtil {

    /**
     * Null or empty names return false without asking PackageManager. A name with no package
     * behind it makes getPackageInfo throw NameNotFoundException, which becomes false.
     */
    fun isAppInstalled(context: Context, packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Asks the system to uninstall the package; the caller's onActivityResult gets requestCode.
     */
    fun uninstallApp(activity: Activity, packageName: String, requestCode: Int) {
        activity.startActivityForResult(uninstallIntent(packageName), requestCode)
    }

    /**
     * With the fragment overload, the result comes back to the fragment's own onActivityResult
     * with the same requestCode.
     */
    fun uninstallApp(fragment: Fragment, packageName: String, requestCode: Int) {
        fragment.startActivityForResult(uninstallIntent(packageName), requestCode)
    }

    /**
     * ACTION_DELETE with a package: URI, such as "package:com.example.app", opens the system
     * uninstall prompt for that package.
     */
    private fun uninstallIntent(packageName: String) =
        Intent(Intent.ACTION_DELETE, Uri.parse("package:$packageName"))
}

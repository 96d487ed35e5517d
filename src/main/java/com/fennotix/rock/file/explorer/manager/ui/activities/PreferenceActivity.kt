/*
 * Reads app settings from the default SharedPreferences, giving each known boolean key its own
 * default, and exposes the accent colour, the application object and its utilities provider to
 * activities that extend this class.
 */
package com.fennotix.rock.file.explorer.manager.ui.activities

import android.content.SharedPreferences

import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager

import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.application.AppConfig
import com.fennotix.rock.file.explorer.manager.ui.provider.UtilitiesProvider

open class PreferenceActivity : AppCompatActivity() {
    /**
     * This is a getter, so each access asks PreferenceManager again instead of keeping a
     * reference.
     */
    val prefs: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(this)

    val isRootExplorer: Boolean
        get() = getBoolean("rootmode")

    /**
     * Returns tab 1 when nothing has been stored.
     */
    val currentTab: Int
        get() = prefs.getInt("current_tab", 1)

    /**
     * Each supported key needs its own branch with a default. For example,
     * getBoolean("showHidden") gives false when the key is unset, while a key with no branch
     * throws IllegalArgumentException even if a value is stored for it.
     */
    fun getBoolean(key: String): Boolean = when(key) {
        "rootmode" -> prefs.getBoolean(key, false)

        "coloriseIcons" -> prefs.getBoolean(key, true)
        "colorednavigation" -> prefs.getBoolean(key, false)

        "showThumbs" -> prefs.getBoolean(key, true)
        "circularimages" -> prefs.getBoolean(key, false)

        "showFileSize" -> prefs.getBoolean(key, true)
        "showLastModified" -> prefs.getBoolean(key, true)
        "showPermissions" -> prefs.getBoolean(key, false)

        "showHidden" -> prefs.getBoolean(key, false)
        "showHeaders" -> prefs.getBoolean(key, true)
        "showDividers" -> prefs.getBoolean(key, true)

        "view" -> prefs.getBoolean(key, true)
        "legacyListing" -> prefs.getBoolean(key, false)
        "typeablepaths" -> prefs.getBoolean(key, false)

        "sidebar_quickaccess_enable" -> prefs.getBoolean(key, true)
        "sidebar_folders_enable" -> prefs.getBoolean(key, true)

        "needtosethome" -> prefs.getBoolean(key, true)
        "goBack_checkbox" -> prefs.getBoolean(key, false)

        "texteditor_newstack" -> prefs.getBoolean(key, false)

        "books_added" -> prefs.getBoolean(key, false)

        else -> throw IllegalArgumentException("Please map '$key'")
    }

    @get:ColorInt
    val accent: Int
        get() = ContextCompat.getColor(this, R.color.accent_blue)

    /**
     * The cast throws ClassCastException if the running Application is not an AppConfig, and
     * utilsProvider depends on it.
     */
    val appConfig: AppConfig
        get() = application as AppConfig

    val utilsProvider: UtilitiesProvider
        get() = appConfig.utilsProvider
}

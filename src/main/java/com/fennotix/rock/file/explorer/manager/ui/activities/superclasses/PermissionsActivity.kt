package com.fennotix.rock.file.explorer.manager.ui.activities.superclasses

import com.fennotix.rock.file.explorer.manager.ui.activities.PreferenceActivity

/**
 * Base of every BaseActivity screen. PreferenceActivity gives it prefs, the default
 * SharedPreferences that the FTP screens read their settings from.
 */
open class PermissionsActivity : PreferenceActivity()

package com.fennotix.rock.file.explorer.manager.ui.provider

import android.content.Context

/**
 * The app-wide helper that AppConfig builds once and activities read as utilsProvider. Its users
 * only hand it on (SpecialViewHolder takes it and reads nothing), so it has no members yet.
 */
class UtilitiesProvider(context: Context)

package com.fennotix.rock.file.explorer.manager.ui.activities.texteditor

import androidx.lifecycle.ViewModel

/**
 * Holds a current index starting at -1 and an initially empty list of search result indices.
 */
class TextEditorActivityViewModel : ViewModel() {

    private var current: Int = -1
    private var searchResultIndices: List<Any?> = emptyList()

}

/*
 * A FrameLayout with the constructors needed to declare it in XML layouts and nothing added.
 */
package com.fennotix.rock.file.explorer.manager.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class FastScroller @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)

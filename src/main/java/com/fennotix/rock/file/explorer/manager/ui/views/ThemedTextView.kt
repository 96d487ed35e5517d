/*
 * A TextView with the constructors needed to declare it in XML layouts and nothing added.
 */
package com.fennotix.rock.file.explorer.manager.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class ThemedTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs)

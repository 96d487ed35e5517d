/*
 * A ViewPager with the constructors needed to declare it in XML layouts and no behaviour of its
 * own.
 */
package com.fennotix.rock.file.explorer.manager.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class DisablableViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs)

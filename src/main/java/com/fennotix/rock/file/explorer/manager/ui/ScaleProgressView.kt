package com.fennotix.rock.file.explorer.manager.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** Determinate progress bar, 0..100, in the platform's horizontal style. */
class ScaleProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal)

/*
 * A RelativeLayout that keeps itself square: it takes the width offered by its parent and measures
 * itself and its children with that width as an exact width and height.
 */
package com.fennotix.rock.file.explorer.manager.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class FixedRatioRelativeLayout(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // getDefaultSize returns the spec's size for AT_MOST or EXACTLY, but 0 for UNSPECIFIED,
        // which gives a 0×0 layout.
        setMeasuredDimension(
            getDefaultSize(0, widthMeasureSpec),
            getDefaultSize(0, heightMeasureSpec)
        )
        val childWidthSize = measuredWidth
        //高度和宽度一样
        val childHeightSpec = MeasureSpec.makeMeasureSpec(
            childWidthSize,
            MeasureSpec.EXACTLY
        )
        // Passing the same spec for both axes ignores the requested height, so a 300px-wide parent
        // slot yields a 300×300 layout.
        super.onMeasure(childHeightSpec, childHeightSpec)
    }
}

/*
 * A CardView that sets its background colour, a 4dp elevation and a 10dp corner radius in code
 * instead of taking them from attributes.
 */
package com.fennotix.rock.file.explorer.manager.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.utils.UiUtils

class SuperCardView(context: Context, set: AttributeSet?) : CardView(context, set) {
    private fun init(context: Context) {
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.success_card_tv_dex))
        cardElevation = UiUtils.dp2px(context, 4).toFloat()
        radius = UiUtils.dp2px(context, 10).toFloat()
    }

    /**
     * This block runs after CardView's constructor has read the XML attributes, so these values
     * replace any set there.
     */
    init {
        init(context)
    }
}

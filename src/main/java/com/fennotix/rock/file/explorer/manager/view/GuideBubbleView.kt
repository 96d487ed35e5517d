/*
 * A speech-bubble popup built on XPopup that shows a guide message next to a view. The Builder
 * stores the text on the instance, and onCreate copies it into the layout's TextView. The text
 * therefore has to be set before showSelect. showSelect applies the bubble colour and dp-based
 * sizes, then shows this instance through an XPopup builder. close dismisses it only while it is
 * showing.
 */
package com.fennotix.rock.file.explorer.manager.view

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.utils.UiUtils

class GuideBubbleView(private val mContext: Context) : BubbleAttachPopupView(
    mContext
) {
    private lateinit var tv: TextView
    /**
     * This value is read only when the content is created, so changing it afterwards does not
     * update a bubble already on screen.
     */
    private var mText: String = ""
    override fun onCreate() {
        super.onCreate()
        tv = findViewById(R.id.tv)
        tv.text = mText
    }

    private fun setText(text: String) {
        mText = text
    }

    /**
     * Touches pass through to the views below, and an outside tap does not dismiss the bubble, so
     * it stays until close is called.
     */
    fun showSelect(v: View, isLightStatusBar: Boolean) {
        config()
        XPopup.Builder(mContext)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .isClickThrough(true)
            .isTouchThrough(true)
            .atView(v)
            .offsetX(170)
            .offsetY(10)
            .navigationBarColor(ContextCompat.getColor(context, R.color.white))
            .isLightNavigationBar(true)
            .isLightStatusBar(isLightStatusBar)
            .asCustom(this)
            .show()
    }

    /**
     * This runs on every showSelect before show, so the base class has its colour, radii and arrow
     * sizes, converted from dp to px, before it lays out.
     */
    private fun config() {
        bubbleBgColor = ContextCompat.getColor(mContext, R.color.pop_bubble_bg)
        bubbleRadius = UiUtils.dp2px(mContext, 8)
        arrowRadius = UiUtils.dp2px(mContext, 4)
        arrowHeight = UiUtils.dp2px(mContext, 10)
        arrowWidth = UiUtils.dp2px(mContext, 12)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_guide_bubble
    }

    fun close() {
        if (isShow) dismiss()
    }

    /**
     * The builder creates one popup up front, and build returns that same instance each time it is
     * called.
     */
    class Builder(context: Context) {
        private val pop: GuideBubbleView = GuideBubbleView(context)
        fun setText(text: String): Builder {
            pop.setText(text)
            return this
        }

        fun build(): GuideBubbleView {
            return pop
        }
    }
}

/*
 * Fills in an ad card by overriding DiversionAdsBean's properties with fixed resource IDs for the
 * icon, background, name and three text lines. It also builds a filled rounded shape in this
 * card's blue.
 */
package com.fennotix.rock.file.explorer.manager.bean

import android.graphics.drawable.GradientDrawable

import androidx.core.content.ContextCompat

import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.application.AppConfig

class ZenBeanAds : DiversionAdsBean() {
    override val icon: Int = R.mipmap.image_ads_zen_lau

    override val background: Int = R.mipmap.image_ads_zen_bg

    override val name: Int = R.string.text_zen_booster

    override val text1: Int = R.string.text_zen_content_text

    override val text2: Int = R.string.text_zen_content_text2

    override val text3: Int = R.string.text_fake_ads_text

    /**
     * Makes a new drawable on each call, with the corner radius equal to size, so size 12 gives
     * 12f. The color is resolved through AppConfig's application context.
     */
    override fun getShape(size: Int): GradientDrawable {
        var shape = GradientDrawable()
        shape.cornerRadius = size.toFloat()
        shape.setColor(
            ContextCompat.getColor(
                AppConfig.getInstance().applicationContext,
                R.color.color_zen_blue
            )
        )
        return shape
    }
}

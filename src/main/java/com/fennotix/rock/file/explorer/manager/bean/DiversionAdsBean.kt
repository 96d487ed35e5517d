/*
 * Supplies resource ids for one promotional card's icon, three backgrounds, name and three text
 * lines, plus a rounded blue shape. Every member is open, so a subclass can swap in other
 * resources.
 */
package com.fennotix.rock.file.explorer.manager.bean

import android.graphics.drawable.GradientDrawable

import androidx.core.content.ContextCompat

import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.application.AppConfig

/**
 * Description: 广告实体
 */
open class DiversionAdsBean {

    open val icon: Int = R.mipmap.image_ads_zen_lau
    open val background: Int = R.mipmap.image_ads_zen_bg
    open val background2: Int = R.mipmap.image_ads_qr_bg2
    open val background3: Int = R.mipmap.image_ads_qr_bg3
    open val name: Int = R.string.text_zen_booster
    open val text1: Int = R.string.text_zen_content_text
    open val text2: Int = R.string.text_zen_content_text2
    open val text3: Int = R.string.text_fake_ads_text

    /**
     * Builds a new drawable on each call. Every corner is rounded by the given radius in pixels,
     * and the fill is the color resolved through the application context.
     */
    open fun getShape(corner: Int): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.cornerRadius = corner.toFloat()
        gradientDrawable.setColor(
            ContextCompat.getColor(
                AppConfig.getInstance().applicationContext,
                R.color.color_zen_blue
            )
        )
        return gradientDrawable
    }

}

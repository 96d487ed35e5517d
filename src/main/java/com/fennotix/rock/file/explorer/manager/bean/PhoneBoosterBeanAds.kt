/*
 * Gives fixed resources for the phone-booster DiversionAdsBean variant. Each property returns a
 * resource id for the background, icon, name and three texts; text3 is shared with the other
 * variants. getShape builds a new rounded drawable filled with color_pb_blue on every call.
 */
package com.fennotix.rock.file.explorer.manager.bean

import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.application.AppConfig

class PhoneBoosterBeanAds : DiversionAdsBean() {
    override val background: Int get() {
        return R.mipmap.image_ads_pb_bg
    }

    override val icon: Int get() {
        return R.mipmap.image_ads_pb_lau
    }

    override val name: Int get() {
        return R.string.text_phone_booster_1
    }

    override val text1: Int get() {
        return R.string.text_pb_content_text
    }

    override val text2: Int get() {
        return R.string.text_pb_content_text2
    }

    override val text3: Int get() {
        return R.string.text_fake_ads_text
    }

    /**
     * The argument is set as the corner radius as is, without converting it to pixels. The color
     * is looked up through the application context from AppConfig.
     */
    override fun getShape(radiusDp: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.cornerRadius = radiusDp.toFloat()
        drawable.setColor(ContextCompat.getColor(AppConfig.getInstance().applicationContext, R.color.color_pb_blue))
        return drawable
    }
}

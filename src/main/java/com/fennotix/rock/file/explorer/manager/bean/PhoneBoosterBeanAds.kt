package com.fennotix.rock.file.explorer.manager.bean

import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.application.AppConfig

/**
 * Same layout as the other cards; only the resources and the fill colour differ.
 */
class PhoneBoosterBeanAds : DiversionAdsBean() {
    override fun getBackground(): Int {
        return R.mipmap.image_ads_pb_bg
    }

    override fun getIcon(): Int {
        return R.mipmap.image_ads_pb_lau
    }

    override fun getName(): Int {
        return R.string.text_phone_booster_1
    }

    override fun getText1(): Int {
        return R.string.text_pb_content_text
    }

    override fun getText2(): Int {
        return R.string.text_pb_content_text2
    }

    override fun getText3(): Int {
        return R.string.text_fake_ads_text
    }

    /**
     * The radius is used as pixels. The colour is resolved through the application context, so no
     * Activity is needed.
     */
    override fun getShape(radiusDp: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.cornerRadius = radiusDp.toFloat()
        drawable.setColor(ContextCompat.getColor(AppConfig.getInstance().applicationContext, R.color.color_pb_blue))
        return drawable
    }
}

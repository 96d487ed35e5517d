/*
 * Gives fixed resources for the QR-scanner DiversionAdsBean variant. Unlike the other variants
 * shown, it also overrides background2 and background3. getShape picks its fill color from the
 * radius it is given, so the same radius argument always yields the same color.
 */
package com.fennotix.rock.file.explorer.manager.bean

import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.application.AppConfig

class QRBeanAds : DiversionAdsBean() {

    override val background: Int get() {
        return R.mipmap.image_ads_qr_bg
    }

    override val background2: Int get() {
        return R.mipmap.image_ads_qr_bg2
    }

    override val background3: Int get() {
        return R.mipmap.image_ads_qr_bg3
    }

    override val icon: Int get() {
        return R.mipmap.image_ads_qr_lau
    }

    override val name: Int get() {
        return R.string.text_qr_scanner
    }

    override val text1: Int get() {
        return R.string.text_qr_content_text
    }

    override val text2: Int get() {
        return R.string.text_qr_content_text2
    }

    override val text3: Int get() {
        return R.string.text_fake_ads_text
    }

    /**
     * Exactly 27 gives color_qr_blue; any other value, such as 12 or 28, gives white. The radius
     * is applied unscaled as the corner radius, and a new drawable is built on each call.
     */
    override fun getShape(radiusDp: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.cornerRadius = radiusDp.toFloat()
        drawable.setColor(ContextCompat.getColor(AppConfig.getInstance().applicationContext, if (radiusDp == 27) R.color.color_qr_blue else R.color.white))
        return drawable
    }
}

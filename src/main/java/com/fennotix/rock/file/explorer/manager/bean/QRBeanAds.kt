package com.fennotix.rock.file.explorer.manager.bean

import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.application.AppConfig

class QRBeanAds : DiversionAdsBean() {

    override fun getBackground(): Int {
        return R.mipmap.image_ads_qr_bg
    }

    /**
     * Also overrides the extra background variants, not just the main one.
     */
    override fun getBackground2(): Int {
        return R.mipmap.image_ads_qr_bg2
    }

    override fun getBackground3(): Int {
        return R.mipmap.image_ads_qr_bg3
    }

    override fun getIcon(): Int {
        return R.mipmap.image_ads_qr_lau
    }

    override fun getName(): Int {
        return R.string.text_qr_scanner
    }

    override fun getText1(): Int {
        return R.string.text_qr_content_text
    }

    override fun getText2(): Int {
        return R.string.text_qr_content_text2
    }

    override fun getText3(): Int {
        return R.string.text_fake_ads_text
    }

    /**
     * A radius of exactly 27 selects color_qr_blue, and any other radius gives a white fill. For
     * example, 27 gives blue and 12 gives white.
     */
    override fun getShape(radiusDp: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.cornerRadius = radiusDp.toFloat()
        drawable.setColor(ContextCompat.getColor(AppConfig.getInstance().applicationContext, if (radiusDp == 27) R.color.color_qr_blue else R.color.white))
        return drawable
    }
}

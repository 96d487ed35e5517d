/*
 * Gives fixed resources for one DiversionAdsBean variant. Each property returns a compiled
 * resource id for the background, icon, name and three texts; text3 is the same string the other
 * variants use. getShape builds a new rounded, solid-colored drawable on every call.
 */
package com.fennotix.rock.file.explorer.manager.bean

import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.application.AppConfig

class LaserBeanAds : DiversionAdsBean() {
    override val background: Int get() {
        return R.mipmap.laser_ads_bg
    }

    override val icon: Int get() {
        return R.mipmap.laser_icon
    }

    override val name: Int get() {
        return R.string.text_laser_file
    }

    override val text1: Int get() {
        return R.string.text_laser_content_text
    }

    override val text2: Int get() {
        return R.string.text_laser_content_text2
    }

    override val text3: Int get() {
        return R.string.text_fake_ads_text
    }

    /**
     * The argument is set as the corner radius unchanged, with no density scaling. The color is
     * resolved through the application context from AppConfig.getInstance().
     */
    override fun getShape(radiusDp: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.cornerRadius = radiusDp.toFloat()
        drawable.setColor(ContextCompat.getColor(AppConfig.getInstance().applicationContext, R.color.color_tiny_blue))
        return drawable
    }
}

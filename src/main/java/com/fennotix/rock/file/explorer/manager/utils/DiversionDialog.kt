/*
 * Builds a centred, full-width dialog from the interstitial ad layout, shows it and returns it;
 * its button dismisses it. The instance keeps only the last dialog it built, so each call replaces
 * the stored one.
 */
package com.fennotix.rock.file.explorer.manager.utils

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.admob.AdsUtil

class DiversionDialog {
    private var dialog: Dialog? = null
    fun showOtherDialog(context: Context?): Dialog {
        // A null context throws here from the !! check.
        dialog = Dialog(context!!, R.style.dialog)
        dialog!!.setContentView(R.layout.dialog_interstitial_ads)
        dialog!!.findViewById<TextView>(R.id.ads_title)
        dialog!!.findViewById<TextView>(R.id.ads_content_app_name)
        dialog!!.findViewById<TextView>(R.id.ads_content_text)
        dialog!!.findViewById<ImageView>(R.id.ads_close)
        val btn = dialog!!.findViewById<TextView>(R.id.ads_button)
        val root = dialog!!.findViewById<View>(R.id.ads_interstitial_root)
        val fireTimeStr = AdsUtil.nameStr
        for (i in fireTimeStr.indices) {

        }
        btn.setOnClickListener(View.OnClickListener {
            dialog!!.dismiss()
        })
        // An empty click listener makes the root clickable, so taps outside the button are
        // consumed without effect.
        root.setOnClickListener(View.OnClickListener {
        })
        // A view holds one click listener, so this replaces the identical one set above.
        btn.setOnClickListener(View.OnClickListener {
            dialog!!.dismiss()
        })
        val dialogWindow = dialog!!.window
        dialogWindow!!.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        val d = dialogWindow.windowManager.defaultDisplay
        lp.width = (ViewGroup.LayoutParams.MATCH_PARENT) // 宽度
        lp.height = (ViewGroup.LayoutParams.MATCH_PARENT) // 高度
        dialogWindow.setGravity(Gravity.CENTER)
        dialogWindow.attributes = lp
        // This runs after the attributes are applied, so the height ends at 1500 pixels, not
        // MATCH_PARENT.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 1500)

        dialog!!.show()

        return dialog!!
    }
}

/*
 * Shows a guide screen with storage use and a random junk size. It then sends the user either to
 * MainActivity or to CleanAnimationActivity stacked on top of MainActivity. onCreate preloads a
 * junk-clean interstitial when isAdMob is set, records the view and clears the
 * first_clean_fullscreen flag. It also builds one MainActivity intent that both buttons reuse.
 * initView fills the progress ring and texts from SDCardUtils.
 */
package com.fennotix.rock.file.explorer.manager.ui.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.KeyEvent
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.admob.AdsUtil
import com.fennotix.rock.file.explorer.manager.assist.AppEvent
import com.fennotix.rock.file.explorer.manager.assist.SDCardUtils
import com.fennotix.rock.file.explorer.manager.databinding.ActivityCleanGuideBinding
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils
import com.fennotix.rock.file.explorer.manager.ui.activities.superclasses.BaseActivity
import com.fennotix.rock.file.explorer.manager.view.CustomCircleProgressBar
import java.util.Locale

class CleanGuideActivity : BaseActivity<ActivityCleanGuideBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isAdMob) {
            AdsUtil.obtainJunkCleanInterstitialAds()
        }
        AppEvent.sendNewUserGuideView()

        // Carries over the isShowAds flag this screen was started with, false when absent, so
        // MainActivity gets it from either button.
        val intentMain = Intent(this, MainActivity::class.java)
        intentMain.putExtra("isShowAds", intent.getBooleanExtra("isShowAds", false))
        KVUtils.get()?.putBoolean("first_clean_fullscreen", false)
        // With a null binding, no buttons are wired and no texts are filled.
        binding?.run {
            // Math.random() is in [0, 1), so the text lies between "1.00" and "2.00". For example,
            // 0.4567 gives "1.46". The decimal mark is always a dot, as CleanerService parses this
            // string when CleanAnimationActivity hands it on, and it also feeds the subtitle.
            val size = String.format(Locale.US, "%.2f", Math.random() + 1)

            tvSkip.setOnClickListener {
                startActivity(intentMain)
                finish()
            }
            buttonBoost.setOnClickListener {
                AppEvent.sendNewUserGuideCleanClick()
                KVUtils.get()?.putBoolean("clean_guide_first_ads", true)
                val intent = Intent(this@CleanGuideActivity, CleanAnimationActivity::class.java)
                intent.putExtra("garbageSize", size)
                // startActivities puts the last intent on top, so MainActivity sits beneath the
                // animation and shows when that screen finishes.
                startActivities(arrayOf(intentMain, intent))
                finish()
            }
            initView(this, size)
        }

    }

    @SuppressLint("SetTextI18n", "StringFormatInvalid")
    private fun initView(binding: ActivityCleanGuideBinding, diskScanSize: String) {
        binding.run {
            // Treats storage100 as a fraction and truncates it, so 0.637 gives 63. Any product
            // below 1 gives 0, which falls back to 40 so the ring and text never show zero.
            var pbNum = (SDCardUtils.storage100 * 100).toInt()
            if (pbNum == 0)
                pbNum = 40
            textViewUsedSpace.text = SDCardUtils.storageUsed
            textViewFreeSpace.text = SDCardUtils.getStorageFree()

            tvPbNum.text = "$pbNum%"
            // The percent sign goes in as its own argument, so the resource needs placeholders in
            // the order number, sign, size. For 63 and "1.46" the text carries 63, % and 1.46, and
            // any markup in the resource is rendered.
            textViewSubTitle.text = Html.fromHtml(
                String.format(
                    getString(R.string.text_clean_splash_fullscreen),
                    pbNum,
                    "%",
                    diskScanSize
                )
            )
            circleProgress.setProgress(pbNum, CustomCircleProgressBar.Type.BOOST)
        }
    }

    /**
     * Unlike the skip button, this MainActivity intent carries no isShowAds extra, and super is
     * not called for the back key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }
}

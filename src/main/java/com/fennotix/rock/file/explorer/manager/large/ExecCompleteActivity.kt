/*
 * Completion screen that closes on its continue button, sets its message text only when
 * AppConstants.isUnistall() is false, and shows an interstitial ad if AdsUtil has one ready.
 */
package com.fennotix.rock.file.explorer.manager.large

import android.widget.Button
import android.widget.TextView

import com.google.android.gms.ads.AdError
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.admob.AdsUtil
import com.fennotix.rock.file.explorer.manager.assist.manager.OnAdMobShowListener
import com.fennotix.rock.file.explorer.manager.ui.activities.BaseActivity
import com.fennotix.rock.file.explorer.manager.utils.AppConstants

class ExecCompleteActivity : BaseActivity() {
    private var button: Button? = null
    private var text: TextView? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_exec_complete
    }

    override fun initView() {
        button = findViewById(R.id.continue_btn)
        if (button != null) {
            button!!.setOnClickListener { finish() }
        }
        text = findViewById(R.id.text)
        // When isUnistall() is true, the text from the layout is kept.
        if (!AppConstants.isUnistall()) {
            if (text != null) {
                text!!.text = getString(R.string.youtu_scan_exec)
            }
        }
        val execCompleteIntersitialAds = AdsUtil.getExecCompleteIntersitialAds()
        // Nothing is shown when no ad is available; either way the screen stays usable through the
        // continue button.
        execCompleteIntersitialAds?.showAd(
            this@ExecCompleteActivity,
            "intersitial_execc",
            object : OnAdMobShowListener {
                // AdsUtil.obtainExecCompleteInterstitialAds is called after both a shown and a
                // failed ad, so a new ad is requested in either case.
                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    AdsUtil.obtainExecCompleteInterstitialAds()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    AdsUtil.obtainExecCompleteInterstitialAds()
                }
            })

    }
}

/*
 * Full-screen interstitial that promotes another app. It picks an ad type from AdsUtils, fills the
 * layout from the matching ad bean and logs a view event. Closing it starts the screen named by
 * the next_act extra, while tapping the ad body opens the store page for that ad type and may also
 * start the next screen; both paths finish this activity. The isShowAds extra received here is
 * passed on to whichever screen is started. For the First destination a sticky AdsStatus is
 * posted: STOPPED on close and TO_GP on tapping the ad.
 */
package com.fennotix.rock.file.explorer.manager.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.fennotix.rock.file.explorer.manager.assist.AppEvent
import com.fennotix.rock.file.explorer.manager.bean.AdsStatus
import com.fennotix.rock.file.explorer.manager.databinding.ActivityDiversionAdBinding
import com.fennotix.rock.file.explorer.manager.ui.activities.CleanGuideActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.FirstStartAniActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.MainActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.superclasses.BaseActivity
import com.fennotix.rock.file.explorer.manager.utils.AdsUtils
import org.greenrobot.eventbus.EventBus

class DiversionAdsActivity : BaseActivity<ActivityDiversionAdBinding>(){

    /**
     * This default is replaced in onCreate. A missing extra yields "other", which matches no
     * destination, so closing then just finishes.
     */
    private var nextActivity: String = "Main"

    companion object {
        /**
         * Builds the launch intent; toAct should be Main, First or CleanGuide, the values the
         * click handlers recognize.
         */
        fun generateIntent(context: Context, toAct: String): Intent {
            return Intent(
                context,
                DiversionAdsActivity::class.java
            ).apply {
                putExtra("next_act", toAct)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        nextActivity = intent.getStringExtra("next_act") ?: "other"
        initView()
    }

    private fun initView() {
        val adsType = AdsUtils.getCurrentAdsType("int")
        // Only types 0 and 2 send a view event, each with its own label; other types are shown
        // without one.
        when(adsType) {
            0 -> {
                AppEvent.sendAppGuideAdView("int", "QRJP")
            }
            2 -> {
                AppEvent.sendAppGuideAdView("int", "Zen booster")
            }
        }
        val adsBean = AdsUtils.getAdsBean(adsType)
        binding?.apply {
            adsInterstitialRoot.setBackgroundResource(adsBean.background)
            adsTitle.text = getString(adsBean.name)
            adsContentAppName.text  = getString(adsBean.name)
            adsContentIcon.setImageResource(adsBean.icon)
            adsContentText.text = getString(adsBean.text1)
            adsButton.background = adsBean.getShape(27)
            // Close starts the chosen destination and then finishes. For First, the sticky post
            // lets a subscriber that registers later still receive STOPPED.
            adsClose.setOnClickListener {
                when(nextActivity) {
                    "Main" -> startActivity(
                        Intent(
                            this@DiversionAdsActivity,
                            MainActivity::class.java
                        ).putExtra("isShowAds", intent.getBooleanExtra("isShowAds", false))
                    )
                    "First" -> {
                        startActivity(
                            Intent(
                                this@DiversionAdsActivity,
                                FirstStartAniActivity::class.java
                            ).putExtra("isShowAds", intent.getBooleanExtra("isShowAds", false))
                        )
                        EventBus.getDefault().postSticky(AdsStatus.STOPPED)
                    }
                    "CleanGuide" -> startActivity(Intent(
                        this@DiversionAdsActivity,
                        CleanGuideActivity::class.java
                    ).putExtra("isShowAds", intent.getBooleanExtra("isShowAds", false)))             }
                finish()
            }

            // Tapping the ad body starts First or CleanGuide before opening the store. For Main no
            // screen is started, so only the store page follows once this activity finishes.
            adsInterstitialRoot.setOnClickListener {
                if(nextActivity == "First"){
                    startActivity(
                        Intent(
                            this@DiversionAdsActivity,
                            FirstStartAniActivity::class.java
                        ).putExtra("isShowAds", intent.getBooleanExtra("isShowAds", false))
                    )
                    EventBus.getDefault().postSticky(AdsStatus.TO_GP)
                }
                if(nextActivity == "CleanGuide"){
                    startActivity(Intent(
                        this@DiversionAdsActivity,
                        CleanGuideActivity::class.java
                    ).putExtra("isShowAds", intent.getBooleanExtra("isShowAds", false)))
                }
                // Passes the same adsType that was used to build the layout, along with the
                // interstitial placement string.
                AdsUtils.startToGooglePlay(this@DiversionAdsActivity, adsType, "interstitial")
                when(adsType) {
                    0 -> {
                        AppEvent.sendAppGuideAdClick("int", "QRJP")
                    }
                    2 -> {
                        AppEvent.sendAppGuideAdClick("int", "Zen booster")
                    }
                }
                finish()
            }
        }
    }

    // The back key is swallowed so the ad can only be left through its own buttons
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}

/*
 * Plays a looping Lottie animation and a frame animation for 2.5 seconds, then routes a new user
 * to CleanGuideActivity. The route is direct, after a loaded interstitial, or through
 * DiversionAdsActivity. Routing starts from one of two places: any onResume after the first, or a
 * sticky STOPPED AdsStatus delivered while the activity is registered on EventBus between onStart
 * and onStop. isStart records which path ran, so the event path keeps later resumes from routing
 * again. Both animations start inside animateThenRoute and are stopped after the delay and again
 * in onStop.
 */
package com.fennotix.rock.file.explorer.manager.ui.activities

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.admob.AdsUtil
import com.fennotix.rock.file.explorer.manager.application.AppConfig
import com.fennotix.rock.file.explorer.manager.assist.AppEvent
import com.fennotix.rock.file.explorer.manager.assist.manager.OnAdMobShowListener
import com.fennotix.rock.file.explorer.manager.bean.AdsStatus
import com.fennotix.rock.file.explorer.manager.databinding.ActivityFirstStartAniBinding
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils
import com.fennotix.rock.file.explorer.manager.ui.DiversionAdsActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.superclasses.BaseActivity
import com.fennotix.rock.file.explorer.manager.utils.UiUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FirstStartAniActivity : BaseActivity<ActivityFirstStartAniBinding>() {

    private lateinit var startAnimation: LottieAnimationView
    private lateinit var imageAnimation: ImageView

    override fun onStart() {
        super.onStart()
        // The subscription is sticky, so an AdsStatus posted earlier is delivered on registering.
        // A STOPPED status then runs animateThenRoute(false) as soon as the activity starts.
        EventBus.getDefault().register(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppEvent.sendNewUserScanView()
        binding?.apply {
            startAnimation = lottieStart
            imageAnimation = ivStartIcon
            startAnimation.imageAssetsFolder = "clean_garbage/images"
            startAnimation.setAnimation("clean_garbage/data.json")
            // INFINITE keeps the Lottie animation looping until stopAllAnimation cancels it.
            startAnimation.setRepeatCount(LottieDrawable.INFINITE)

            imageAnimation.setBackgroundResource(R.drawable.spin_animation)
            // The cast throws unless the spin_animation background is an AnimationDrawable.
            frameAnimation = imageAnimation.background as AnimationDrawable
        }

    }

    /**
     * The first resume only moves this from -1 to 0. Every later resume runs animateThenRoute with
     * the intent's flag, unless the ad-close event has already run it.
     */
    private var isStart = -1
    override fun onResume() {
        super.onResume()
        when (isStart) {
            -1 -> isStart++
            0 -> animateThenRoute(intent.getBooleanExtra("isShowAds", false))
        }
    }

    override fun onStop() {
        stopAllAnimation()
        super.onStop()
        // While unregistered, a posted sticky AdsStatus is held and delivered on the next onStart.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onAdClose(adStatus: AdsStatus) {
        if (adStatus == AdsStatus.STOPPED) {
            // Removing the sticky copy stops it from being delivered again on a later register.
            EventBus.getDefault().removeStickyEvent(adStatus)
            isStart = 1
            animateThenRoute(false)
        }
    }

    /**
     * Null until onCreate's binding block sets it, and stays null when binding is null, so the ?.
     * calls then skip it.
     */
    private var frameAnimation: AnimationDrawable? = null
    private fun animateThenRoute(isShowAds: Boolean) {
        startAllAnimation()
        // lifecycleScope cancels this coroutine when the activity is destroyed, so destruction
        // within the 2.5 seconds skips both stopping and routing.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(2500)
            stopAllAnimation()
            // Logs the intent's flag, which can differ from isShowAds when onAdClose passed false.
            Log.i(
                "onCreate",
                "animateThenRoute: =============${intent.getBooleanExtra("isShowAds", false)}"
            )
            if (AppConfig.isAdMob) {
                // Runs only when an interstitial is already loaded; otherwise control falls
                // through to the AdMob path below.
                AdsUtil.startAniInterstitialAds?.let { ads ->
                    ads.mInterstitialAd?.let {
                        // CleanGuideActivity is started before the ad is shown over this activity,
                        // so it is already beneath once the ad closes.
                        startActivity(
                            Intent(this@FirstStartAniActivity, CleanGuideActivity::class.java)
                                .putExtra(
                                    "isShowAds",
                                    isShowAds
                                )
                        )
                        AdsUtil.startAniInterstitialAds
                            ?.showAd(this@FirstStartAniActivity, "int_newuser_scan", object :
                                OnAdMobShowListener {
                                override fun onAdDismissedFullScreenContent() {
                                    Log.i("TAG", "onAdDismissedFullScreenContent: ====666666666=====")
                                    UiUtils.showAdsDialog(this@FirstStartAniActivity)
                                }
                            })
                        this@FirstStartAniActivity.finish()
                        // Returning here skips the second finish call at the end.
                        return@launch
                    }
                }
            }

            if (!AppConfig.isAdMob) {
                startActivity(
                    Intent(this@FirstStartAniActivity, CleanGuideActivity::class.java)
                        .putExtra(
                            "isShowAds",
                            isShowAds
                        )
                )
                // Without AdMob, a cold ad is shown only when readAdFirstStartInter returns true;
                // a null KVUtils skips it.
                KVUtils.get()?.let {
                    if (it.readAdFirstStartInter()) {
                        AdsUtil.showMaxColdAds("int_newuser_scan")
                    }
                }
            } else {
                // With AdMob but no loaded interstitial, the literal text "null" from getNetName
                // sends the user straight to the guide. Any other name goes through
                // DiversionAdsActivity tagged "CleanGuide".
                if (AppEvent.getNetName() == "null") {
                    startActivity(
                        Intent(this@FirstStartAniActivity, CleanGuideActivity::class.java)
                            .putExtra(
                                "isShowAds",
                                isShowAds
                            )
                    )
                } else {
                    startActivity(
                        DiversionAdsActivity.generateIntent(
                            this@FirstStartAniActivity,
                            "CleanGuide"
                        )
                            .putExtra(
                                "isShowAds",
                                isShowAds
                            )
                    )
                }
            }

            this@FirstStartAniActivity.finish()

        }
    }

    private fun stopAllAnimation() {
        // startAnimation is assigned only inside binding?.apply, so this check avoids an
        // UninitializedPropertyAccessException when binding was null or onCreate has not run.
        if (this::startAnimation.isInitialized) {
            startAnimation.cancelAnimation()
        }
        frameAnimation?.stop()
    }

    private fun startAllAnimation() {
        // Same guard as in stopAllAnimation.
        if (this::startAnimation.isInitialized) {
            startAnimation.playAnimation()
        }
        frameAnimation?.start()
    }

}

/*
 * Runs the first-run start screen: the user must keep the agreement box ticked before Start does
 * anything. Start marks the user as no longer new, then requests the storage permission group
 * through XXPermissions. Both a grant and a denial lead to goMain, which sets the launch flags,
 * opens CleanGuideActivity, shows an ad and finishes this screen. The two text links open the
 * policy pages through launchUrl.
 */
package com.fennotix.rock.file.explorer.manager.ui.activities

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.fennotix.rock.file.explorer.manager.admob.AdsUtil
import com.fennotix.rock.file.explorer.manager.assist.AppEvent
import com.fennotix.rock.file.explorer.manager.databinding.ActivityFrontBinding
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils
import com.fennotix.rock.file.explorer.manager.ui.activities.superclasses.BaseActivity

class SynopsisActivity : BaseActivity<ActivityFrontBinding>() {
    /**
     * Starts true, so Start works unless the box has been unticked.
     */
    private var isCheck = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding?.let {
            it.tvClickPp.setOnClickListener {
                launchUrl("https://policy-site.example/Privacy_Policy.html")
            }
            it.tvClickTs.setOnClickListener {
                launchUrl("https://policy-site.example/Terms_of_Use.html")
            }
        }

        initCheckBox()
        initBtn()

        AppEvent.sendPageExpose("start")

    }

    private fun initBtn() {
        binding?.let {
            it.tvStart.setOnClickListener {
                if (isCheck) {
                    AppEvent.sendAdShouldDisplay("interstitial_new")
                    // Written before the permission request, so the flag is already false even if
                    // the user leaves during the permission dialog.
                    KVUtils.get()!!.putBoolean("isNewUser", false)
                    checkForExternalPermission()
                } else {
                    Toast.makeText(this@SynopsisActivity, "Please check the user agreement", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }


    private fun checkForExternalPermission() {
        XXPermissions.with(this)
            .permission(Permission.Group.STORAGE)
            .request(object : OnPermissionCallback {
                // Both callbacks call goMain, so refusing the permission never blocks entry to the
                // app.
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    goMain()
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    goMain()
                }
            })
    }

    private fun goMain() {
        KVUtils.get()?.putBoolean("first_clean_fullscreen", true)
        KVUtils.get()?.putBoolean("isShowFront", true)
        // The guide screen is started before finish(), and the ad is shown over it.
        startActivity(Intent(this, CleanGuideActivity::class.java))
        if (isAdMob) {
            AdsUtil.getAppOpenInterstitialAds()?.showAd(this@SynopsisActivity, "interstitial_splash")
        } else {
            // A null KVUtils or a null result is not true, so the splash ad still shows in that
            // case.
            if (KVUtils.get()?.readAdAppOpenInter() != true) {
                AdsUtil.showSplashAd()
            }
        }
        finish()
    }

    /** 初始化勾选数据以及方法 */
    private fun initCheckBox() {
        binding?.let {
            it.cbSplash.setOnCheckedChangeListener { buttonView, isChecked ->
                buttonView.isChecked = isChecked
                // Every tick change updates isCheck, which the Start handler reads when it is
                // tapped.
                this@SynopsisActivity.isCheck = isChecked
                Unit
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

}

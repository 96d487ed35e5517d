package com.fennotix.rock.file.explorer.manager.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdView
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.admob.AdsUtil
import com.fennotix.rock.file.explorer.manager.databinding.ActivityMainBinding
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils
import com.fennotix.rock.file.explorer.manager.ui.activities.superclasses.BaseActivity
import com.fennotix.rock.file.explorer.manager.ui.fragments.TabFragment
import com.fennotix.rock.file.explorer.manager.utils.ReviewDialog

/**
 * Home, Files and Tools are added once into content_frame and switched by show/hide, so each keeps
 * its state and ToolsFragment hears onHiddenChanged.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    private val fragments = arrayOfNulls<Fragment>(3)
    private var current = 0

    /**
     * True when the starter shows an interstitial over this screen as it opens (Splash, the guide,
     * the promo screen). The review dialog then waits for the resume after the ad.
     */
    private var isShowAds = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isShowAds = intent.getBooleanExtra("isShowAds", false)
        initFragments()
        binding?.run {
            bottomNavigationView.inflateMenu(R.menu.bottom_navigation_main)
            bottomNavigationView.setOnItemSelectedListener { item ->
                showFragment(
                    when (item.itemId) {
                        R.id.navigation_files -> 1
                        R.id.navigation_tools -> 2
                        else -> 0
                    }
                )
                true
            }
            layoutBannerHome.addView(
                loadBanner(AdView(this@MainActivity), AdsUtil.banner_home, layoutBannerHome, "banner_home")
            )
        }
    }

    /**
     * After a recreation the fragment manager has restored the three fragments, with their hidden
     * state, under their tags; they are reused instead of added again.
     */
    private fun initFragments() {
        val factories = arrayOf<() -> Fragment>(HomeFragmentFactory, FilesFragmentFactory, ToolsFragmentFactory)
        val transaction = supportFragmentManager.beginTransaction()
        factories.forEachIndexed { i, factory ->
            fragments[i] = supportFragmentManager.findFragmentByTag("tab$i") ?: factory().also {
                transaction.add(R.id.content_frame, it, "tab$i")
                if (i != 0) transaction.hide(it)
            }
        }
        transaction.commit()
        current = fragments.indexOfFirst { !it!!.isHidden }.coerceAtLeast(0)
    }

    private fun showFragment(index: Int) {
        if (index == current) return
        supportFragmentManager.beginTransaction()
            .hide(fragments[current]!!)
            .show(fragments[index]!!)
            .commit()
        current = index
    }

    override fun onResume() {
        super.onResume()
        if (isShowAds) {
            isShowAds = false
            return
        }
        // Set by CleanCompletedActivity's first back press; shown once.
        if (KVUtils.get()!!.getBoolean("isShowReview")) {
            KVUtils.get()!!.putBoolean("isShowReview", false)
            ReviewDialog().showOtherDialog(this)
        }
    }

    /**
     * Quick row and recent files: "0" images, "1" videos, "2" audio, "3" documents, "4" apps,
     * "6" recent, or a folder path. Opens the Files tab on that list.
     */
    fun homeQuickClick(key: String) {
        binding?.bottomNavigationView?.selectedItemId = R.id.navigation_files
        (fragments[1] as TabFragment).showList(key)
    }

    /**
     * Opens the Files tab with its search box shown (true) or closed (false).
     */
    fun homeSearchClick(isShow: Boolean) {
        binding?.bottomNavigationView?.selectedItemId = R.id.navigation_files
        (fragments[1] as TabFragment).showSearch(isShow)
    }

    companion object {
        fun generateIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
        }
    }
}

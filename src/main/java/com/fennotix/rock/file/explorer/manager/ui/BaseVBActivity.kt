/*
 * Base activity for screens built on a view binding. onCreate gets the binding from the subclass,
 * sets its root as content, styles the system bars through ImmersionBar from the open color and
 * font hooks, and then calls init. Each resume takes a partial wake lock with a timeout, and pause
 * or destroy releases it if it is still held. The class also offers an app-ops check for
 * usage-stats access.
 */
package com.fennotix.rock.file.explorer.manager.ui

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.content.Context
import android.os.Bundle
import android.os.PowerManager
import android.os.Process
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.file_operations.utils.LogTracer

abstract class BaseVBActivity<V : ViewBinding>: AppCompatActivity() {
    open fun setStatusBarColor() = R.color.status_bar_color

    open fun setNavigationBarColor() = R.color.navigation_bar_color

    open fun statusBarIsDarkFont() = true

    open fun navigationBarIsDarkFont() = false

    open fun systemWindows() = true

    private var mWakeLock: PowerManager.WakeLock? = null
    val mUsageRequestCode: Int = 50

    /**
     * Assigned in onCreate from getViewBinding before setContentView; reading it earlier throws
     * because it is lateinit.
     */
    protected lateinit var mBinding: V

    protected abstract fun getViewBinding(): V

    protected abstract fun init()

    protected open fun initWindows(){
        // Runs after setContentView and before init, so the color and font hooks a subclass
        // overrides are applied before its own setup.
        ImmersionBar.with(this,false)
            .statusBarColor(setStatusBarColor())
            .navigationBarColor(setNavigationBarColor())
            .statusBarDarkFont(statusBarIsDarkFont())
            .navigationBarDarkIcon(navigationBarIsDarkFont())
            .fitsSystemWindows(systemWindows())
            .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = getViewBinding()
        LogTracer.print(this.localClassName, "onCreate")
        setContentView(mBinding.root)
        initWindows()
        init()
    }


    override fun onPause() {
        try {
            if (mWakeLock?.isHeld == true) {
                mWakeLock?.release()
            }
        } catch (e: Exception){

        }
        super.onPause()
    }

    @SuppressLint("InvalidWakeLockTag")
    override fun onResume() {
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        // A new lock is created on every resume; onPause releases the previous one, so at most one
        // is held at a time.
        mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyTag")
        // 600 * 1000L is 600000 ms, so the lock expires on its own even if it is never released.
        mWakeLock?.acquire((600*1000L /*10 minutes*/))
        super.onResume()
    }

    protected fun isHasUsageStatsPermission(): Boolean{
        val appOpsManager = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), packageName)
        return mode == AppOpsManager.MODE_ALLOWED
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow closes the activity; the super call still runs and its result is
        // returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        try {
            if (mWakeLock != null && mWakeLock?.isHeld == true) {
                mWakeLock?.release()
            }
        } catch (e: Exception){

        }
        super.onDestroy()
    }

}

/*
 * Layout-id based base activity. onCreate makes the system bars transparent via BarUtils, sets the
 * subclass layout, then runs the initWindow hook (empty by default) and initView. Like the
 * binding-based base, it holds a partial wake lock from resume to pause with a 10-minute timeout,
 * and it can report through app ops whether usage-stats access is allowed.
 */
package com.fennotix.rock.file.explorer.manager.ui.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.content.Context
import android.os.Bundle
import android.os.PowerManager
import android.os.Process
import android.view.MenuItem
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import com.fennotix.rock.file.explorer.manager.file_operations.utils.LogTracer
import com.fennotix.rock.file.explorer.manager.utils.BarUtils

abstract class BaseActivity : AppCompatActivity() {

    private var mWakeLock: PowerManager.WakeLock? = null

    @RequiresApi(23)
    private val mUsagePermission = Manifest.permission.PACKAGE_USAGE_STATS

    val mUsageRequestCode: Int = 50


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogTracer.print(this.localClassName, "onCreate")
        BarUtils.transparentAll(this)
        setContentView(getLayoutId())
        // initWindow runs after the layout is set, so an override can look up views.
        initWindow()
        initView()
    }

    protected abstract fun getLayoutId(): Int

    protected abstract fun initView()

    protected open fun initWindow(){

    }

    @SuppressLint("InvalidWakeLockTag")
    override fun onResume() {
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyTag")
        mWakeLock?.acquire((600*1000L /*10 minutes*/))
        super.onResume()
    }

    override fun onPause() {
        // Releases the lock only if it is still held; the timed lock may already have expired
        // after 10 minutes.
        if (mWakeLock?.isHeld == true) mWakeLock?.release()
        super.onPause()
    }


    protected fun isHasUsageStatsPermission(): Boolean{
        val appOpsManager = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), packageName)
        // True only for MODE_ALLOWED; any other mode, including the default one, counts as no
        // access.
        return mode == AppOpsManager.MODE_ALLOWED
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        try {
            // onPause normally releases the lock already; this check covers a lock that is still
            // held.
            if (mWakeLock != null && mWakeLock!!.isHeld) {
                mWakeLock?.release()
            }
        } catch (e: Exception){

        }
        super.onDestroy()
    }

}

/*
 * Runs at app startup through androidx.startup and initializes the AppLovin SDK with "max" as the
 * mediation provider. It returns true without waiting for initialization to finish.
 */
package com.fennotix.rock.file.explorer.manager.admob

import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import com.applovin.sdk.AppLovinSdk

class MaxInitialize :
    Initializer<Boolean> {
    val tag = MaxInitialize::class.java.simpleName
    override fun create(context: Context): Boolean {

        AppLovinSdk.getInstance(context).mediationProvider = "max"
        AppLovinSdk.initializeSdk(context) {
            Log.e("AppLovin", "初始化成功")

        }
        return true
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

}

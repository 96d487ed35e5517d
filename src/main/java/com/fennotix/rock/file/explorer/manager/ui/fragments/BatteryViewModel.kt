package com.fennotix.rock.file.explorer.manager.ui.fragments

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

/**
 * The latest ACTION_BATTERY_CHANGED broadcast, while someone observes it. The broadcast is sticky,
 * so the current state arrives as soon as observing starts.
 */
class BatteryViewModel(application: Application) : AndroidViewModel(application) {

    val batteryInfo_2: LiveData<Intent> = object : LiveData<Intent>() {
        private val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                value = intent
            }
        }

        override fun onActive() {
            getApplication<Application>()
                .registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        }

        override fun onInactive() {
            getApplication<Application>().unregisterReceiver(receiver)
        }
    }
}

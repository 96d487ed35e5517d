package com.fennotix.rock.file.explorer.manager.file_operations.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Works out foreground and background state by counting started activities across the whole
 * application.
 */
object AppStateHelper {
    interface OnStateChangedListener {
        fun onChange2Front()
        fun onChange2Background()
        fun onCurrentActivityChanged(activity: Activity?)
        fun onCurrentActivityDestroyed()
    }

    private var mOnStateChangedListener: OnStateChangedListener? = null

    /**
     * Registers an activity lifecycle callback to monitor app foreground/background state.
     * @param application Application instance
     * @param listener Listener for app state changes
     */
    fun registerAppState(application: Application, listener: OnStateChangedListener) {
        // Only one listener is kept, and a later call replaces it.
        mOnStateChangedListener = listener
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    /**
     * Unregisters the activity lifecycle callback.
     * @param application Application instance
     */
    fun unregisterAppState(application: Application) {
        application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    /**
     * Number of activities started but not yet stopped. Going from 0 to 1 means the app came to
     * the front, and going from 1 to 0 means it went to the background.
     */
    private var activityCount = 0
    private val activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks =
        object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Do nothing
            }

            // Also reported from onActivityStarted, so the listener sees the same activity twice
            // on each launch.
            override fun onActivityResumed(activity: Activity) {
                // Notify the listener of the current activity
                mOnStateChangedListener?.onCurrentActivityChanged(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                // Do nothing
            }

            override fun onActivityStarted(activity: Activity) {
                // First activity in foreground
                activityCount++
                if (activityCount == 1) {
                    mOnStateChangedListener?.onChange2Front()
                }
                mOnStateChangedListener?.onCurrentActivityChanged(activity)
            }

            override fun onActivityStopped(activity: Activity) {
                // Last activity in background
                activityCount--
                if (activityCount == 0) {
                    mOnStateChangedListener?.onChange2Background()
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                // Do nothing
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Which activity was destroyed is not passed on.
                mOnStateChangedListener?.onCurrentActivityDestroyed()
            }
        }
}

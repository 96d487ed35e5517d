/*
 * Shows a push-style card whose title, button text, tip and icon depend on an integer type.
 * Tapping the button or the background launches a scanning screen. Callers build the launch intent
 * with generateIntent, passing the type and a source string that some types format into the tip or
 * parse as a number. findViews runs once in onCreate to fill the card and attach the listeners.
 * onActiveButtonClicked then picks the MemoryScanningActivity mode, and push2Main starts it above
 * MainActivity.
 */
package com.fennotix.rock.file.explorer.manager.assist.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.file_operations.setting.AppSettingManager
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils
import com.fennotix.rock.file.explorer.manager.ui.activities.BaseNotifyActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.MainActivity
import com.fennotix.rock.file.explorer.manager.ui.activities.MemoryScanningActivity

class TopNotificationActivity : BaseNotifyActivity() {

    companion object {

        private const val TYPE = "type"
        private const val SOURCE = "source"

        /**
         * FLAG_ACTIVITY_NEW_TASK lets this intent be started from a context that is not an
         * activity.
         */
        fun generateIntent(context: Context, type: Int, source: String = ""): Intent {
            val intent = Intent(context, TopNotificationActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            intent.putExtra(TYPE, type)
            intent.putExtra(SOURCE, source)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.notification_custom_push)
        findViews()
    }

    private fun findViews() {
        // A missing type falls back to 1, the file-cleanup card, and a missing source falls back
        // to an empty string.
        val type = intent.getIntExtra(TYPE, 1)
        val source = intent.getStringExtra(SOURCE) ?: ""
        val tv_button = findViewById<TextView>(R.id.tv_button)

        // The button and the whole root view trigger the same action; only the cancel view closes
        // without launching anything.
        tv_button.setOnClickListener {
            onActiveButtonClicked(type, source)
        }

        findViewById<View>(R.id.root).setOnClickListener {
            onActiveButtonClicked(type, source)
        }

        findViewById<View>(R.id.tv_push_cancel).setOnClickListener {
            releaseActivity()
        }

        val title = findViewById<TextView>(R.id.tv_push_title)
        val tips = findViewById<TextView>(R.id.text_view_tips)
        val iv_notice_icon = findViewById<ImageView>(R.id.iv_notice_icon)
        // Types 2, 6 and 9 need source to be an integer string, since toInt() throws otherwise.
        // For example, type 2 with source "35" formats 35 into the boost tip. Types 1 and 4 insert
        // source as text, types 5, 7 and 8 ignore it, and any other type keeps the layout's
        // default texts and icon.
        when (type) {

            1 -> {
                title.text = getString(R.string.text_push_file_cleanup)
                tv_button.setText(R.string.deep_clean_btn_clean)
                tips.text = Html.fromHtml(String.format(getString(R.string.text_notification_card_clean_tip), source))
                iv_notice_icon.setImageResource(R.drawable.clean_push)
            }
            2 -> {
                title.text = getString(R.string.text_phone_booster)
                tv_button.setText(R.string.label_optimize)
                tips.text = Html.fromHtml(String.format(getString(R.string.text_notification_card_boost_tip), source.toInt()))
                iv_notice_icon.setImageResource(R.drawable.antivirus_push)
            }
            4 -> {
                title.text = getString(R.string.text_push_file_cleanup)
                tv_button.setText(R.string.label_optimize)
                tips.text = Html.fromHtml(String.format(getString(R.string.text_notification_card_cool_cpu_tip), source))
                iv_notice_icon.setImageResource(R.drawable.ic_android_temperature_genie)
            }

            5 -> {
                title.text = getString(R.string.security)
                tv_button.setText(R.string.deep_clean_btn_scan)
                tips.setText(R.string.text_notification_card_antivirus_tip)
                iv_notice_icon.setImageResource(R.drawable.antivirus_push)
            }
            6 -> {
                title.text = getString(R.string.text_charging_improver)
                tv_button.setText(R.string.label_optimize)
                tips.text = Html.fromHtml(String.format(getString(R.string.text_notification_card_charging_tip), source.toInt()))
                iv_notice_icon.setImageResource(R.drawable.battery_push)
            }
            7 -> {
                title.text = getString(R.string.text_push_file_cleanup)
                tv_button.setText(R.string.deep_clean_btn_clean)
                tips.text = getString(R.string.text_push_uninstalled_content)
                iv_notice_icon.setImageResource(R.drawable.clean_push)
            }
            8 -> {
                title.text = getString(R.string.text_push_file_cleanup)
                tv_button.setText(R.string.deep_clean_btn_clean)
                tips.text = getString(R.string.text_push_installed_content)
                iv_notice_icon.setImageResource(R.drawable.clean_push)
            }
            9 -> {
                title.text = getString(R.string.text_charging_improver)
                tv_button.setText(R.string.label_optimize)
                tips.text = Html.fromHtml(String.format(getString(R.string.text_push_battery_content), source.toInt()))
                iv_notice_icon.setImageResource(R.drawable.clean_push)
            }
        }
    }


    /**
     * Types 2, 5, 6 and 9 parse source as an integer for MemoryScanningActivity, so type 5 also
     * needs a numeric source even though its card ignores it. Those types and type 4 set the
     * control_group_is_push flag and mark the intent onGoing, and types 5, 6 and 9 also save the
     * charging notification time. All other types, including 1, 7 and 8, open the clean mode with
     * neither extra step.
     */
    private fun onActiveButtonClicked(type: Int, source: String) {
        val intent: Intent
        when (type) {
            2 -> {
                intent = MemoryScanningActivity.generateIntent(this, "memory", source.toInt())
                KVUtils.get()?.putBoolean("control_group_is_push", true)
                intent.putExtra("onGoing", true)
            }
            4 -> {
                KVUtils.get()?.putBoolean("control_group_is_push", true)
                intent = MemoryScanningActivity.generateIntent(this, "cpu")
                intent.putExtra("onGoing", true)
                push2Main(intent)
                return
            }
            5, 6 -> {
                KVUtils.get()?.putBoolean("control_group_is_push", true)
                AppSettingManager.saveLastNotificationChargingTime()
                intent = MemoryScanningActivity.generateIntent(this, "battery", source.toInt())
                intent.putExtra("onGoing", true)
            }
            9 -> {
                KVUtils.get()?.putBoolean("control_group_is_push", true)
                AppSettingManager.saveLastNotificationChargingTime()
                intent = MemoryScanningActivity.generateIntent(this, "battery", source.toInt())
                intent.putExtra("onGoing", true)
            }
            else -> {
                intent = MemoryScanningActivity.generateIntent(this, "clean")
            }
        }
        push2Main(intent)
    }

    /**
     * MainActivity is placed under the target so that Back from it lands on the main screen.
     * releaseActivity is then called, as the cancel button does.
     */
    private fun push2Main(intent: Intent) {
        startActivities(arrayOf(Intent(this, MainActivity::class.java), intent))
        releaseActivity()
    }
}

/*
 * Settings about screen. Back finishes it, two text views open the privacy policy and terms of use
 * pages through launchUrl, and a page-exposure event is logged.
 */
package com.fennotix.rock.file.explorer.manager.ui.activities

import android.os.Bundle
import com.fennotix.rock.file.explorer.manager.assist.AppEvent
import com.fennotix.rock.file.explorer.manager.databinding.ActivityAboutBinding
import com.fennotix.rock.file.explorer.manager.ui.activities.superclasses.BaseActivity

class AboutActivity : BaseActivity<ActivityAboutBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding?.apply {
            back.setOnClickListener {
                finish()
            }
            tvClickPp.setOnClickListener {
                launchUrl("https://legal.example/Privacy_Policy.html")
            }
            tvClickTs.setOnClickListener {
                launchUrl("https://legal.example/Terms_of_Use.html")
            }
        }
        // Sent after the listeners are set, on every onCreate, including recreation.
        AppEvent.sendPageExpose("setting_about")
    }

}

/*
 * Lets the user type feedback and an email address and keeps a live character count under the
 * description. On send it checks both fields and clears them only when the check passes.
 */
package com.fennotix.rock.file.explorer.manager.ui.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.fennotix.rock.file.explorer.manager.databinding.ActivityFeedbackBinding
import com.fennotix.rock.file.explorer.manager.ui.activities.superclasses.BaseActivity
import java.util.regex.Pattern

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding?.run {
            back.setOnClickListener { finish() }
            showSoftInputFromWindow(this@FeedbackActivity, etDescription)
            etDescription.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    editable: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    editable?.let {
                        // Shows the current length against 500, so 37 characters give "37/500".
                        // The count changes only when the listener gets a non-null sequence.
                        tvNum.text = "${editable.length}/500"
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
            tvFeedbackSend.setOnClickListener {
                val details = etDescription.text.toString()
                val email = etEmail.text.toString()
                val r = details.isNotEmpty() && email.isNotEmpty() && Pattern.matches(
                    "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$",
                    email
                )
                // When the check fails nothing happens, and both fields keep their text.
                if (r) {
                    etDescription.text.clear()
                    etEmail.text.clear()
                }
            }
        }

    }
}

/*
 * Builds and shows a new review prompt on each call. It inflates the layout and places it in a
 * dialog styled dialog_ads. Each of its three clickable views dismisses the dialog before leaving
 * for its target, so the dialog never stays open behind the next screen.
 */
package com.fennotix.rock.file.explorer.manager.utils

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.databinding.ReviewDialogBinding
import com.fennotix.rock.file.explorer.manager.ui.activities.FeedbackActivity

/**
 * Asks for a review: the good face and the button open this app's store page, the bad face the
 * feedback screen.
 */
class ReviewDialog {
    fun showOtherDialog(context: Context) {
        val binding = ReviewDialogBinding.inflate(LayoutInflater.from(context))
        val dialog = Dialog(context, R.style.dialog_ads)
        dialog.setContentView(binding.root)
        val toStore = View.OnClickListener {
            dialog.dismiss()
            CheckUpdateUtils.jumpToGooglePlay(context, context.packageName)
        }
        binding.reviewGood.setOnClickListener(toStore)
        binding.adsPayDialogBtn.setOnClickListener(toStore)
        binding.reviewBad.setOnClickListener {
            dialog.dismiss()
            // NEW_TASK lets this start succeed when context is not an Activity, such as an
            // application context.
            context.startActivity(
                Intent(context, FeedbackActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        dialog.show()
    }
}

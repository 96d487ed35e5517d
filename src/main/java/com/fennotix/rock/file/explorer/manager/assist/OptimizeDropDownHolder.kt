/*
 * Builds the drop-down card row. When the holder is created, it finds the Lottie view and its
 * clickable container, loads the bundled drop-down animation asset and starts playing it right
 * away, not on bind. It then sends container taps to the optional listener; if the listener is
 * null, taps do nothing.
 */
package com.fennotix.rock.file.explorer.manager.assist

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.ui.activities.texteditor.OptimizeSuccessRecycleAdapter

class OptimizeDropDownHolder(itemView: View, listener: OptimizeSuccessRecycleAdapter.OnOptimizeCardClickListener?) : RecyclerView.ViewHolder(itemView) {
    val lottieAnimationView: LottieAnimationView
    val dropDownLv: ConstraintLayout

    init {
        lottieAnimationView = itemView.findViewById(R.id.dropDownLottie)
        dropDownLv = itemView.findViewById(R.id.dropDownLv)
        lottieAnimationView.setAnimation("lottie_success_view_drop_down/data.json")
        lottieAnimationView.playAnimation()
        dropDownLv.setOnClickListener { v: View? ->
            if (listener != null) {
                // The fixed argument 6 is the only value this holder ever passes to the listener.
                listener.onItemClicked(6)
            }
        }
    }
}

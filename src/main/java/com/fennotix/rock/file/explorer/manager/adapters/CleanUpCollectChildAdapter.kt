/*
 * Binds one garbage-type group row in a node tree list: title, size, arrow, check box and a
 * scan-state icon. On each bind, convert swaps in a fresh attach listener on the scan icon and
 * then calls dealScanStatus. That listener re-applies the scan state on attach and cancels the
 * holder's pending job on detach. Check choices go to a map in the companion, so every instance
 * and currentCleanStatus see the same values.
 */
package com.fennotix.rock.file.explorer.manager.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.application.AppConfig
import com.fennotix.rock.file.explorer.manager.bean.CleanTypeNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.HashMap

/**
 * Draws one clean-type row. Check states live in a map shared by all instances and keyed by the
 * group's place among the groups, which is its garbage type.
 */
class CleanUpCollectChildAdapter(private val mContext: Context) : BaseNodeProvider() {

    /**
     * Read only by onClick; when false, taps never expand or collapse a group.
     */
    private var canBeExpanded = true

    /**
     * Holds at most one timed scan job per holder. dealScanStatus cancels the old job before
     * choosing a new one, and detaching the status view cancels it too.
     */
    private val mScanJobs: MutableMap<BaseViewHolder, Job> = HashMap()

    /**
     * Returns the companion map itself, not a copy, so a write through it changes what every
     * instance shows on its next bind.
     */
    val currentCleanStatus: MutableMap<Int, Boolean>
        get() = mCleanStatus

    override val itemViewType: Int
        get() = 0
    override val layoutId: Int
        get() = R.layout.item_clean_type

    /**
     * Takes effect on the next tap; rows already shown are not redrawn.
     */
    fun setCanBeExpanded(canBeExpanded: Boolean) {
        this.canBeExpanded = canBeExpanded
    }

    override fun convert(holder: BaseViewHolder, data: BaseNode) {
        val typeNode = data as CleanTypeNode
        // The tag holds the listener added on this holder's previous bind. Removing it keeps one
        // listener per view; otherwise each rebind would add another that re-applies an older
        // node's state.
        if (holder.getView<View>(R.id.scan_status).tag != null) {
            holder.getView<View>(R.id.scan_status).removeOnAttachStateChangeListener(
                holder.getView<View>(R.id.scan_status).tag as View.OnAttachStateChangeListener)
        }

        // Re-apply the scan state whenever the recycled view is attached again
        val onAttachStateChangeListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Reads the node's state at attach time, so a change made while the row was off
                // screen shows when it comes back.
                dealScanStatus(holder, typeNode.mGarbageScanState)
            }

            override fun onViewDetachedFromWindow(v: View) {
                mScanJobs.remove(holder)?.cancel()
            }
        }
        holder.getView<View>(R.id.scan_status).addOnAttachStateChangeListener(onAttachStateChangeListener)
        holder.getView<View>(R.id.scan_status).tag = onAttachStateChangeListener
        holder.setText(R.id.fun_name, typeNode.mCleanTypeTitle)
        holder.setImageDrawable(R.id.up_down_arrow, if (typeNode.isExpanded) ContextCompat.getDrawable(mContext, R.drawable.icon_up) else ContextCompat.getDrawable(mContext, R.drawable.icon_down))
        holder.setText(R.id.garbage_size, typeNode.mGarbageSize)
        // Every bind shows the stored check state, defaulting to selected like the true defaults
        // seeded for types 0 to 4. Child rows of an expanded group above do not shift the type.
        val type = getAdapter()!!.data.filterIsInstance<CleanTypeNode>().indexOf(typeNode)
        holder.getView<View>(R.id.clean_check).isSelected = mCleanStatus[type] ?: true
        holder.getView<View>(R.id.layout_fun_type_container).background = obtainBackGroundDrawable(typeNode.mBackGroundType)
        val mCleanCheck = holder.getView<RadioButton>(R.id.clean_check)
        // The handler captures type from this bind, so each tap flips the view and writes under
        // that key without any rebind.
        mCleanCheck.setOnClickListener { view ->
            if (view.isSelected) {
                view.isSelected = false
                mCleanStatus[type] = false
            } else {
                view.isSelected = true
                mCleanStatus[type] = true
            }
        }
        dealScanStatus(holder, typeNode.mGarbageScanState)
    }

    /**
     * State -1 shows size and check, 1 spins the loading icon, and 2 shows the completion icon.
     * Any other value stops the animation and hides the icon while keeping its space, leaving size
     * and check as before.
     */
    internal fun dealScanStatus(helper: BaseViewHolder, mGarbageScanState: Int) {
        mScanJobs.remove(helper)?.cancel()
        when (mGarbageScanState) {
            -1 -> {
                helper.getView<View>(R.id.garbage_size).visibility = View.VISIBLE
                helper.getView<View>(R.id.clean_check).visibility = View.VISIBLE
                helper.getView<View>(R.id.scan_status).visibility = View.GONE
            }
            1 -> {
                helper.getView<View>(R.id.scan_status).visibility = View.VISIBLE
                helper.getView<View>(R.id.clean_check).visibility = View.GONE
                helper.getView<View>(R.id.garbage_size).visibility = View.GONE
                // Only rows whose title equals the advertising-spam or useless-package string get
                // a timed job. Other rows keep spinning until they are rebound with state 2.
                if (helper.getView<TextView>(R.id.fun_name).text == context.getString(R.string.text_advertising_spam) ||
                        helper.getView<TextView>(R.id.fun_name).text == context.getString(R.string.text_useless_package)) {
                    // Dispatchers.Main posts this block, so it runs after the spinner below has
                    // started. It restarts the spinner, waits 1000 ms, then applies the same views
                    // as state 2.
                    mScanJobs[helper] = GlobalScope.launch(Dispatchers.Main) {
                        helper.getView<View>(R.id.scan_status).setBackgroundResource(R.mipmap.ic_loading)
                        val rotateAnimation = AnimationUtils.loadAnimation(helper.getView<View>(R.id.scan_status).context,
                                R.anim.scan_rotate_anim)
                        val lir = LinearInterpolator()
                        rotateAnimation.interpolator = lir
                        helper.getView<View>(R.id.scan_status).startAnimation(rotateAnimation)
                        delay(1000)
                        helper.getView<View>(R.id.scan_status).setBackgroundResource(R.mipmap.icon_completion)
                        helper.getView<View>(R.id.scan_status).clearAnimation()
                        helper.getView<View>(R.id.clean_check).visibility = View.GONE
                        helper.getView<View>(R.id.scan_status).visibility = View.VISIBLE
                        helper.getView<View>(R.id.garbage_size).visibility = View.GONE
                    }
                }
                helper.getView<View>(R.id.scan_status).setBackgroundResource(R.mipmap.ic_loading)
                val rotateAnimation = AnimationUtils.loadAnimation(helper.getView<View>(R.id.scan_status).context,
                        R.anim.scan_rotate_anim)
                val lir = LinearInterpolator()
                rotateAnimation.interpolator = lir
                helper.getView<View>(R.id.scan_status).startAnimation(rotateAnimation)
            }
            2 -> {
                helper.getView<View>(R.id.scan_status).setBackgroundResource(R.mipmap.icon_completion)
                helper.getView<View>(R.id.scan_status).clearAnimation()
                helper.getView<View>(R.id.clean_check).visibility = View.GONE
                helper.getView<View>(R.id.scan_status).visibility = View.VISIBLE
                helper.getView<View>(R.id.garbage_size).visibility = View.GONE
            }
            else -> {
                helper.getView<View>(R.id.scan_status).clearAnimation()
                helper.getView<View>(R.id.scan_status).visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Example: 3 gives up_triangle, 4 triangle_back, 5 down_triangle; 0 or any other value gives
     * null, which clears an earlier bind's background.
     */
    private fun obtainBackGroundDrawable(background: Int): Drawable? {
        val app = AppConfig.getInstance()
        when (background) {
            3 -> return ContextCompat.getDrawable(app, R.drawable.up_triangle)
            4 -> return ContextCompat.getDrawable(app, R.drawable.triangle_back)
            5 -> return ContextCompat.getDrawable(app, R.drawable.down_triangle)
            else -> {
            }
        }
        return null
    }

    override fun onClick(holder: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        val typeNode = data as CleanTypeNode
        // A group still scanning (state 1) cannot be toggled; position is the adapter position of
        // the tapped group.
        if (typeNode.mGarbageScanState != 1 && canBeExpanded) {
            val adapter = getAdapter()
            adapter?.expandOrCollapse(position)
        }
    }

    companion object {

        private val TAG = CleanUpCollectChildAdapter::class.java.simpleName

        /**
         * Shared by all instances for the life of the process; a key that is missing also reads as
         * selected in convert.
         */
        private val mCleanStatus: MutableMap<Int, Boolean> = HashMap()

        init {
            mCleanStatus[0] = true
            mCleanStatus[1] = true
            mCleanStatus[2] = true
            mCleanStatus[3] = true
            mCleanStatus[4] = true
        }
    }
}

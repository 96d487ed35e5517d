/*
 * Binds one row of a collapsible clean-category list: its title, size, expand arrow, background
 * shape, a check toggle and a scan-status spinner. convert adds an attach listener to the
 * scan_status view and stores it in the view's tag, so the next bind of the same recycled holder
 * can remove it first. dealScanStatus turns the node's scan-state code into view visibility and a
 * rotation animation, both at bind time and whenever the view is attached again. onClick refuses
 * to expand or collapse a row while it is scanning. Check toggles are written to a companion map
 * that every instance of the provider shares.
 */
package com.fennotix.rock.file.explorer.manager.adapters

import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.RadioButton

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.application.AppConfig
import com.fennotix.rock.file.explorer.manager.bean.CleanTypeNode

class GarbageTypeProvider : BaseNodeProvider() {

    companion object {
        private val TAG = GarbageTypeProvider::class.java.simpleName

        /**
         * Lives in the companion, so it is shared by every provider instance for the life of the
         * process. Keys are adapter positions and values say whether that row's check is on;
         * positions 0 to 4 start as true.
         */
        private val mCleanStatus = HashMap<Int, Boolean>()

        init {
            mCleanStatus[0] = true
            mCleanStatus[1] = true
            mCleanStatus[2] = true
            mCleanStatus[3] = true
            mCleanStatus[4] = true
        }
    }

    /**
     * While false, onClick returns early, so no row can expand or collapse.
     */
    private var canBeExpanded = true

    override fun convert(helper: BaseViewHolder, data: BaseNode) {

        val node = data as CleanTypeNode

        // The tag holds the listener added by an earlier bind of this holder. Removing it first
        // keeps one listener on the view; otherwise a recycled holder would collect listeners,
        // each tied to an older node.
        if (helper.getView<View>(R.id.scan_status).tag != null) {
            val tag = helper.getView<View>(R.id.scan_status).tag as View.OnAttachStateChangeListener
            helper.getView<View>(R.id.scan_status).removeOnAttachStateChangeListener(tag)
        }

        val onAttachStateChangeListener: View.OnAttachStateChangeListener =
            object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The state is read when the view attaches, not when it was bound, so a scan
                    // state changed on the node since binding is what gets applied.
                    node.mGarbageScanState?.let {
                        dealScanStatus(helper, it)
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {}
            }
        helper.getView<View>(R.id.scan_status)
            .addOnAttachStateChangeListener(onAttachStateChangeListener)
        helper.getView<View>(R.id.scan_status).tag = onAttachStateChangeListener

        helper.setText(R.id.fun_name, node.mCleanTypeTitle)

        helper.setImageDrawable(
            R.id.up_down_arrow, if (node.isExpanded) {
                //展开
                ContextCompat.getDrawable(AppConfig.getInstance(), R.drawable.icon_up)
            } else {
                ContextCompat.getDrawable(AppConfig.getInstance(), R.drawable.icon_down)
            }
        )

        helper.setText(
            R.id.garbage_size, node.mGarbageSize
        )

        // Every bind shows the check as selected; mCleanStatus is not read here.
        helper.getView<View>(R.id.clean_check).isSelected = true

        helper.getView<View>(R.id.layout_fun_type_container).background =
            obtainBackGroundDrawable(node.mBackGroundType)

        (helper.getView<View>(R.id.clean_check) as RadioButton).setOnClickListener {
            // The position is read at click time, so it matches the row's current place in the
            // adapter rather than its place when bound.
            val position = helper.absoluteAdapterPosition
            if (it.isSelected) {
                it.isSelected = false
                mCleanStatus[position] = false
            } else {
                it.isSelected = true
                mCleanStatus[position] = true
            }
        }
        // Applies the state right away; the attach listener covers later attaches of the view.
        dealScanStatus(helper, node.mGarbageScanState)
    }

    /**
     * State codes: 2 (finished) hides the spinner and shows the check and size. 1 (scanning) does
     * the reverse and starts a linear rotation. -1 (not started) shows the check and size and
     * hides the spinner without clearing any animation. Any other value leaves the views
     * unchanged.
     */
    fun dealScanStatus(helper: BaseViewHolder, state: Int) {
        when (state) {

            // scan finished
            2 -> {
                helper.getView<View>(R.id.scan_status).setBackgroundResource(R.mipmap.icon_completion)
                helper.getView<View>(R.id.scan_status).clearAnimation()
                helper.getView<View>(R.id.scan_status).visibility = View.GONE
                helper.getView<View>(R.id.clean_check).visibility = View.VISIBLE
                helper.getView<View>(R.id.garbage_size).visibility = View.VISIBLE
            }

            // scanning
            1 -> {

                helper.getView<View>(R.id.scan_status).visibility = View.VISIBLE
                helper.getView<View>(R.id.clean_check).visibility = View.GONE
                helper.getView<View>(R.id.garbage_size).visibility = View.GONE

                helper.getView<View>(R.id.scan_status)
                    .setBackgroundResource(R.drawable.brvah_sample_footer_loading)
                val mAnim: Animation = AnimationUtils.loadAnimation(
                    helper.getView<View>(R.id.scan_status).context, R.anim.scan_rotate_anim
                )
                mAnim.interpolator = LinearInterpolator()
                helper.getView<View>(R.id.scan_status).startAnimation(mAnim)
            }

            // not started
            -1 -> {
                helper.getView<View>(R.id.garbage_size).visibility = View.VISIBLE
                helper.getView<View>(R.id.clean_check).visibility = View.VISIBLE
                helper.getView<View>(R.id.scan_status).visibility = View.GONE
            }
        }
    }

    /**
     * Types 3, 4 and 5 map to the three triangle drawables. Types 1, 2 and any other value return
     * null, which removes the container's background when it is assigned.
     */
    private fun obtainBackGroundDrawable(backGroundType: Int): Drawable? {
        val drawable: Drawable?
        when (backGroundType) {
            1 -> drawable = null
            2 -> drawable = null
            3 -> drawable =
                ContextCompat.getDrawable(AppConfig.getInstance(), R.drawable.up_triangle)
            4 -> drawable =
                ContextCompat.getDrawable(AppConfig.getInstance(), R.drawable.triangle_back)
            5 -> drawable =
                ContextCompat.getDrawable(AppConfig.getInstance(), R.drawable.down_triangle)
            else -> drawable = null
        }
        return drawable
    }

    /**
     * Does nothing when the node's scan state is 1 or canBeExpanded is false. Otherwise it asks
     * the owning adapter, if there is one, to toggle the child nodes under this position.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        // no expanding while scanning
        if ((data as CleanTypeNode).mGarbageScanState == 1 || !canBeExpanded) {
            return
        }
        //点击图标收缩或打开子节点
        getAdapter()?.let { adapter ->
            adapter.expandOrCollapse(position)
        }
    }

    override val itemViewType get() = 0

    override val layoutId get() = R.layout.recycler_item_clean_type

}

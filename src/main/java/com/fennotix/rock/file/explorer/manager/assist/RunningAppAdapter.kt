/*
 * Shows a checkable list of apps in a RecyclerView and keeps a parallel list of Boolean flags, one
 * per app at the same index. Replacing the list, selecting all, clearing all and tapping a row's
 * checkbox each rewrite those flags and then report the checked count back to the host screen. The
 * count is sent only when the context is a MemoryBoostActivity. Rows show nothing useful until
 * setRunningAppList has been given a non-empty list.
 */
package com.fennotix.rock.file.explorer.manager.assist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.bean.AppInfo
import com.fennotix.rock.file.explorer.manager.file_operations.utils.LogTracer
import com.fennotix.rock.file.explorer.manager.ui.activities.MemoryBoostActivity

class RunningAppAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val runningAppList = arrayListOf<AppInfo>()
    /**
     * Holds one flag per entry of runningAppList, at the same index; each path that changes the
     * app list rebuilds it, so both sizes match when rows are bound.
     */
    private val checkList = arrayListOf<Boolean>()

    companion object {
        private val TAG = RunningAppAdapter::class.java.simpleName
    }

    fun setRunningAppList(list: ArrayList<AppInfo>) {
        // An empty input is ignored, so the previous apps and their selection stay on screen and
        // the activity is not told of any change.
        if (list.isEmpty()) {
            LogTracer.print(TAG, "setRunningAppList")
            return
        }

        runningAppList.clear()
        runningAppList.addAll(list)
        resetCheckList()
        notifyDataSetChanged()
        notifyActivity()
    }

    /**
     * Marks every app as checked, so a freshly set list starts fully selected.
     */
    private fun resetCheckList() {
        checkList.clear()
        for (elm in runningAppList) {
            checkList.add(true)
        }
    }

    fun selectAllApps() {
        resetCheckList()
        notifyDataSetChanged()
        notifyActivity()
    }

    fun unselectAllApps() {
        checkList.clear()
        for (elm in runningAppList) {
            checkList.add(false)
        }
        notifyDataSetChanged()
        notifyActivity()
    }

    /**
     * Returns the adapter's own list rather than a snapshot, so later taps show up in it; index i
     * belongs to the app at position i.
     */
    fun getCheckAppList(): List<Boolean> {
        return checkList
    }

    inner class RunningAppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageViewIcon: ImageView = itemView.findViewById(R.id.image_view_app_icon)
        val textViewAppName: TextView = itemView.findViewById(R.id.text_view_app_name)
        val checkBox: CheckBox = itemView.findViewById(R.id.check_box)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.recycler_item_running_app, parent, false)
        return RunningAppViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is RunningAppViewHolder) {
            LogTracer.print(TAG, "onBindViewHolder, holder is not RunningAppViewHolder!")
            return
        }

        // Guards against a bind for a row beyond the current list, which would otherwise throw on
        // the lookups below.
        if (position < 0 || position >= runningAppList.size || runningAppList.isEmpty()) {
            LogTracer.print(TAG, "onBindViewHolder, position = $position, runningAppList.size = ${runningAppList.size}, out of bound!")
            return
        }

        val elm = runningAppList[position]
        holder.checkBox.isChecked = checkList[position]
        holder.textViewAppName.text = elm.mAppName
        holder.imageViewIcon.setImageDrawable(elm.mAppIcon)
        // A tap flips the stored flag and sets the box from it, keeping view and data in
        // agreement; a true flag at position 3 becomes false and the box is unchecked.
        holder.checkBox.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (v == null) {
                    return
                }

                if (v !is CheckBox) {
                    return
                }

                val isChecked = checkList[position]
                v.isChecked = !isChecked
                // Removing and reinserting at the same index keeps the list's size and order while
                // replacing one flag.
                checkList.removeAt(position)
                checkList.add(position, !isChecked)
                notifyActivity()
            }
        })
    }

    override fun getItemCount(): Int {
        return runningAppList.size
    }

    /**
     * Flags [true, false, true] report 2; hosts other than MemoryBoostActivity get no callback.
     */
    private fun notifyActivity() {
        if (context is MemoryBoostActivity) {
            context.onCheckedCountChanged(checkList.count { it })
        }
    }
}

/*
 * Feeds a RecyclerView with one header row followed by one row per flagged app, shifting app
 * positions by one to make room for the header. The header shows singular or plural texts for the
 * flagged-app count and the scanned-app count. Each app row shows an icon, a name and an uninstall
 * button, which hands the package name to the hosting screen when the context is an
 * AntivirusAlertActivity. Callers set the scanned count and the list, then call refreshData after
 * an uninstall to drop the app that is gone and redraw.
 */
package com.fennotix.rock.file.explorer.manager.assist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.bean.AppInfo
import com.fennotix.rock.file.explorer.manager.file_operations.utils.LogTracer
import com.fennotix.rock.file.explorer.manager.ui.activities.AntivirusAlertActivity

class AntivirusAlertAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Stays 0 until a positive count is set, so the header then shows the plural text with "0".
   */
  private var scannedAppCount = 0
  private val alertAppList: ArrayList<AppInfo> = ArrayList()

  /**
   * Zero or negative counts are ignored and the earlier value is kept; no redraw is requested
   * here, so the header changes only on its next bind.
   */
  fun setScannedAppCount(scannedAppCount: Int) {
    if (scannedAppCount <= 0) {
      return
    }
    this.scannedAppCount = scannedAppCount
  }

  /**
   * An empty list is ignored, keeping the previous rows on screen; a non-empty one is copied into
   * the adapter's own list, so later changes to the caller's list do not show up.
   */
  fun setAlertAppList(list: ArrayList<AppInfo>) {
    if (list.isEmpty()) {
      LogTracer.print(TAG, "setRunningAppList")
      return
    }
    alertAppList.clear()
    alertAppList.addAll(list)
    notifyDataSetChanged()
  }

  /**
   * Removes at most the first listed app that is no longer installed. The break right after remove
   * is needed because the for-each iterator would throw on its next step once the list has been
   * changed.
   */
  fun refreshData() {
    for (appInfo in alertAppList) {
      val packageName = appInfo.mAppPackageName
      if (!CommonUtil.isAppInstalled(context, packageName)) {
        alertAppList.remove(appInfo)
        break
      }
    }
    notifyDataSetChanged()
  }

  fun isAlertAppListEmpty(): Boolean {
    return alertAppList.isEmpty()
  }

  /**
   * i is the view type from getItemViewType; TYPE_HEADER gets the header layout and every other
   * value gets the app layout.
   */
  override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
    var holder: RecyclerView.ViewHolder
    if (i == TYPE_HEADER) {
      val view = LayoutInflater.from(context).inflate(R.layout.item_antivirus_alert_header, parent, false)
      holder = HeaderViewHolder(view)
    } else {
      val view = LayoutInflater.from(context).inflate(R.layout.item_antivirus_alert_app, parent, false)
      holder = AlertAppViewHolder(view)
    }
    return holder
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
    // Valid positions run from 0 to size, because getItemCount adds one for the header; with 3
    // apps, positions 0..3 are bound.
    if (i < 0 || i > alertAppList.size) {
      LogTracer.print(TAG, "onBindViewHolder, position = " + i
          + ", alertAppList.size = " + alertAppList.size
          + ", out of bound!")
      return
    }

    if (holder is HeaderViewHolder) {
      holder.textViewVirusCount.text = obtainVirusCountTextInHeader()
      holder.textViewTotalCount.text = obtainScannedAppCountTextInHeader()
    } else if (holder is AlertAppViewHolder) {
      // Guards against index -1 if an app holder were ever bound at the header position.
      if (i == 0) {
        return
      }

      // position 0 is the header, so app items are shifted by one
      val info = alertAppList[i - 1]
      holder.imageViewIcon.setImageDrawable(info.mAppIcon)
      holder.textViewAppName.text = info.mAppName
      holder.viewBtnUninstall.setOnClickListener { view ->
        if (context is AntivirusAlertActivity) {
          // A null package name leaves the button doing nothing.
          info.mAppPackageName?.let {
            context.uninstallApp(it)
          }
        }
      }
    }
  }

  /**
   * Exactly one app uses the fixed singular string; any other count, including 0, is inserted as
   * text into the plural string, so 3 apps puts "3" into it.
   */
  private fun obtainVirusCountTextInHeader(): String {
    val count = alertAppList.size
    return if (count == 1) {
      context.getString(R.string.text_alert_antivirus_risky_app_count_singular)
    } else {
      String.format(context.getString(R.string.text_alert_antivirus_risky_app_count_plural),
          count.toString())
    }
  }

  private fun obtainScannedAppCountTextInHeader(): String {
    return if (scannedAppCount == 1) {
      context.getString(R.string.text_alert_antivirus_scanned_app_total_count_singular)
    } else {
      String.format(context.getString(R.string.text_alert_antivirus_scanned_app_total_count_plural),
          scannedAppCount.toString())
    }
  }

  override fun getItemCount(): Int {
    // The extra row is the header, so even an empty list still shows one row.
    return alertAppList.size + 1
  }

  override fun getItemViewType(position: Int): Int {
    return if (position == 0) {
      TYPE_HEADER
    } else {
      TYPE_APP
    }
  }

  inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val textViewVirusCount: TextView = itemView.findViewById(R.id.text_view_virus_count)
    val textViewTotalCount: TextView = itemView.findViewById(R.id.text_view_total_count)
  }

  inner class AlertAppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val imageViewIcon: ImageView = itemView.findViewById(R.id.image_view_app_icon)
    val textViewAppName: TextView = itemView.findViewById(R.id.text_view_app_name)
    val viewBtnUninstall: View = itemView.findViewById(R.id.image_view_uninstall_app)
  }

  companion object {
    private val TAG = AntivirusAlertAdapter::class.java.simpleName
    /**
     * These codes only need to differ from each other; getItemViewType returns them and
     * onCreateViewHolder tests for TYPE_HEADER.
     */
    private const val TYPE_HEADER = 12345
    private const val TYPE_APP = 12346
  }
}

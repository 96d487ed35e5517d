/*
 * View holder for an uninstall card that looks up a progress bar, four app icon slots, a label, a
 * button and a container.
 */
package com.fennotix.rock.file.explorer.manager.assist

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.adapters.DeepCleanRecycleAdapter

class AppUninstallHolder(itemView: View, listener: DeepCleanRecycleAdapter.OnTypeClickListener?) : RecyclerView.ViewHolder(itemView) {
  val mProgressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
  val mAppIcon1: ImageView = itemView.findViewById(R.id.app_icon1)
  val mAppIcon2: ImageView = itemView.findViewById(R.id.app_icon2)
  val mAppIcon3: ImageView = itemView.findViewById(R.id.app_icon3)
  val mAppIcon4: ImageView = itemView.findViewById(R.id.app_icon4)
  val mUnInstallText: TextView = itemView.findViewById(R.id.text_view_uninstall)
  val mBtnUnInstall: TextView = itemView.findViewById(R.id.btn_un_install)
  val mAppUninstallContainer: ConstraintLayout = itemView.findViewById(R.id.app_uninstall_container)

  init {
    // The button and the container both send the same code, 2, so the listener cannot tell which
    // one was tapped. With a null listener, taps do nothing.
    mBtnUnInstall.setOnClickListener { if (listener != null) listener.onItemClicked(2) }
    mAppUninstallContainer.setOnClickListener { if (listener != null) listener.onItemClicked(2) }
  }
}

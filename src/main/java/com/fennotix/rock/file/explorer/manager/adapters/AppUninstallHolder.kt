package com.fennotix.rock.file.explorer.manager.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * This holder binds no views of its own, and its constructor is not public.
 */
class AppUninstallHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {}

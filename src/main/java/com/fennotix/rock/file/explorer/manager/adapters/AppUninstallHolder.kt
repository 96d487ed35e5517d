package com.fennotix.rock.file.explorer.manager.adapters

import androidx.recyclerview.widget.RecyclerView

/**
 * This holder has no item view, and its constructor is not public.
 */
class AppUninstallHolder protected constructor() : RecyclerView.ViewHolder(null) {}

/*
 * Bare RecyclerView holder that adds no views or behaviour of its own.
 */
package com.fennotix.rock.file.explorer.manager.adapters.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

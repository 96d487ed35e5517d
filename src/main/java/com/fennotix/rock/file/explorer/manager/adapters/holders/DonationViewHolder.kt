/*
 * Bare holder for a donation row; its constructor is protected.
 */
package com.fennotix.rock.file.explorer.manager.adapters.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DonationViewHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView)

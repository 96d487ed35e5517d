package com.fennotix.rock.file.explorer.manager.adapters.holders

import androidx.recyclerview.widget.RecyclerView

class DonationViewHolder protected constructor() : RecyclerView.ViewHolder(null)

/*
 * Shows a small grid preview of recent files for the tools fragment. The constructor wraps each
 * element in a ListItem and builds a RecyclerPreloadModelProvider from the elements' icon data.
 * onBindViewHolder then fills only positions 0 to 3, and the fourth card shows how many more items
 * exist. File types 8 and 14 load rounded thumbnails through the preload provider, with a
 * broken-image fallback. Other types load their icon image and get a background colour chosen by
 * file type. Tapping any card calls the fragment's quickAccesses.
 */
package com.fennotix.rock.file.explorer.manager.assist

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.adapters.data.IconDataParcelable
import com.fennotix.rock.file.explorer.manager.adapters.data.LayoutElementParcelable
import com.fennotix.rock.file.explorer.manager.adapters.glide.RecyclerPreloadModelProvider
import com.fennotix.rock.file.explorer.manager.ui.fragments.ToolsFragment

class RecentAdapter(private val frag: ToolsFragment, private val mContext: Context, list: ArrayList<LayoutElementParcelable>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Refilled by setItems; its size sets getItemCount and the "+N" count on the fourth card.
     */
    private val itemsDigested = ArrayList<ListItem>()
    /**
     * The only view type reported; getItemViewType returns it for every position.
     */
    var TYPE_ITEM = 0
        private set
    private var mInflater: LayoutInflater? = null
    /**
     * Built in setItems, and showRoundedThumbnail asserts it is non-null, so setItems must run
     * first.
     */
    private var RRPmodelProvider: RecyclerPreloadModelProvider? = null

    init {
        // Must be set before any view holder is created, because onCreateViewHolder dereferences
        // it with !!.
        mInflater = LayoutInflater.from(mContext)
        setItems(list)
    }

    private fun setItems(list: ArrayList<LayoutElementParcelable>) {
        if (itemsDigested.size > 0) itemsDigested.clear()
        val tmpList: ArrayList<IconDataParcelable> = ArrayList(itemsDigested.size)
        for (te in list) {
            // isBack decides the ListItem type: true gives specialType 4, false gives 0.
            itemsDigested.add(ListItem(te.isBack, te))
            val icD = te.iconData
            // Only elements with icon data reach the preload provider, so its list can be shorter
            // than itemsDigested.
            if (icD != null) tmpList.add(icD)
        }
        val len = itemsDigested.size
        for (i in 0 until len) itemsDigested[i].setAnimate(false)
        RRPmodelProvider = RecyclerPreloadModelProvider(frag, tmpList, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = mInflater!!.inflate(R.layout.item_recent_grid, parent, false)
        return ItemRecentViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, p: Int) {
        // Positions above 3 are still counted and inflated but get no binding here.
        if (holder is ItemRecentViewHolder && p <= 3) {
            if (itemsDigested.size > 4 && p == 3) {
                // Example: with 10 items, position 3 shows "6+" (10 - 4).
                holder.num.text = (itemsDigested.size - 4).toString() + "+"
            }
            val ld = itemsDigested[p].elem
            // Cancels any pending Glide load on a recycled view, so an older request cannot finish
            // into this cell.
            Glide.with(frag).clear(holder.genericIcon)
            holder.iconLayout.setOnClickListener {
                frag.quickAccesses()
            }
            holder.genericIcon.visibility = View.VISIBLE
            // File types 8 and 14 get thumbnails, everything else a plain icon
            if (ld!!.filetype == 8 || ld.filetype == 14) {
                // getBoolean always returns true, so types 8 and 14 always take the thumbnail
                // path.
                if (getBoolean("showThumbs")) {
                    showRoundedThumbnail(holder, ld.iconData)
                } else {
                    holder.genericIcon.setImageResource(if (ld.filetype == 8) R.drawable.ic_doc_image else R.drawable.ic_play_circle_outline_white_36dp)
                }
            } else {
                // Non-thumbnail types load their icon image at a fixed 62x62 size.
                Glide.with(frag).load(ld.iconData.image).override(62, 62).into(holder.genericIcon)
            }
            if (holder.genericIcon.visibility == View.VISIBLE) {
                val vT = holder.genericIcon
                // Directories get the blue background whatever their file type.
                if (ld.isDirectory) {
                    vT.setBackgroundColor(contextColor(R.color.accent_light_blue))
                } else {
                    // Because showThumbs reads as true, types 0, 14 and 8 set no colour here and
                    // leave the existing background untouched.
                    when (ld.filetype) {
                        -1 -> vT.setBackgroundColor(contextColor(R.color.generic_item))
                        4 -> vT.setBackgroundColor(contextColor(R.color.archive_item))
                        9 -> vT.setBackgroundColor(contextColor(R.color.pdf_item))
                        13 -> vT.setBackgroundColor(contextColor(R.color.text_item))
                        3 -> vT.setBackgroundColor(contextColor(R.color.code_item))
                        1 -> vT.setBackgroundColor(contextColor(R.color.audio_item))
                        0 -> if (!getBoolean("showThumbs")) {
                            vT.setBackgroundColor(contextColor(R.color.apk_item))
                        }
                        14 -> if (!getBoolean("showThumbs")) {
                            vT.setBackgroundColor(contextColor(R.color.video_item))
                        }
                        8 -> if (!getBoolean("showThumbs")) {
                            vT.setBackgroundColor(contextColor(R.color.video_item))
                        }
                        else -> vT.setBackgroundColor(contextColor(R.color.apk_item))
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Counts every item, although only the first four are bound with content.
        return itemsDigested.size
    }

    override fun getItemViewType(p: Int): Int {
        return TYPE_ITEM
    }

    /**
     * An icon already marked broken goes straight to the broken-image drawable. Otherwise a
     * rounded load of loadingImage starts first. The later into() on the same view then replaces
     * that request with the preload provider's request, whose listener records success or failure
     * on the icon.
     */
    private fun showRoundedThumbnail(holder: ItemRecentViewHolder, ic: IconDataParcelable) {
        if (ic.isImageBroken) {
            holder.genericIcon.visibility = View.VISIBLE
            Glide.with(frag)
                    .load(R.drawable.ic_broken_image_white_24dp)
                    .override(62, 62).into(holder.genericIcon)
            ic.isImageBroken = true
            return
        }
        val vT = holder.genericIcon
        vT.visibility = View.VISIBLE
        Glide.with(frag)
                .load(ic.loadingImage)
                .override(62, 62)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(50))).into(vT)
        val l = object : RequestListener<Drawable> {
            override fun onResourceReady(resource: Drawable?,
                                         model: Any,
                                         target: Target<Drawable>,
                                         dataSource: DataSource,
                                         isFirstResource: Boolean): Boolean {
                // Clears the broken flag so a later bind tries the real image again.
                ic.isImageBroken = false
                return false
            }

            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                // The Handler uses the current thread's looper, so the fallback load runs on a
                // later loop pass, after Glide's failure callback has returned.
                Handler {
                    Glide.with(frag)
                            .load(R.drawable.ic_broken_image_white_24dp)
                            .override(62, 62).into(vT)
                    false
                }.obtainMessage().sendToTarget()
                // Once marked broken, the next bind takes the early branch and skips loading.
                ic.isImageBroken = true
                // Returning true tells Glide the failure is handled, so the target does not apply
                // its own error handling.
                return true
            }
        }
        // Both !! require the provider to exist and to return a builder for this icon.
        RRPmodelProvider!!.getPreloadRequestBuilder(ic)!!.listener(l).into(vT)
    }

    /*
     * Preferences are not read; every flag counts as enabled
     */
    private fun getBoolean(s: String): Boolean {
        return true
    }

    private fun contextColor(i: Int): Int {
        // Resolves the colour resource through mContext, so the context's theme applies.
        return ContextCompat.getColor(mContext, i)
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class ListElemType

    /**
     * Wraps one element with a specialType that controls which state changes the item accepts.
     */
    class ListItem {
        var animating = false
        private var checked = false
        @ListElemType
        var specialType = 0
        var elem: LayoutElementParcelable? = null
            private set

        /**
         * Pass back a SpecialBackButtonListItem()
         */
        constructor(`val`: Boolean, e: LayoutElementParcelable) {
            // The element stays set for the item's life; the setter is private.
            elem = e
            specialType = if (`val`) 4 else 0
        }

        /**
         * Pass a special type
         */
        constructor(@ListElemType e: Int) {
            // elem stays null here, and onBindViewHolder requires a non-null elem for any bound
            // position.
            specialType = e
        }

        fun setChecked(`val`: Boolean) {
            // Only ordinary items (specialType 0) can be checked; other types ignore the call.
            if (specialType == 0) checked = `val`
        }

        fun setAnimate(`val`: Boolean) {
            // Only items with specialType -1 accept an animating change; the constructors used in
            // setItems produce 0 or 4.
            if (specialType == -1) animating = `val`
        }
    }
}

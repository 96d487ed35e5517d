/*
 * Shows one row per TypeBean group of images. Each row has the type icon, title and size text, up
 * to four rounded preview thumbnails taken from the first entries of the bean's ImageInfo list,
 * and a count overlay when there are more than three. The adapter keeps the caller's list rather
 * than a copy, so the caller edits that list and then calls refreshData to redraw. A tap on a
 * row's root view passes the bean's title and type to the callback registered with
 * setItemClickListener.
 */
package com.fennotix.rock.file.explorer.manager.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.bean.ImageInfo
import com.fennotix.rock.file.explorer.manager.bean.TypeBean
import com.fennotix.rock.file.explorer.manager.utils.ImageLoadUtils

class MyImageAdapter(context: Context, data: ArrayList<TypeBean<ArrayList<ImageInfo>>>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mContext = context

    /**
     * This is the same list object the constructor received, so changes the caller makes to it
     * show up here after refreshData.
     */
    private var mData = data

    /**
     * Stays null until setItemClickListener is called. Until then the safe call turns row taps
     * into no-ops.
     */
    private var onItemClick: ((String, Int) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun refreshData() {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemHolder(
            LayoutInflater.from(mContext).inflate(R.layout.recycler_item_image, parent, false)
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ItemHolder) {
            viewHolder.icon.setImageResource(mData[position].icon)
            viewHolder.title.text = mData[position].title
            viewHolder.size.text = mData[position].size

            // A new listener replaces the one left by the last item this recycled holder showed.
            // It reads title and type from mData at tap time, using the position captured at bind.
            viewHolder.root.setOnClickListener {
                onItemClick?.invoke(mData[position].title, mData[position].type)
            }

            val data = mData[position].data

            // Chooses how many thumbnail slots to fill from the ImageInfo count. Zero hides the
            // whole strip. One to three fills that many slots and makes the rest INVISIBLE, not
            // GONE, so the filled slots keep their layout positions. Four or more fills all four
            // slots. For example, size 2 loads image1 and image2 and hides image3 and image4.
            if (data.isEmpty()) {
                // Only the container is hidden here; the slot visibilities are left as they were.
                // Every other branch sets slots 2 to 4 explicitly, and image1 is never toggled.
                viewHolder.imageContainer.visibility = View.GONE
            } else if (data.size == 1) {
                viewHolder.imageContainer.visibility = View.VISIBLE
                ImageLoadUtils.loadRoundedImage(mContext, data[0].fistImgPath, viewHolder.image1)
                viewHolder.image2.visibility = View.INVISIBLE
                viewHolder.image3.visibility = View.INVISIBLE
                viewHolder.image4.visibility = View.INVISIBLE

            } else if (data.size == 2) {
                viewHolder.imageContainer.visibility = View.VISIBLE
                ImageLoadUtils.loadRoundedImage(mContext, data[0].fistImgPath, viewHolder.image1)
                ImageLoadUtils.loadRoundedImage(mContext, data[1].fistImgPath, viewHolder.image2)
                viewHolder.image2.visibility = View.VISIBLE

                viewHolder.image3.visibility = View.INVISIBLE
                viewHolder.image4.visibility = View.INVISIBLE

            } else if (data.size == 3) {
                viewHolder.imageContainer.visibility = View.VISIBLE
                ImageLoadUtils.loadRoundedImage(mContext, data[0].fistImgPath, viewHolder.image1)
                ImageLoadUtils.loadRoundedImage(mContext, data[1].fistImgPath, viewHolder.image2)
                ImageLoadUtils.loadRoundedImage(mContext, data[2].fistImgPath, viewHolder.image3)
                viewHolder.image2.visibility = View.VISIBLE
                viewHolder.image3.visibility = View.VISIBLE
                viewHolder.image4.visibility = View.INVISIBLE

            } else if (data.size > 3) {
                viewHolder.imageContainer.visibility = View.VISIBLE

                ImageLoadUtils.loadRoundedImage(mContext, data[0].fistImgPath, viewHolder.image1)
                ImageLoadUtils.loadRoundedImage(mContext, data[1].fistImgPath, viewHolder.image2)
                ImageLoadUtils.loadRoundedImage(mContext, data[2].fistImgPath, viewHolder.image3)
                ImageLoadUtils.loadRoundedImage(mContext, data[3].fistImgPath, viewHolder.image4)
                viewHolder.image2.visibility = View.VISIBLE
                viewHolder.image3.visibility = View.VISIBLE
                viewHolder.image4.visibility = View.VISIBLE
            }

            // The overlay shows the full count, not the number beyond four. For example, 7 images
            // show four thumbnails with "7" on the mask.
            if (data.size > 3) {
                viewHolder.mask.visibility = View.VISIBLE
                viewHolder.number.text = data.size.toString()
            } else {
                viewHolder.mask.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    fun setItemClickListener(block: (String, Int) -> Unit) {
        onItemClick = block
    }

    /**
     * Looks up every child view once, when the row is inflated. The number text is searched inside
     * the mask view, not the whole row.
     */
    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: AppCompatImageView = itemView.findViewById(R.id.image_view_type_icon)
        val size: TextView = itemView.findViewById(R.id.text_view_type_size)
        val title: TextView = itemView.findViewById(R.id.text_view_type_title)

        val image1: AppCompatImageView = itemView.findViewById(R.id.image1)
        val image2: AppCompatImageView = itemView.findViewById(R.id.image2)
        val image3: AppCompatImageView = itemView.findViewById(R.id.image3)
        val image4: AppCompatImageView = itemView.findViewById(R.id.image4)

        val mask: ConstraintLayout = itemView.findViewById(R.id.mask)
        val number: TextView = mask.findViewById(R.id.number)

        val root: LinearLayoutCompat = itemView.findViewById(R.id.root)

        val imageContainer: ConstraintLayout = itemView.findViewById(R.id.image_container)
    }
}

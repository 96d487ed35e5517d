/*
 * Shows a fixed-order deep-clean summary list. getItemViewType picks a view type from the row
 * index alone, onCreateViewHolder inflates the matching holder, and onBindViewHolder routes each
 * holder by its class to a handle method. That method casts the item at the same index to the
 * model it expects. Each content row fills up to four preview slots plus a total, and one of the
 * deal methods turns that total into how many slots are visible. Because types come only from
 * positions, mData must hold its models in the order those positions imply, or the casts in the
 * handle methods fail.
 */
package com.fennotix.rock.file.explorer.manager.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.assist.AppUninstallHolder
import com.fennotix.rock.file.explorer.manager.bean.DeepCleanAppInfo
import com.fennotix.rock.file.explorer.manager.bean.DeepCleanVideoList
import com.fennotix.rock.file.explorer.manager.utils.ImageLoadUtils
import com.velsavan.booster.adapter.DeepCleanDefaultHolder
import com.velsavan.booster.bean.DeepCleanFile
import com.velsavan.booster.bean.DeepCleanImageList
import com.velsavan.booster.bean.DeepCleanType

/**
 * Expects index 0 to 7 to alternate header and content (app, image, video, file), and any index
 * from 8 up gets the default holder.
 */
class DeepCleanRecycleAdapter(context: Context, data: ArrayList<Any>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mContext = context
    /**
     * This is the caller's list itself, not a copy, so edits to it appear on the next bind;
     * nothing here calls notify methods.
     */
    private val mData = data
    /**
     * Read only when a holder is created and handed to its constructor, so each holder keeps the
     * listener that was current at that moment.
     */
    private var onTypeClickListener: OnTypeClickListener? = null

    /**
     * A listener set after the first layout reaches only holders created afterwards; set it before
     * the adapter is attached to have every row report to it.
     */
    fun setOnTypeClickListener(listener: OnTypeClickListener?) {
        this.onTypeClickListener = listener
    }

    /**
     * Only view types 1 to 6 produce a holder, matching every value getItemViewType can return.
     * Each layout is inflated with attachToRoot false so the RecyclerView adds it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> {
                return DeepCleanFilesHolder(
                        LayoutInflater.from(mContext)
                                .inflate(R.layout.recycler_item_deep_clean_files_audios, parent,
                                        false), onTypeClickListener)
            }
            2 -> {
                return AppUninstallHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.recycler_item_deep_clean_app, parent, false),
                        onTypeClickListener)
            }
            3 -> {
                return DeepCleanImageCleanHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.recycler_item_deep_clean_image_cleanup, parent, false),
                        onTypeClickListener)
            }
            4 -> {
                return DeepCleanVideosHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.recycler_item_deep_clean_videos, parent, false),
                        onTypeClickListener)
            }
            5 -> {
                return DeepCleanTypeHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.recycler_item_deep_clean_type, parent, false),
                        onTypeClickListener)
            }
            6 -> {
                return DeepCleanDefaultHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.recycler_item_deep_clean_default, parent, false),
                        onTypeClickListener)
            }
            else -> {}
        }
        return Any() as RecyclerView.ViewHolder
    }

    /**
     * The id is the index itself, so id 3 always names whatever row currently sits at index 3, not
     * a particular item.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * DeepCleanDefaultHolder has no branch here, so rows of type 6 keep their inflated layout with
     * no data bound.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is DeepCleanFilesHolder ->{
                handleFilesHolder(position, viewHolder)
            }
            is AppUninstallHolder ->{
                handleAppInstallHolder(position, viewHolder)
            }
            is DeepCleanImageCleanHolder ->{
                handleImageCleanHolder(viewHolder, position)
            }
            is DeepCleanVideosHolder -> {
                handleVideosHolder(viewHolder, position)
            }
            is DeepCleanTypeHolder -> {
                handleCleanTypeHolder(viewHolder, position)
            }
        }
    }

    private fun handleCleanTypeHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DeepCleanTypeHolder).mTypeIcon.setImageResource(
                (mData[position] as DeepCleanType).mTypeIconResId)
        holder.mTypeTitle.setText((mData[position] as DeepCleanType).mTypeTitle)
        holder.mTypeSize.setText((mData[position] as DeepCleanType).mTypeSize)

        // Hides the divider on the first row only; every other header shows it.
        if (position == 0) {
            holder.mDivider.visibility = View.GONE
        } else {
            holder.mDivider.visibility = View.VISIBLE
        }

        // Header rows sit at even positions; each one reports the type of the section below it
        holder.mTypeContainer.setOnClickListener {
            // Trace: position 0 sends 2, the view type of the row at index 1, and position 6 sends
            // 5, the same value the file row at index 7 sends from its own click. Any other
            // position installs a listener that sends nothing. The position is captured at bind
            // time, so the mapping holds only while rows are not moved without a rebind.
            when(position) {
                0 -> {
                    holder.typeClickListener.onItemClicked(2)
                }

                2 -> {
                    holder.typeClickListener.onItemClicked(3)
                }

                4 -> {
                    holder.typeClickListener.onItemClicked(4)
                }

                6 -> {
                    holder.typeClickListener.onItemClicked(5)
                }
            }
        }
    }

    private fun handleVideosHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
    ) {
        // The four mVideoShot reads below index 0 to 3 with no size check, so the list needs at
        // least four entries even when mVideoCount is smaller.
        holder as DeepCleanVideosHolder
        // mIsHide collapses both views with GONE so the row takes no height; otherwise the spinner
        // and the container are shown together.
        if ((mData[position] as DeepCleanVideoList).mIsHide) {
            holder.mProgressBar.visibility = View.GONE
            holder.mVideoContainer.visibility = View.GONE
        } else {
            holder.mProgressBar.visibility = View.VISIBLE
            holder.mVideoContainer.visibility = View.VISIBLE
        }

        (holder.mVideo1Root.findViewById<View>(R.id.video_image) as ImageView)
                .setImageDrawable((mData[position] as DeepCleanVideoList).mVideoShot[0])
        (holder.mVideo2Root.findViewById<View>(R.id.video_image) as ImageView)
                .setImageDrawable((mData[position] as DeepCleanVideoList).mVideoShot[1])
        (holder.mVideo3Root.findViewById<View>(R.id.video_image) as ImageView)
                .setImageDrawable((mData[position] as DeepCleanVideoList).mVideoShot[2])
        (holder.mVideo4Root.findViewById<View>(R.id.video_image) as ImageView)
                .setImageDrawable((mData[position] as DeepCleanVideoList).mVideoShot[3])

        // The fourth slot's mask is shown on every bind and carries the whole mVideoCount, for
        // example 12, while the visibility pass below decides whether that slot is seen at all.
        val maskVideosFour = holder.mVideo4Root.findViewById<View>(R.id.videos_mask) as ConstraintLayout
        maskVideosFour.visibility = View.VISIBLE
        (maskVideosFour.findViewById<View>(R.id.number) as TextView)
                .text = (mData[position] as DeepCleanVideoList).mVideoCount.toString()

        // Runs last so it overrides the slot setup above. With mVideoCount 2, only slots 1 and 2
        // stay visible, and the fourth slot with its count mask is invisible.
        dealDeepCleanVideosFileShowStatus(holder, (mData[position] as DeepCleanVideoList).mVideoCount)
    }

    private fun handleImageCleanHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as DeepCleanImageCleanHolder
        // Each mTotalImages entry is cast to CharSequence for the empty check, so entries must be
        // string values to pass that cast.
        val item = mData[position] as DeepCleanImageList

        if (item.mIsHide) {
            holder.mProgressBar.visibility = View.GONE
            holder.mImageContainer.visibility = View.GONE
        } else {
            holder.mProgressBar.visibility = View.VISIBLE
            holder.mImageContainer.visibility = View.VISIBLE
        }

        // Each slot loads only if the list reaches that index and the entry is non-empty. A list
        // of two fills slots 1 and 2 only.
        if (item.mTotalImages.size > 0 &&
                !TextUtils.isEmpty(item.mTotalImages[0] as CharSequence)) {
            val imageUrl = item.mTotalImages[0]
            ImageLoadUtils.loadImage(mContext, imageUrl,
                    holder.mImage1Root.findViewById<View>(R.id.image) as ImageView)
        }

        if (item.mTotalImages.size > 1 &&
                !TextUtils.isEmpty(item.mTotalImages[1] as CharSequence)) {
            val imageUrl = item.mTotalImages[1]
            ImageLoadUtils.loadImage(mContext, imageUrl,
                    holder.mImage2Root.findViewById<View>(R.id.image) as ImageView)
        }

        if (item.mTotalImages.size > 2 &&
                !TextUtils.isEmpty(item.mTotalImages[2] as CharSequence)) {
            val imageUrl = item.mTotalImages[2]
            ImageLoadUtils.loadImage(mContext, imageUrl,
                    holder.mImage3Root.findViewById<View>(R.id.image) as ImageView)
        }

        if (item.mTotalImages.size > 3 &&
                !TextUtils.isEmpty(item.mTotalImages[3] as CharSequence)) {
            val imageUrl = item.mTotalImages[3]
            ImageLoadUtils.loadImage(mContext, imageUrl,
                    holder.mImage4Root.findViewById<View>(R.id.image) as ImageView)
        }

        // The mask appears only when the list holds more than three entries, and it prints
        // mTotalCount rather than the list size. A list of 4 with mTotalCount 30 shows 30.
        if ((mData[position] as DeepCleanImageList).mTotalImages.size > 3) {
            holder.mImageMaskRoot.visibility = View.VISIBLE
            (holder.mImageMaskRoot.findViewById<View>(R.id.number) as TextView)
                    .text = (mData[position] as DeepCleanImageList).mTotalCount.toString()
        } else {
            holder.mImageMaskRoot.visibility = View.GONE
        }

        // Slot visibility follows mTotalCount, not the list size. A count of 3 hides slot 4 even
        // when four paths were loaded.
        dealDeepCleanImagesFileShowStatus(holder, item.mTotalCount)
    }

    private fun handleAppInstallHolder(
            position: Int,
            holder: AppUninstallHolder
    ) {
        // Placeholder rows show the spinner and use INVISIBLE, so the row keeps its full height.
        // They return before any icon or text is set.
        if ((mData[position] as DeepCleanAppInfo).mIsHoldPlace) {
            holder.mProgressBar.visibility = View.VISIBLE
            holder.mAppUninstallContainer.visibility = View.INVISIBLE
            return
        } else {
            holder.mProgressBar.visibility = View.INVISIBLE
            holder.mAppUninstallContainer.visibility = View.VISIBLE
        }

        // mAppIcon is read at indices 0 to 3 with no size check, so it needs four entries whenever
        // the row is not a placeholder.
        holder.mAppIcon1
                .setImageDrawable((mData[position] as DeepCleanAppInfo).mAppIcon[0])
        holder.mAppIcon2
                .setImageDrawable((mData[position] as DeepCleanAppInfo).mAppIcon[1])
        holder.mAppIcon3
                .setImageDrawable((mData[position] as DeepCleanAppInfo).mAppIcon[2])
        holder.mAppIcon4
                .setImageDrawable((mData[position] as DeepCleanAppInfo).mAppIcon[3])

        val count = (mData[position] as DeepCleanAppInfo).mAppCount
        // count is passed as the only format argument to this resource string, and the result is
        // shown as the uninstall caption.
        val text = mContext.getString(R.string.deep_clean_uninstallation_text)
        val displayText = String.format(text, count)
        holder.mUnInstallText.text = displayText
        // Hides the icons beyond count. Icons are still assigned above for all four slots before
        // this runs.
        dealAppUninstallIconShowStatus(holder, count)
    }

    private fun handleFilesHolder(position: Int, viewHolder: RecyclerView.ViewHolder) {
        val item = mData[position] as DeepCleanFile

        val filesHolder = viewHolder as DeepCleanFilesHolder
        // The progress bar is hidden in both branches, and mIsHide decides only whether the file
        // container collapses.
        if (item.mIsHide) {
            filesHolder.mProgressBar.visibility = View.GONE
            filesHolder.mFileContainer.visibility = View.GONE
        } else {
            filesHolder.mProgressBar.visibility = View.GONE
            filesHolder.mFileContainer.visibility = View.VISIBLE
        }

        val fileIcon: Drawable?
        if (position == 1) {
            fileIcon = ContextCompat.getDrawable(mContext, R.drawable.ic_icon_audio_file)
        } else {
            fileIcon = ContextCompat.getDrawable(mContext, R.drawable.ic_icon_audio_file)
        }

        (filesHolder.mFile1Root.findViewById<View>(R.id.file_icon) as ImageView)
                .setImageDrawable(fileIcon)
        (filesHolder.mFile2Root.findViewById<View>(R.id.file_icon) as ImageView)
                .setImageDrawable(fileIcon)
        (filesHolder.mFile3Root.findViewById<View>(R.id.file_icon) as ImageView)
                .setImageDrawable(fileIcon)
        (filesHolder.mFile4Root.findViewById<View>(R.id.file_icon) as ImageView)
                .setImageDrawable(fileIcon)

        (filesHolder.mFile1Root.findViewById<View>(R.id.file_name) as TextView)
                .setText((mData[position] as DeepCleanFile).mFileNames[0] as CharSequence)
        (filesHolder.mFile2Root.findViewById<View>(R.id.file_name) as TextView)
                .setText((mData[position] as DeepCleanFile).mFileNames[1] as CharSequence)
        (filesHolder.mFile3Root.findViewById<View>(R.id.file_name) as TextView)
                .setText((mData[position] as DeepCleanFile).mFileNames[2] as CharSequence)
        (filesHolder.mFile4Root.findViewById<View>(R.id.file_name) as TextView)
                .setText((mData[position] as DeepCleanFile).mFileNames[3] as CharSequence)

        // As in the video row, the fourth slot's mask is always made visible with the full
        // mFileCount. The four mFileNames reads above index 0 to 3 with no size check and cast
        // each name to CharSequence.
        val maskRoot =
                filesHolder.mFile4Root.findViewById<View>(R.id.mask_root) as ConstraintLayout
        (maskRoot.findViewById<View>(R.id.number) as TextView)
                .setText((mData[position] as DeepCleanFile).mFileCount.toString())
        maskRoot.visibility = View.VISIBLE

        // At index 7, the only index getItemViewType maps to type 1, this yields 5.
        val clickIndex: Int = if (position == 1) {
            1
        } else {
            5
        }
        filesHolder.mFileContainer.setOnClickListener {
            filesHolder.typeClickListener.onItemClicked(clickIndex)
        }

        // mFileCount is passed into the parameter named position, which is used there as a count.
        dealDeepCleanFilesShowStatus(filesHolder, (mData[position] as DeepCleanFile).mFileCount)
    }

    /**
     * Count 0 hides all four slots with INVISIBLE, so the row keeps its size, and counts 1 to 3
     * show that many leading slots. Any other value, including counts above 4 and negative
     * numbers, falls to else and shows all four. For example, count 7 shows four slots with 7 on
     * the mask.
     */
    private fun dealDeepCleanVideosFileShowStatus(holder: DeepCleanVideosHolder, count: Int) {
        when (count) {
            0 -> {
                holder.mVideo1Root.visibility = View.INVISIBLE
                holder.mVideo2Root.visibility = View.INVISIBLE
                holder.mVideo3Root.visibility = View.INVISIBLE
                holder.mVideo4Root.visibility = View.INVISIBLE
            }
            1 -> {
                holder.mVideo1Root.visibility = View.VISIBLE
                holder.mVideo2Root.visibility = View.INVISIBLE
                holder.mVideo3Root.visibility = View.INVISIBLE
                holder.mVideo4Root.visibility = View.INVISIBLE
            }
            2 -> {
                holder.mVideo1Root.visibility = View.VISIBLE
                holder.mVideo2Root.visibility = View.VISIBLE
                holder.mVideo3Root.visibility = View.INVISIBLE
                holder.mVideo4Root.visibility = View.INVISIBLE
            }
            3 -> {
                holder.mVideo1Root.visibility = View.VISIBLE
                holder.mVideo2Root.visibility = View.VISIBLE
                holder.mVideo3Root.visibility = View.VISIBLE
                holder.mVideo4Root.visibility = View.INVISIBLE
            }
            else -> {
                holder.mVideo1Root.visibility = View.VISIBLE
                holder.mVideo2Root.visibility = View.VISIBLE
                holder.mVideo3Root.visibility = View.VISIBLE
                holder.mVideo4Root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Same count-to-slot mapping as the video row, applied to the four image roots and driven by
     * mTotalCount.
     */
    private fun dealDeepCleanImagesFileShowStatus(holder: DeepCleanImageCleanHolder, count: Int) {
        when (count) {
            0 -> {
                holder.mImage1Root.visibility = View.INVISIBLE
                holder.mImage2Root.visibility = View.INVISIBLE
                holder.mImage3Root.visibility = View.INVISIBLE
                holder.mImage4Root.visibility = View.INVISIBLE
            }
            1 -> {
                holder.mImage1Root.visibility = View.VISIBLE
                holder.mImage2Root.visibility = View.INVISIBLE
                holder.mImage3Root.visibility = View.INVISIBLE
                holder.mImage4Root.visibility = View.INVISIBLE
            }
            2 -> {
                holder.mImage1Root.visibility = View.VISIBLE
                holder.mImage2Root.visibility = View.VISIBLE
                holder.mImage3Root.visibility = View.INVISIBLE
                holder.mImage4Root.visibility = View.INVISIBLE
            }
            3 -> {
                holder.mImage1Root.visibility = View.VISIBLE
                holder.mImage2Root.visibility = View.VISIBLE
                holder.mImage3Root.visibility = View.VISIBLE
                holder.mImage4Root.visibility = View.INVISIBLE
            }
            else -> {
                holder.mImage1Root.visibility = View.VISIBLE
                holder.mImage2Root.visibility = View.VISIBLE
                holder.mImage3Root.visibility = View.VISIBLE
                holder.mImage4Root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Same mapping for the four app icons; reached only for rows that are not placeholders, since
     * those return early.
     */
    private fun dealAppUninstallIconShowStatus(holder: AppUninstallHolder, count: Int) {
        when (count) {
            0 -> {
                holder.mAppIcon1.visibility = View.INVISIBLE
                holder.mAppIcon2.visibility = View.INVISIBLE
                holder.mAppIcon3.visibility = View.INVISIBLE
                holder.mAppIcon4.visibility = View.INVISIBLE
            }
            1 -> {
                holder.mAppIcon1.visibility = View.VISIBLE
                holder.mAppIcon2.visibility = View.INVISIBLE
                holder.mAppIcon3.visibility = View.INVISIBLE
                holder.mAppIcon4.visibility = View.INVISIBLE
            }
            2 -> {
                holder.mAppIcon1.visibility = View.VISIBLE
                holder.mAppIcon2.visibility = View.VISIBLE
                holder.mAppIcon3.visibility = View.INVISIBLE
                holder.mAppIcon4.visibility = View.INVISIBLE
            }
            3 -> {
                holder.mAppIcon1.visibility = View.VISIBLE
                holder.mAppIcon2.visibility = View.VISIBLE
                holder.mAppIcon3.visibility = View.VISIBLE
                holder.mAppIcon4.visibility = View.INVISIBLE
            }
            else -> {
                holder.mAppIcon1.visibility = View.VISIBLE
                holder.mAppIcon2.visibility = View.VISIBLE
                holder.mAppIcon3.visibility = View.VISIBLE
                holder.mAppIcon4.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Same mapping for file slots. The value arriving as position is the file count, for example 3
     * shows the first three file slots.
     */
    private fun dealDeepCleanFilesShowStatus(holder: DeepCleanFilesHolder, position: Int) {
        when (position) {
            0 -> {
                holder.mFile1Root.visibility = View.INVISIBLE
                holder.mFile2Root.visibility = View.INVISIBLE
                holder.mFile3Root.visibility = View.INVISIBLE
                holder.mFile4Root.visibility = View.INVISIBLE
            }
            1 -> {
                holder.mFile1Root.visibility = View.VISIBLE
                holder.mFile2Root.visibility = View.INVISIBLE
                holder.mFile3Root.visibility = View.INVISIBLE
                holder.mFile4Root.visibility = View.INVISIBLE
            }
            2 -> {
                holder.mFile1Root.visibility = View.VISIBLE
                holder.mFile2Root.visibility = View.VISIBLE
                holder.mFile3Root.visibility = View.INVISIBLE
                holder.mFile4Root.visibility = View.INVISIBLE
            }
            3 -> {
                holder.mFile1Root.visibility = View.VISIBLE
                holder.mFile2Root.visibility = View.VISIBLE
                holder.mFile3Root.visibility = View.VISIBLE
                holder.mFile4Root.visibility = View.INVISIBLE
            }
            else -> {
                holder.mFile1Root.visibility = View.VISIBLE
                holder.mFile2Root.visibility = View.VISIBLE
                holder.mFile3Root.visibility = View.VISIBLE
                holder.mFile4Root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Every entry in mData gets a row. Entries at index 8 and above become type 6 rows that are
     * never bound.
     */
    override fun getItemCount(): Int {
        return mData.size
    }

    // Even positions 0..6 are section headers, odd positions hold the section content
    override fun getItemViewType(position: Int): Int {
        // Trace: index 4 is even and in range, so 5. Index 3 gives 3. Index 7 passes every test
        // without a match and keeps the initial 1. Index 8 fails the range test and differs from
        // 7, so 6.
        var type = 1
        if (position in 0..7 && (position % 2 == 0)) {
            type = 5
        } else if (position == 1) {
            type = 2
        } else if (position == 3) {
            type = 3
        } else if (position == 5) {
            type = 4
        } else if (position != 7) {
            type = 6
        }
        return type
    }

    /**
     * Receives the integer a clicked row sends: headers send 2 to 5 by their index, and the file
     * row sends 1 at index 1 or 5 elsewhere.
     */
    interface OnTypeClickListener {
        fun onItemClicked(type: Int)
    }

    companion object
}

/*
 * Glide loads for thumbnails, square or with corners rounded by 8 dp, and a full-screen picture
 * viewer.
 */
package com.fennotix.rock.file.explorer.manager.utils

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

object ImageLoadUtils {

    fun loadImage(context: Context, path: String, imageView: ImageView) {
        Glide.with(context).load(path).centerCrop().into(imageView)
    }

    fun loadRoundedImage(context: Context, path: String, imageView: ImageView) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped
        // image.
        Glide.with(context).load(path)
            .transform(CenterCrop(), RoundedCorners(UiUtils.dp2px(context, 8)))
            .into(imageView)
    }

    /**
     * Shows the picture full screen, starting from the tapped thumbnail; a tap closes it.
     */
    fun showBigPicture(context: Context, thumbnail: ImageView, path: String) {
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val picture = ImageView(context)
        picture.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(picture)
        // The thumbnail's current drawable shows until the full image arrives; fitCenter shows the
        // whole picture without cropping.
        Glide.with(context).load(path).placeholder(thumbnail.drawable).fitCenter().into(picture)
        dialog.show()
    }
}

package com.fennotix.rock.file.explorer.manager.adapters.glide

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.fennotix.rock.file.explorer.manager.adapters.data.IconDataParcelable

/**
 * Gives Glide the icon of each list position and the request that loads it: the file's thumbnail
 * when the icon has a path, else its drawable. Grid tiles are centre-cropped, list rows cropped
 * to a circle.
 */
class RecyclerPreloadModelProvider(
    fragment: Fragment,
    private val icons: List<IconDataParcelable>,
    private val isGrid: Boolean,
) : ListPreloader.PreloadModelProvider<IconDataParcelable> {

    private val request: RequestBuilder<Drawable> = Glide.with(fragment).asDrawable()

    override fun getPreloadItems(position: Int): List<IconDataParcelable> =
        icons.getOrNull(position)?.let { listOf(it) } ?: emptyList()

    override fun getPreloadRequestBuilder(item: IconDataParcelable): RequestBuilder<Drawable>? {
        val path = item.path
        val builder = if (path != null) request.clone().load(path) else request.clone().load(item.image)
        return if (isGrid) builder.centerCrop() else builder.circleCrop()
    }
}

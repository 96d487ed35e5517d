/*
 * Builds a results list whose first four rows are fixed slots and whose later rows are default
 * cards. getItemViewType maps a position to a type, onCreateViewHolder maps the type to a layout
 * and holder, and onBindViewHolder fills each holder according to its class. setAdView places a
 * supplied ad view into the type-2 row. The type-5 row's image is hidden or shown from a stored
 * pay token and from GooglePayUtil callbacks, and the adapter registers itself as the listener for
 * those callbacks. Detaching from the RecyclerView calls GooglePayUtil.onDestroy.
 */
package com.fennotix.rock.file.explorer.manager.ui.activities.texteditor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.applovin.sdk.AppLovinSdkUtils
import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.adapters.holders.OptimizeAdvertisHolder
import com.fennotix.rock.file.explorer.manager.adapters.holders.OptimizeCardFirstHolder
import com.fennotix.rock.file.explorer.manager.adapters.holders.OptimizeDefaultHolder
import com.fennotix.rock.file.explorer.manager.assist.OptimizeAdsPayHolder
import com.fennotix.rock.file.explorer.manager.assist.OptimizeDropDownHolder
import com.fennotix.rock.file.explorer.manager.assist.manager.PayAdsListener
import com.fennotix.rock.file.explorer.manager.bean.OptimizeCard
import com.fennotix.rock.file.explorer.manager.file_operations.utils.KVUtils
import com.fennotix.rock.file.explorer.manager.file_operations.utils.LogTracer
import com.fennotix.rock.file.explorer.manager.utils.GooglePayUtil

class OptimizeSuccessRecycleAdapter(private val mContext: Context, private val mData: ArrayList<OptimizeCard>)
	: RecyclerView.Adapter<RecyclerView.ViewHolder>(),  PayAdsListener {


	/**
	 * Passed into each holder when it is created, so it must be set before rows are created to
	 * take effect.
	 */
	private var onOptimizeCardClickListener: OnOptimizeCardClickListener? = null
	/**
	 * Null until setAdView runs; while it is null, binding leaves the type-2 row unfilled.
	 */
	private var adView: View? = null
	/**
	 * Set each time the type-5 row binds; refreshPayAds dereferences it with !!, so calling
	 * refreshPayAds before that bind throws.
	 */
	private var payAdsView: ImageView? = null

	fun setOnOptimizeCardClickListener(onOptimizeCardClickListener: OnOptimizeCardClickListener?) {
		this.onOptimizeCardClickListener = onOptimizeCardClickListener
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val viewHolder: RecyclerView.ViewHolder
		when (viewType) {
			1 -> {
				val view = LayoutInflater.from(mContext).inflate(R.layout.item_optimize_title_card, parent, false)
				viewHolder = OptimizeCardFirstHolder(view, onOptimizeCardClickListener)
			}
			2 -> {
				val view = LayoutInflater.from(mContext).inflate(R.layout.item_optimize_ad_card, parent, false)
				viewHolder = OptimizeAdvertisHolder(view, onOptimizeCardClickListener)
			}
			5 -> {
				val view = LayoutInflater.from(mContext).inflate(R.layout.item_optimize_ads_pay_card, parent, false)
				viewHolder = OptimizeAdsPayHolder(view, onOptimizeCardClickListener)
			}
			6 -> {
				val view = LayoutInflater.from(mContext).inflate(R.layout.item_optimize_drop_down_card, parent, false)
				viewHolder = OptimizeDropDownHolder(view, onOptimizeCardClickListener)
			}
			else -> {
				val view = LayoutInflater.from(mContext).inflate(R.layout.item_optimize_default_card, parent, false)
				viewHolder = OptimizeDefaultHolder(view, onOptimizeCardClickListener)
			}
		}
		return viewHolder
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		if (holder is OptimizeCardFirstHolder) {
			// Only reached for position 0, so this reads the first card; an empty mData would
			// throw IndexOutOfBoundsException here.
			val text = mData[position].mCleanText
			if (text != null && !text.isEmpty()) {
				holder.mSuccessText.text = mContext.getString(R.string.success_complet)
				holder.mSuccessPrompt.text = mData[position].mCleanText
			}
		} else if (holder is OptimizeAdvertisHolder) {
			if (adView == null) return
			val viewHolder = holder
			viewHolder.layoutRoot.removeAllViews()
			(adView?.parent as? ViewGroup)?.removeView(adView)
			viewHolder.layoutRoot.addView(adView)
		} else if (holder is OptimizeAdsPayHolder) {
			GooglePayUtil.setListener(this)
			payAdsView = holder.layoutImg
			if (payAdsView == null) return
			// This is a substring test, so any language code containing "ja" picks the Japanese
			// background.
			val language = mContext.resources.configuration.locale.language
			if (language.contains("ja")) {
				// japanese
				payAdsView!!.setBackgroundResource(R.mipmap.ads_pay_bg_ja)
			} else {
				// default
				payAdsView!!.setBackgroundResource(R.mipmap.ads_pay_bg_view)
			}
			// A non-empty stored token hides the pay image at bind time without waiting for a
			// callback.
			val payToken = KVUtils.get()!!.getString("payAds_Token", "")
			if (!payToken.isNullOrEmpty()) {
				refreshPayAds(true)
			}
		} else if (holder is OptimizeDefaultHolder) {
			LogTracer.print(TAG, "OptimizeDefaultHolder")
		}
	}

	fun setAdView(adView: View) {
		this.adView = adView
		// Position 1 is the type-2 row, so this rebinds the row that shows the ad.
		notifyItemChanged(1)
	}

	override fun getItemCount(): Int {
		// Two rows are added on top of mData.size. For example, 5 cards give 7 rows with types
		// 1,2,5,6,3,4,4. Type 6 is the drop-down card; types 3 and 4 use the default holder.
		return mData.size + 2
	}

	override fun getItemViewType(position: Int): Int {
		return if (position == 0) {
			1
		} else if (position == 1) {
			2
		} else if (position == 2) {
			5
		} else if (position == 3) {
			6
		} else if (position >= mData.size) {
			4
		} else {
			3
		}
	}

	/**
	 * Success hides the pay image, and failure shows it again.
	 */
	override fun onAdPaySuccess() {
		refreshPayAds(true)
		super.onAdPaySuccess()
	}

	override fun onAdPayFailed() {
		super.onAdPayFailed()
		refreshPayAds(false)
	}

	override fun onAdClicked() {
		super.onAdClicked()
	}

	fun refreshPayAds(hide: Boolean) {
		// The visibility change is posted to the UI thread, so the pay callbacks can call this;
		// true sets GONE and false sets VISIBLE.
		AppLovinSdkUtils.runOnUiThread { payAdsView!!.visibility = if (hide) View.GONE else View.VISIBLE }
	}

	override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
		super.onDetachedFromRecyclerView(recyclerView)
		// Releases GooglePayUtil state when the adapter leaves its RecyclerView.
		GooglePayUtil.onDestroy()
	}

	interface OnOptimizeCardClickListener {
		fun onItemClicked(position: Int)
	}

	companion object {
		private val TAG = OptimizeSuccessRecycleAdapter::class.java.simpleName
	}
}

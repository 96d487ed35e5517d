/*
 * Fake cleaning progress screen: it counts a given total size down to zero while a looping Lottie
 * animation plays, then starts an optional follow-up intent and closes. generateIntent packs the
 * total size and the follow-up intent as extras, and init reads them back. Progress updates come
 * from the scanning base class through onUpdateProgress and onFinishProgress after
 * startRaisingThread.
 */
package com.fennotix.rock.file.explorer.manager.large

import android.content.Context
import android.content.Intent

import com.fennotix.rock.file.explorer.manager.R
import com.fennotix.rock.file.explorer.manager.databinding.ActivityCleanerBinding
import com.fennotix.rock.file.explorer.manager.info.BaseScanningVBActivity
import com.fennotix.rock.file.explorer.manager.model.DataCleanManager

/**
 * Cleaner activity
 *
 * @constructor Create empty Cleaner activity
 */
class CleanerActivity : BaseScanningVBActivity<ActivityCleanerBinding>() {

    private var mTotalSize: Long = 0
    private var mSubSize: Long = 0

    /**
     * Amount removed from the shown size on each progress update.
     */
    private var mAverageSize: Long = 0
    private var mJumpIntent: Intent? = null

    /**
     * Each call lowers the remaining size by mAverageSize and maps progress to a 0 to 1 Lottie
     * position by dividing by 100.
     */
    override fun onUpdateProgress(progress: Int) {
        mSubSize -= mAverageSize
        mBinding.textViewLabelPercentage.text = DataCleanManager.getFormatSize(mSubSize)
        mBinding.lottieView.progress = progress.toFloat() / 100.0f
    }

    override fun onFinishProgress() {
        mBinding.textViewLabelPercentage.text = DataCleanManager.getFormatSize(mTotalSize)
        playCleanerCompleteAnimation()
    }

    override fun init() {
        setUpdateInterval(20L)
        mTotalSize = intent.getLongExtra(INTENT_KEY_TOTAL_SIZE, 0L)
        mSubSize = mTotalSize
        mJumpIntent = intent.getParcelableExtra(INTENT_KEY_INTENT)
        // Integer division: a total of 1000 gives 10 per step, so after 99 updates 10 remains on
        // screen until the finish call.
        mAverageSize = mTotalSize / 99L

        playCleanerAnimation()
        startRaisingThread()
    }

    /**
     * Play cleaner animation
     *
     */
    private fun playCleanerAnimation() {
        mBinding.lottieView.imageAssetsFolder = "scan_garbage/images"
        mBinding.lottieView.setAnimation("scan_garbage/data.json")
        // A repeat count of Int.MAX_VALUE keeps the animation looping until cancelAnimation.
        mBinding.lottieView.repeatCount = Int.MAX_VALUE
        mBinding.lottieView.playAnimation()
        mBinding.lottieView.progress = 0.01f
    }

    /**
     * Play cleaner complete animation
     *
     */
    private fun playCleanerCompleteAnimation() {
        // Replaces, within the same finish call, the total-size text set by onFinishProgress.
        mBinding.textViewLabelPercentage.text = getString(R.string.label_zero)
        mBinding.lottieView.cancelAnimation()
        // Without a follow-up intent the screen just closes.
        mJumpIntent?.let { startActivity(it) }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.lottieView.cancelAnimation()
    }

    override fun getViewBinding(): ActivityCleanerBinding {
        return ActivityCleanerBinding.inflate(layoutInflater)
    }

    override fun setNavigationBarColor(): Int = R.color.theme_color

    override fun setStatusBarColor(): Int = R.color.theme_color

    companion object {

        /**
         * The total size key
         */
        private const val INTENT_KEY_TOTAL_SIZE = "intent_key_total_size"

        /**
         * The jump intent key
         */
        private const val INTENT_KEY_INTENT = "intent_key_intent"

        /**
         * Generate intent
         *
         * @param context
         * @param totalSize
         * @param jumpIntent
         * @return
         */
        fun generateIntent(context: Context, totalSize: Long, jumpIntent: Intent): Intent {
            val scanIntent = Intent(context, CleanerActivity::class.java)
            scanIntent.putExtra(INTENT_KEY_TOTAL_SIZE, totalSize)
            scanIntent.putExtra(INTENT_KEY_INTENT, jumpIntent)
            return scanIntent
        }
    }
}

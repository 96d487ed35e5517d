/*
 * Text view that paints a looping progress fill behind its text. start() runs an RxJava interval
 * on the io scheduler that advances index from 0 to 99, wraps it back to 0, copies it into
 * mCurProgress and posts invalidate to the UI thread. onDraw fills the rounded background with the
 * unreached color, then overlays the reached color cut off at the progress fraction. The timer is
 * disposed on detach and restarted on attach only if it had been disposed, so a view that never
 * called start() stays idle.
 */
package com.fennotix.rock.file.explorer.manager.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.applovin.sdk.AppLovinSdkUtils
import com.fennotix.rock.file.explorer.manager.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ProgressButton constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object{
        private val HIGHLIGHT_TEXT_COLOR = Color.WHITE

        private  val HIGHLIGHT_BG_COLOR = Color.argb(51, 255, 97, 46)

        private val HIGHLIGHT_UNREACHED_BG_COLOR = Color.argb(15, 255, 97, 46)



    }

    /**
     * Background color which has be achieved
     */
    private var mHighlightBgColor = HIGHLIGHT_BG_COLOR

    /**
     * Background color which has not reached
     */
    private var mHighlightUnreachedColor = HIGHLIGHT_UNREACHED_BG_COLOR


    /**
     * MAX Progress
     */
    private var mMaxProgress = 100

    /**
     * CUR Progress
     */
    private var mCurProgress = 0

    /**
     * Interval between progress increments, in milliseconds
     */
    private var mIntervalTime = 20L

    /**
     * Temporary storage index
     */
    var index = 0

    /**
     * Text color
     */
    private var mHighlightTextColor = HIGHLIGHT_TEXT_COLOR

    private var mBgRectF = RectF()
    private val mPaint: Paint

    /**
     * Subscription of the running timer; null until start() is first called.
     */
    private var mDisposable: Disposable? = null

    /**
     * Corner radius in pixels
     */
    private var mBgCorner = 0f

    init {
        setGravity(Gravity.CENTER)
        mPaint = Paint()
        mPaint.style = Paint.Style.FILL
        // 100dp converted with the display density, e.g. 300px at density 3.
        mBgCorner = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            100f, context.resources.displayMetrics
        )
    }





    /**
     * Reached fraction of the width, e.g. progress 25 with max 100 gives 0.25.
     */
    private fun getMProgressPercent(): Float {
        return mCurProgress * 1.0f / mMaxProgress
    }


    /**
     * Only this two-argument constructor, the one layout inflation uses, reads the styled
     * attributes; the three-argument one keeps the defaults.
     */
    constructor(context: Context, attrs: AttributeSet? ) : this(context, attrs,  0){
        init(attrs)
    }

    private fun init(attrs: AttributeSet?){
       val ta  = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton)
       // Attributes are read by index, so 0 background, 1 text, 2 unreached and 3 interval must
       // match the order of R.styleable.ProgressButton; the unreached color falls back to black,
       // not the companion default.
       mHighlightBgColor = ta.getColor(0,HIGHLIGHT_BG_COLOR)
        mHighlightUnreachedColor = ta.getColor(2,Color.BLACK)
        mHighlightTextColor = ta.getColor(1,HIGHLIGHT_TEXT_COLOR)
        mIntervalTime = ta.getInt(3,20).toLong()
        ta.recycle()

    }

    fun start() {
        // Disposing any earlier subscription keeps repeated start() calls from running two timers
        // at once.
        mDisposable?.dispose()
        // With the default 20ms interval, one sweep of 100 steps takes 2 seconds; ticks run off
        // the main thread, so redraws are posted to the UI thread.
        mDisposable = Observable.interval(mIntervalTime, TimeUnit.MILLISECONDS, Schedulers.io()).subscribe({
            mCurProgress = index
            index++
            if (index >= 100) {
                index = 0
            }
            AppLovinSdkUtils.runOnUiThread {
                invalidate()
            }

        }, { throwable ->
            Log.d("ProgressButton", "start: throwable exception")
        })

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts only a timer that was stopped by detaching.
        if (mDisposable?.isDisposed == true) {
            start()
        }
    }

    override fun onDetachedFromWindow() {
        // Stops ticks and redraw requests while the view is off screen.
        mDisposable?.dispose()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // Resized from the measured size on every frame so it follows layout changes; progress is
        // drawn before super.onDraw so the text sits on top.
        mBgRectF[0f, 0f, measuredWidth.toFloat()] = measuredHeight.toFloat()
        drawProgress(canvas)
        super.onDraw(canvas)
    }



    /**
     * Draw background or line
     *
     * @param canvas Canvas
     */
    private fun drawProgress(canvas: Canvas) {
        mPaint.color = mHighlightUnreachedColor
        canvas.drawRoundRect(mBgRectF, mBgCorner, mBgCorner, mPaint)
        // The layer isolates the following draws so DST_OUT erases only the reached-color shape,
        // leaving the unreached fill underneath intact.
        val count = canvas.saveLayer(mBgRectF, null)
        mPaint.color = mHighlightBgColor
        canvas.drawRoundRect(mBgRectF, mBgCorner, mBgCorner, mPaint)
        // E.g. width 400 and fraction 0.25 give 100, so the reached color is erased from x=100 to
        // the right edge and remains only on the left quarter.
        val rectWidth = mBgRectF.width() * getMProgressPercent()
        mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        canvas.drawRect(rectWidth, mBgRectF.top, mBgRectF.right, mBgRectF.bottom, mPaint)
        // Cleared so the next frame's first fill draws normally.
        mPaint.xfermode = null
        canvas.restoreToCount(count)
    }

}

package com.fennotix.rock.file.explorer.manager.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * On/off switch: a click flips the state before the click listener runs, so the listener reads
 * the new state through isOpened(). Green track with the knob right when on, grey with it left
 * when off.
 */
class IosSwitchButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private var opened = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setOpened(opened: Boolean) {
        this.opened = opened
        invalidate()
    }

    fun isOpened(): Boolean = opened

    override fun performClick(): Boolean {
        setOpened(!opened)
        return super.performClick()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        setMeasuredDimension(
            resolveSize((48 * density).toInt(), widthMeasureSpec),
            resolveSize((28 * density).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        val r = h / 2
        paint.color = if (opened) 0xFF34C759.toInt() else 0xFFBDBDBD.toInt()
        canvas.drawRoundRect(0f, 0f, w, h, r, r, paint)
        paint.color = Color.WHITE
        canvas.drawCircle(if (opened) w - r else r, r, r * 0.85f, paint)
    }
}

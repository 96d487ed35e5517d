/*
 * setProgress stores the value and its Type, then invalidates; onDraw repaints from them on each
 * frame. It fits a square ring to the shorter side and draws the grey track, then the coloured
 * arc, with one reused Paint.
 */
package com.fennotix.rock.file.explorer.manager.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * Ring showing progress out of 100, drawn clockwise from the top in the colour of its Type over a
 * grey track.
 */
class CustomCircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    enum class Type(val color: Int) {
        BOOST(0xFF2F80ED.toInt())
    }

    private var progress = 0
    private var type = Type.BOOST
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val oval = RectF()

    fun setProgress(progress: Int, type: Type) {
        this.progress = progress
        this.type = type
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val size = min(width, height).toFloat()
        val stroke = size / 10
        paint.strokeWidth = stroke
        // Insetting by half the stroke keeps the thick line inside the view; in a 200×100 view,
        // size is 100, stroke 10, and the oval runs from (55, 5) to (145, 95).
        val left = (width - size + stroke) / 2
        val top = (height - size + stroke) / 2
        oval.set(left, top, left + size - stroke, top + size - stroke)
        paint.color = 0xFFE0E0E0.toInt()
        canvas.drawArc(oval, 0f, 360f, false, paint)
        paint.color = type.color
        // The sweep starts at the top; progress 25 gives 360 × 25 / 100 = 90°, a quarter ring.
        canvas.drawArc(oval, -90f, 360f * progress / 100, false, paint)
    }
}

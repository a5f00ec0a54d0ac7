/*
 * Records one finger stroke as a red path plus a list of integer points, and draws it over a red
 * rectangle outline. Touch down and move add points only while finishCount is 0. The first lift
 * appends the starting point again and hands the list to the listener, after which input is
 * ignored until clearPoints resets everything. setViewSize must run before the first draw, and
 * setOnDrawFinishListener before the first lift, since both set lateinit fields.
 */
package com.cyrotor.centalinemacau.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class OneStrokeView: View {

    private lateinit var paint: Paint

    private lateinit var path: Path

    private lateinit var points: MutableList<Point>

    /**
     * This holds the most recently added point.
     */
    private lateinit var point: Point

    private lateinit var listener: OnDrawFinishListener

    private lateinit var rect: RectF

    /**
     * Counts lifts since the last clear. Drawing is accepted only at 0, so each clear allows
     * exactly one stroke.
     */
    private var finishCount = 0

    constructor(context: Context): super(context) {

        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {

        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(
        context,
        attrs,
        defStyle
    ) {

        initPaint()
    }

    fun initPaint() {

        points = mutableListOf()
        path = Path()

        paint = Paint().apply {
            color = Color.RED
            style = Paint.Style.STROKE
            // The same paint outlines both the rectangle and the stroke, 15 px wide.
            strokeWidth = 15f
        }
    }

    fun clearPoints() {

        points.clear()
        path.reset()
        finishCount = 0

        invalidate()
    }

    fun addPoint(x: Float, y: Float) {

        // Coordinates are truncated, so for example (12.7, 40.2) becomes (12, 40).
        point = Point(x.toInt(), y.toInt())

        points.add(point)
    }

    /**
     * Height comes first in the arguments, and the rectangle starts at the view's origin.
     */
    fun setViewSize(height: Int, width: Int) {

        rect = RectF(
            0f,
            0f,
            width.toFloat(),
            height.toFloat()
        )
    }

    override fun onDraw(canvas: Canvas) {

        super.onDraw(canvas)

        canvas.drawRect(rect, paint)
        canvas.drawPath(path, paint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {

                if (finishCount == 0) {

                    path.moveTo(event.x, event.y)
                    addPoint(event.x, event.y)
                }

                // Returning true on down keeps move and up events coming, even when a stroke is
                // already finished.
                return true
            }
            MotionEvent.ACTION_MOVE -> {

                if (finishCount == 0) {

                    path.lineTo(event.x, event.y)
                    addPoint(event.x, event.y)
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP -> {

                finishCount++

                if (finishCount == 1) {

                    // The path ends at the lift point, while the point list is closed by repeating
                    // its first entry. For example, [(10,20),(30,40)] becomes
                    // [(10,20),(30,40),(10,20)].
                    path.lineTo(event.x, event.y)

                    // close the stroke back at its starting point
                    addPoint(points[0].x.toFloat(), points[0].y.toFloat())

                    invalidate()

                    // The listener gets the view's own mutable list, which clearPoints later
                    // empties.
                    listener.onDrawFinished(points)
                }
            }
        }

        return super.onTouchEvent(event)
    }

    fun setOnDrawFinishListener(listener: OnDrawFinishListener) {
        this.listener = listener
    }

    interface OnDrawFinishListener {

        fun onDrawFinished(points: List<Point>)
    }
}

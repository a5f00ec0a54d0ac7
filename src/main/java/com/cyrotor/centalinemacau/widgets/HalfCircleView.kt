/*
 * Draws a circle centred on the midpoint of one edge of the view, so only the half inside the
 * bounds shows. The edge, radius and colour are read once from XML attributes when the view is
 * created. onDraw then picks the centre from the side string and paints a fill followed by an
 * outline with the same paint.
 */
package com.cyrotor.centalinemacau.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.cyrotor.centalinemacau.R

@SuppressLint("CustomViewStyleable")
class HalfCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Only "top", "bottom", "left" and "right" match a branch in onDraw. Any other value draws
     * nothing.
     */
    private var side = "top"
    /**
     * The radius is kept as text and parsed with toFloat on every draw, as canvas pixels. A
     * non-numeric value throws in onDraw.
     */
    private var radius = "30"
    private var color = 0
    /**
     * The paint is shared by both passes, so its style is left as STROKE after each draw.
     */
    private var paint = Paint()//创建画笔

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.circleView)
        side = typedArray.getString(R.styleable.circleView_side) ?: "top"
        radius = typedArray.getString(R.styleable.circleView_radius) ?: "30"
        // If the attribute is missing, the colour falls back to R.color.colorWriting.
        color = typedArray.getColor(
            R.styleable.circleView_circleColor,
            ContextCompat.getColor(context, R.color.colorWriting)
        )
        paint.isAntiAlias = true//抗锯齿
        paint.color = color//设置画笔颜色
        // The typed array is recycled only after every attribute has been read.
        typedArray.recycle()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        when (side) {
            "top" -> {
                paint.style = Paint.Style.FILL
                // For example, a width of 201 gives centre (100, 0) by integer division, and a
                // radius of 30 shows the lower half from y 0 to 30.
                canvas.drawCircle((width / 2).toFloat(), 0f, radius.toFloat(), paint)
                // The stroke pass outlines the same circle in the same colour.
                paint.style = Paint.Style.STROKE
                canvas.drawCircle((width / 2).toFloat(), 0f, radius.toFloat(), paint)
            }
            "bottom" -> {
                paint.style = Paint.Style.FILL
                canvas.drawCircle((width / 2).toFloat(), height.toFloat(), radius.toFloat(), paint)
                paint.style = Paint.Style.STROKE
                canvas.drawCircle((width / 2).toFloat(), height.toFloat(), radius.toFloat(), paint)
            }
            "left" -> {
                paint.style = Paint.Style.FILL
                canvas.drawCircle(0f, (height / 2).toFloat(), radius.toFloat(), paint)
                paint.style = Paint.Style.STROKE
                canvas.drawCircle(0f, (height / 2).toFloat(), radius.toFloat(), paint)
            }
            "right" -> {
                paint.style = Paint.Style.FILL
                canvas.drawCircle(width.toFloat(), (height / 2).toFloat(), radius.toFloat(), paint)
                paint.style = Paint.Style.STROKE
                canvas.drawCircle(width.toFloat(), (height / 2).toFloat(), radius.toFloat(), paint)
            }
        }

    }

}

/*
 * Renders a laid-out view into a new bitmap of the view's size; calling it before layout throws
 * IllegalStateException from check.
 */
package app.view2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.view.ViewCompat

fun View.drawToBitmap(config: Bitmap.Config = Bitmap.Config.ARGB_8888): Bitmap {
    check(ViewCompat.isLaidOut(this)) { "View needs to be laid out before calling drawToBitmap()" }
    val bitmap = Bitmap.createBitmap(width, height, config)
    val canvas = Canvas(bitmap)
    // Offsets the scroll so that content at scrollY 100 is drawn at the top of the bitmap.
    canvas.translate(-scrollX.toFloat(), -scrollY.toFloat())
    draw(canvas)
    return bitmap
}

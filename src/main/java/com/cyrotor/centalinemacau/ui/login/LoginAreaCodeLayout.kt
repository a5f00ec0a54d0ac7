/*
 * Compound view that inflates an area-code label with a dropdown arrow into itself, so callers can
 * set or read the shown code and flip the arrow.
 */
package com.cyrotor.centalinemacau.ui.login

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.cyrotor.centalinemacau.R

class LoginAreaCodeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var areaCodeText: AppCompatTextView
    private lateinit var arrowImage: AppCompatImageView

    init {
        // Must run before the lookups below, which find the children it inflates.
        View.inflate(context, R.layout.layout_login_area_code, this)
        areaCodeText = findViewById(R.id.tvAreaCode)
        arrowImage = findViewById(R.id.imgDown)
    }

    // Flips the dropdown arrow by half a turn
    fun rotateArrow() {
        arrowImage.rotation += 180
    }

    var code: String
        set(code) {
            // The text is set later via post, so reading code right after setting it still returns
            // the old text.
            areaCodeText.post {
                areaCodeText.text = code
            }
        }
        get() = areaCodeText.text.toString()
}

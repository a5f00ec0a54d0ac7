/*
 * Lists the tools available, each pairing an icon drawable with a name string.
 */
package app.tools

import com.cyrotor.centalinemacau.R

enum class ToolType(val iconRes: Int, val nameRes: Int) {
    PICTURE(R.drawable.ic_tool_picture, R.string.picture),
    TAKE(R.drawable.ic_tool_take, R.string.take),
    LOCATION(R.drawable.ic_tool_location, R.string.location);

    companion object {
        /**
         * Returns a new mutable list in declaration order.
         */
        fun getAllList() = arrayListOf(PICTURE, TAKE, LOCATION)
    }

}

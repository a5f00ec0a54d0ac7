package app.util

import android.view.View

/** The call forms of View.setVisible/setGone/setInvisible (ChatViewKt) that take the view. */
fun setVisible(view: View) = view.setVisible()

fun setGone(view: View) = view.setGone()

fun setInvisible(view: View) = view.setInvisible()

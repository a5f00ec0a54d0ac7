/*
 * Wraps one View so it can be passed wherever a ViewProvider is expected.
 */
package app.view

import android.view.View

class ViewWrapper(val view: View) : ViewProvider

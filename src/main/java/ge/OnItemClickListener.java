/*
 * A one-method click listener contract taking a View and a position.
 */
package ge;

import android.view.View;

public interface OnItemClickListener {
    void a(View view, int position);
}

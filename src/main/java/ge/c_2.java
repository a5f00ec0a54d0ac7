package ge;

import android.view.View;

/**
 * Receives a view together with the position it belongs to.
 */
public interface c_2 {
    void a(View view, int position);
}

package ge;

import androidx.fragment.app.Fragment;

/**
 * fragment回调
 */

public interface h_2 {

    /**
     * The int is passed along with the fragment it describes.
     */
    void a(Fragment fragment, int type);
}

/*
 * A one-method callback contract taking a Fragment and an int type.
 */
package ge;

import androidx.fragment.app.Fragment;

/**
 * fragment回调
 */

public interface FragmentCallback {

    void a(Fragment fragment, int type);
}

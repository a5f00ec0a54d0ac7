/*
 * Two callbacks: a, which takes an ArrayList of T, and a no-argument onCancel.
 */
package ge;

import java.util.ArrayList;

public interface OnSelectionResultListener<T> {
    void a(ArrayList<T> selections);

    void onCancel();
}

/*
 * Generic class with one method taking a list of T and a flag.
 */
package ge;

import java.util.ArrayList;

public class g_2<T> {
    public void a(ArrayList<T> data, boolean isAddRemove) {
        throw null;
    }
}

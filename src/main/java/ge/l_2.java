package ge;

import java.util.ArrayList;

public interface l_2<T> {
    /**
     * Receives every selected item at once, and onCancel fires when no selection is made.
     */
    void a(ArrayList<T> selections);

    void onCancel();
}

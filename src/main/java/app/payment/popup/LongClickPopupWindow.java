/*
 * Abstract popup type that handles long clicks and receives pay results, with no members of its
 * own.
 */
package app.payment.popup;

import android.view.View;
import android.widget.PopupWindow;

import paycallback.PayResultReceiver;

public abstract class LongClickPopupWindow extends PopupWindow implements View.OnLongClickListener, PayResultReceiver {

}

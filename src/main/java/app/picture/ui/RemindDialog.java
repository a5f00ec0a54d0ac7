/*
 * Shows a small centred dialog with a text message and a single OK button that closes it. The
 * constructor inflates the layout, looks up both views, sets the text, wires the click listener
 * and then applies the window size, gravity and animation, so the dialog is ready to show once it
 * is built.
 */
package app.picture.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.luck.picture.lib.R;

public class RemindDialog extends Dialog implements View.OnClickListener {

    public final TextView btnOk;
    public final TextView tvContent;

    public RemindDialog(@NonNull Context context, String text) {
        super(context, R.style.Picture_Theme_Dialog);
        this.setContentView(R.layout.ps_remind_dialog);

        this.btnOk = (TextView) this.findViewById(R.id.btnOk);
        this.tvContent = (TextView) this.findViewById(R.id.tv_content);
        this.tvContent.setText(text);
        btnOk.setOnClickListener(this);
        this.applyWindowLayout();
    }

    public static RemindDialog create(Context context, String text) {
        return new RemindDialog(context, text);
    }

    /**
     * Sizes the window to its content rather than the full screen and centres it; the attributes
     * are written back with setAttributes so that the changes take effect.
     */
    public final void applyWindowLayout() {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        this.getWindow().setWindowAnimations(R.style.PictureThemeDialogWindowStyle);
        this.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnOk) {
            this.dismiss();
        }
    }
}

/*
 * Binds the input_form layout, a CoordinatorLayout root with an edit field, a submit button and a
 * toolbar, to final fields. Callers either inflate through one of the two inflate overloads or
 * pass an existing root to bind. Either way, bind checks the three IDs in order and fails on the
 * first one it does not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrotor.centalinemacau.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * 输入表单控件集合
 */
public final class InputFormBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final AppCompatEditText content;
    /**
     * Holds the button found under R.id.submit; the constructor receives it as button.
     */
    public final AppCompatButton submit;
    public final MaterialToolbar toolbar;

    public InputFormBinding(CoordinatorLayout rootView, AppCompatEditText content, AppCompatButton button, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.content = content;
        this.submit = button;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() { return this.rootView; }

    public static InputFormBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * z decides attachment: true adds the inflated root to viewGroup, false leaves it detached for
     * the caller to place.
     */
    public static InputFormBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.input_form, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static InputFormBinding bind(View view) {
        // If content is found but submit is not, i has already moved on to R.id.submit, so the
        // thrown message names that ID.
        int i = R.id.content;
        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.content);
        if (appCompatEditText != null) {
            i = R.id.submit;
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.submit);
            if (appCompatButton != null) {
                i = R.id.toolbar;
                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                if (materialToolbar != null) {
                    return new InputFormBinding((CoordinatorLayout) view, appCompatEditText, appCompatButton, materialToolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

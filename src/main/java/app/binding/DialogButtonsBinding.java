/*
 * Wraps the dialog_buttons layout in typed fields: a nested ConstraintLayout, two buttons, two
 * RecyclerViews, two Guidelines and a plain View. Inflation and binding are split. inflate creates
 * the view tree and defers to bind, which resolves eight child IDs in sequence and throws on the
 * first one that is absent. Several fields take IDs whose names differ from the field names, so
 * the mapping in bind is the one to consult.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrotor.centalinemacau.R;

/**
 * 按钮和列表控件集合
 */
public final class DialogButtonsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout bottom;
    /**
     * button holds R.id.confirm and button2 holds R.id.reset, as passed positionally by bind.
     */
    public final AppCompatButton button;
    public final Guideline guideline;
    /**
     * recyclerView holds R.id.leftView and recyclerView2 holds R.id.rightView.
     */
    public final RecyclerView recyclerView;
    public final AppCompatButton button2;
    public final RecyclerView recyclerView2;
    /**
     * Holds R.id.spaceView, typed only as View because bind does not cast it.
     */
    public final View view;
    /**
     * Holds R.id.verticalGuideline, while guideline holds R.id.guideline.
     */
    public final Guideline guideline2;

    public DialogButtonsBinding(ConstraintLayout rootView, ConstraintLayout bottom, AppCompatButton button, Guideline guideline, RecyclerView recyclerView, AppCompatButton button2, RecyclerView recyclerView2, View view, Guideline guideline2) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.button = button;
        this.guideline = guideline;
        this.recyclerView = recyclerView;
        this.button2 = button2;
        this.recyclerView2 = recyclerView2;
        this.view = view;
        this.guideline2 = guideline2;
    }

    @Override
    public ConstraintLayout getRoot() { return this.rootView; }

    public static DialogButtonsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passes false to the inflater so the view is not attached twice; when z is true the returned
     * root is added to viewGroup, which then must not be null.
     */
    public static DialogButtonsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_buttons, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DialogButtonsBinding bind(View view) {
        // Each step writes the next ID into i before the lookup, so the exception below reports
        // exactly the first null; once one view is missing, later views in the chain are not
        // looked up.
        int i = R.id.bottom;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bottom);
        if (constraintLayout != null) {
            i = R.id.confirm;
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.confirm);
            if (appCompatButton != null) {
                i = R.id.guideline;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline);
                if (guideline != null) {
                    i = R.id.leftView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.leftView);
                    if (recyclerView != null) {
                        i = R.id.reset;
                        AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.reset);
                        if (appCompatButton2 != null) {
                            i = R.id.rightView;
                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rightView);
                            if (recyclerView2 != null) {
                                i = R.id.spaceView;
                                View childView = ViewBindings.findChildViewById(view, R.id.spaceView);
                                if (childView != null) {
                                    i = R.id.verticalGuideline;
                                    Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.verticalGuideline);
                                    if (guideline2 != null) {
                                        // Arguments follow the constructor's parameter list, not
                                        // the field declarations; swapping two same-typed
                                        // arguments, such as the buttons or the RecyclerViews,
                                        // would still compile but bind the wrong views.
                                        return new DialogButtonsBinding((ConstraintLayout) view, constraintLayout, appCompatButton, guideline, recyclerView, appCompatButton2, recyclerView2, childView, guideline2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

/*
 * Holds typed views for the spinner_item layout: a ConstraintLayout root, a button, a spinner, an
 * image view and four text views. Instances come from the three-argument inflate or from bind
 * directly. inflate creates the tree, attaches it only when asked, and calls bind. bind resolves
 * seven child ids in alphabetical order and throws a NullPointerException naming the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.cyrotor.centalinemacau.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpinnerItemBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout rootView;
    
    /**
     * The AppCompatButton found under R.id.btnAgree.
     */
    @NonNull
    public final AppCompatButton btnAgree;
    
    /**
     * Typed as a text view, not a button, because bind fills it from R.id.btnDisagree through an
     * AppCompatTextView lookup.
     */
    @NonNull
    public final AppCompatTextView btnDisagree;
    
    /**
     * Found under R.id.ivLine.
     */
    @NonNull
    public final AppCompatImageView iconImage;
    
    /**
     * The platform Spinner found under R.id.spLanguage.
     */
    @NonNull
    public final Spinner categorySpinner;
    
    /**
     * labelOne, labelTwo and labelThree come from R.id.tvDescription, R.id.tvPrivacyPolicy and
     * R.id.tvTitle, in that order.
     */
    @NonNull
    public final AppCompatTextView labelOne;
    
    @NonNull
    public final AppCompatTextView labelTwo;
    
    @NonNull
    public final AppCompatTextView labelThree;
    
    /**
     * The parameter names differ from the fields: actionButton fills btnAgree and titleText fills
     * btnDisagree. Four parameters share the AppCompatTextView type, so the call must keep this
     * order; a swap would compile and misassign views.
     */
    public SpinnerItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton actionButton,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView iconImage,
            @NonNull Spinner categorySpinner, @NonNull AppCompatTextView labelOne,
            @NonNull AppCompatTextView labelTwo, @NonNull AppCompatTextView labelThree) {
        this.rootView = rootView;
        this.btnAgree = actionButton;
        this.btnDisagree = titleText;
        this.iconImage = iconImage;
        this.categorySpinner = categorySpinner;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }
    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }
    
    /**
     * The inflater gets attachToRoot false, so the parent only supplies layout parameters. addView
     * performs the attach when attachToParent is true, and bind then finds the seven children.
     */
    public static @NonNull SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.spinner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    
    public static @NonNull SpinnerItemBinding bind(@NonNull View rootView) {
        // Every child view is required; leave the block at the first one that is missing.
        int id;
        // Lookups run btnAgree, btnDisagree, ivLine, spLanguage, tvDescription, tvPrivacyPolicy,
        // tvTitle. For example, if R.id.spLanguage is absent, three lookups succeed, id is set to
        // the spinner's id, and the last three lookups are skipped.
        missingId: {
            id = R.id.btnAgree;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            
            id = R.id.btnDisagree;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            
            id = R.id.ivLine;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            
            id = R.id.spLanguage;
            Spinner categorySpinner = ViewBindings.findChildViewById(rootView, id);
            if (categorySpinner == null) {
                break missingId;
            }
            
            id = R.id.tvDescription;
            AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }
            
            id = R.id.tvPrivacyPolicy;
            AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }
            
            id = R.id.tvTitle;
            AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }
            
            // Reached only when all seven lookups succeed. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new SpinnerItemBinding((ConstraintLayout) rootView, actionButton, titleText,
                    iconImage, categorySpinner, labelOne, labelTwo, labelThree);
        }
        // id still names the lookup that failed, and getResourceName renders it as
        // package:type/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

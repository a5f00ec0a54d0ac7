/*
 * Gives typed access to the nested_form layout, whose root is a NestedScrollView. Its tree holds a
 * checkbox, a radio group, two radio buttons, two guidelines, four edit texts with labels, a
 * button, and further text and image views. Callers obtain an instance through inflate or bind.
 * bind checks the 23 child ids one after another in alphabetical order of their entry names and
 * returns only when all resolve. Otherwise it throws a NullPointerException naming the first
 * absent id. The 24 fields then stay fixed for the object's life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.cyrotor.centalinemacau.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class NestedFormBinding implements ViewBinding {
    
    
    public final NestedScrollView scrollRoot;
    
    /**
     * The checkbox found under R.id.agree, the first id bind checks.
     */
    public final AppCompatCheckBox checkBox;
    
    /**
     * captionText comes from R.id.agreeServiceTip.
     */
    public final AppCompatTextView captionText;
    
    /**
     * Comes from R.id.areaCode.
     */
    public final AppCompatTextView subtitleText;
    
    /**
     * Found under R.id.contactGroup. The two radio buttons below are found by their own ids, not
     * read from this group.
     */
    public final RadioGroup optionGroup;
    
    /**
     * Found under R.id.contactPhone.
     */
    public final AppCompatRadioButton optionOne;
    
    /**
     * Comes from R.id.contactTip. It is looked up between the two radio buttons because of the
     * alphabetical order.
     */
    public final AppCompatTextView optionOneLabel;
    
    /**
     * The second radio button, looked up right after optionOneLabel.
     */
    public final AppCompatRadioButton optionTwo;
    
    /**
     * A ConstraintLayout helper view, found under R.id.guideLine, with endGuide under
     * R.id.guideLine1. Although guidelines draw nothing, a missing one still makes bind throw.
     */
    public final Guideline startGuide;
    
    public final Guideline endGuide;
    
    /**
     * Edit text from R.id.houseUnit; its label inputOneLabel comes from R.id.houseUnitTip.
     */
    public final AppCompatEditText inputOne;
    
    public final AppCompatTextView inputOneLabel;
    
    /**
     * Edit text from R.id.name; inputTwoLabel comes from R.id.nameTip.
     */
    public final AppCompatEditText inputTwo;
    
    public final AppCompatTextView inputTwoLabel;
    
    /**
     * Comes from R.id.personalInfo. inputThree below is the edit text under R.id.phone.
     */
    public final AppCompatTextView inputThreeLabel;
    
    public final AppCompatEditText inputThree;
    
    /**
     * The ConstraintLayout found under R.id.phoneGroup.
     */
    public final ConstraintLayout container;
    
    /**
     * Edit text from R.id.salePerson; footerText comes from R.id.salePersonTip.
     */
    public final AppCompatEditText inputFour;
    
    public final AppCompatTextView footerText;
    
    /**
     * Comes from R.id.subTitle; footerIcon comes from R.id.subTitleLine.
     */
    public final AppCompatTextView footerHint;
    
    public final AppCompatImageView footerIcon;
    
    /**
     * The button from R.id.submit; submitLabel comes from R.id.termsOfService.
     */
    public final MaterialButton submitButton;
    
    public final AppCompatTextView submitLabel;
    
    /**
     * Comes from R.id.topImage, the last id bind checks.
     */
    public final AppCompatImageView closeIcon;
    
    /**
     * Assigns each argument to its field in one pass, with no checks; the rootView parameter
     * becomes scrollRoot. Nine parameters are AppCompatTextView and four are AppCompatEditText, so
     * two of them swapped in a call still compile. The binding would then point a field at the
     * wrong view, which is why bind passes its locals in exactly this order.
     */
    public NestedFormBinding(NestedScrollView rootView, AppCompatCheckBox checkBox,
            AppCompatTextView captionText, AppCompatTextView subtitleText, RadioGroup optionGroup,
            AppCompatRadioButton optionOne, AppCompatTextView optionOneLabel,
            AppCompatRadioButton optionTwo, Guideline startGuide, Guideline endGuide,
            AppCompatEditText inputOne, AppCompatTextView inputOneLabel, AppCompatEditText inputTwo,
            AppCompatTextView inputTwoLabel, AppCompatTextView inputThreeLabel,
            AppCompatEditText inputThree, ConstraintLayout container, AppCompatEditText inputFour,
            AppCompatTextView footerText, AppCompatTextView footerHint, AppCompatImageView footerIcon,
            MaterialButton submitButton, AppCompatTextView submitLabel,
            AppCompatImageView closeIcon) {
        this.scrollRoot = rootView;
        this.checkBox = checkBox;
        this.captionText = captionText;
        this.subtitleText = subtitleText;
        this.optionGroup = optionGroup;
        this.optionOne = optionOne;
        this.optionOneLabel = optionOneLabel;
        this.optionTwo = optionTwo;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.inputOne = inputOne;
        this.inputOneLabel = inputOneLabel;
        this.inputTwo = inputTwo;
        this.inputTwoLabel = inputTwoLabel;
        this.inputThreeLabel = inputThreeLabel;
        this.inputThree = inputThree;
        this.container = container;
        this.inputFour = inputFour;
        this.footerText = footerText;
        this.footerHint = footerHint;
        this.footerIcon = footerIcon;
        this.submitButton = submitButton;
        this.submitLabel = submitLabel;
        this.closeIcon = closeIcon;
    }
    @Override
    public @NonNull NestedScrollView getRoot() {
        return scrollRoot;
    }
    
    public static @NonNull NestedFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    
    /**
     * The inflater is told not to attach, so a non-null parent only supplies layout parameters.
     * Attaching happens through addView when attachToParent is true, and bind then resolves all 23
     * children.
     */
    public static @NonNull NestedFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.nested_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    
    public static @NonNull NestedFormBinding bind(@NonNull View rootView) {
        // Every child view is required; leave the block at the first one that is missing.
        int id;
        // With 23 lookups in sequence, only the first absent id is reported. For example, if only
        // R.id.submit were missing, 20 lookups succeed and the 21st breaks out. The lookups for
        // R.id.termsOfService and R.id.topImage never run.
        missingId: {
            id = R.id.agree;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            
            id = R.id.agreeServiceTip;
            AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }
            
            id = R.id.areaCode;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            
            id = R.id.contactGroup;
            RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
            if (optionGroup == null) {
                break missingId;
            }
            
            id = R.id.contactPhone;
            AppCompatRadioButton optionOne = ViewBindings.findChildViewById(rootView, id);
            if (optionOne == null) {
                break missingId;
            }
            
            id = R.id.contactTip;
            AppCompatTextView optionOneLabel = ViewBindings.findChildViewById(rootView, id);
            if (optionOneLabel == null) {
                break missingId;
            }
            
            id = R.id.contactWhatsApp;
            AppCompatRadioButton optionTwo = ViewBindings.findChildViewById(rootView, id);
            if (optionTwo == null) {
                break missingId;
            }
            
            // Guidelines are views too, so the same child lookup and null check apply to them.
            id = R.id.guideLine;
            Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
            if (startGuide == null) {
                break missingId;
            }
            
            id = R.id.guideLine1;
            Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
            if (endGuide == null) {
                break missingId;
            }
            
            id = R.id.houseUnit;
            AppCompatEditText inputOne = ViewBindings.findChildViewById(rootView, id);
            if (inputOne == null) {
                break missingId;
            }
            
            id = R.id.houseUnitTip;
            AppCompatTextView inputOneLabel = ViewBindings.findChildViewById(rootView, id);
            if (inputOneLabel == null) {
                break missingId;
            }
            
            id = R.id.name;
            AppCompatEditText inputTwo = ViewBindings.findChildViewById(rootView, id);
            if (inputTwo == null) {
                break missingId;
            }
            
            id = R.id.nameTip;
            AppCompatTextView inputTwoLabel = ViewBindings.findChildViewById(rootView, id);
            if (inputTwoLabel == null) {
                break missingId;
            }
            
            id = R.id.personalInfo;
            AppCompatTextView inputThreeLabel = ViewBindings.findChildViewById(rootView, id);
            if (inputThreeLabel == null) {
                break missingId;
            }
            
            id = R.id.phone;
            AppCompatEditText inputThree = ViewBindings.findChildViewById(rootView, id);
            if (inputThree == null) {
                break missingId;
            }
            
            id = R.id.phoneGroup;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            
            id = R.id.salePerson;
            AppCompatEditText inputFour = ViewBindings.findChildViewById(rootView, id);
            if (inputFour == null) {
                break missingId;
            }
            
            id = R.id.salePersonTip;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            
            id = R.id.subTitle;
            AppCompatTextView footerHint = ViewBindings.findChildViewById(rootView, id);
            if (footerHint == null) {
                break missingId;
            }
            
            id = R.id.subTitleLine;
            AppCompatImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
            if (footerIcon == null) {
                break missingId;
            }
            
            id = R.id.submit;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            
            id = R.id.termsOfService;
            AppCompatTextView submitLabel = ViewBindings.findChildViewById(rootView, id);
            if (submitLabel == null) {
                break missingId;
            }
            
            id = R.id.topImage;
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }
            
            // Reached only when all 23 lookups succeeded. The cast requires a NestedScrollView at
            // the layout's top and throws ClassCastException for any other root.
            return new NestedFormBinding((NestedScrollView) rootView, checkBox, captionText,
                    subtitleText, optionGroup, optionOne, optionOneLabel, optionTwo, startGuide,
                    endGuide, inputOne, inputOneLabel, inputTwo, inputTwoLabel, inputThreeLabel,
                    inputThree, container, inputFour, footerText, footerHint, footerIcon,
                    submitButton, submitLabel, closeIcon);
        }
        // id holds the value set just before the failing lookup, and getResourceName turns it into
        // a package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

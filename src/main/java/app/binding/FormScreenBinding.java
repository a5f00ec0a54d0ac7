/*
 * Turns the form_screen layout into one object with a final typed field for each of its 38
 * looked-up children, plus the CoordinatorLayout root. inflate creates the tree, optionally
 * attaches it and calls bind. bind searches the ids one at a time, passes the found views
 * positionally to the constructor, and stops with a NullPointerException naming the first absent
 * id. The link from id to field runs through three lists that must stay in the same order: bind's
 * lookups, the constructor's parameters and the arguments of the final new call. Field, parameter
 * and id names often differ, so trace a field through bind to learn which id it holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.cyrotor.centalinemacau.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormScreenBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * Comes from R.id.agree; checkBoxLabel, below it, comes from R.id.agreeServiceTip.
     */
    @NonNull
    public final AppCompatCheckBox agreeCheckBox;

    @NonNull
    public final AppCompatTextView checkBoxLabel;

    /**
     * Set from the constructor's addressInput parameter, which bind looks up as R.id.area.
     */
    @NonNull
    public final AppCompatEditText area;

    /**
     * Holds R.id.areaCode, and errorText below holds R.id.areaTip.
     */
    @NonNull
    public final AppCompatTextView addressLabel;

    @NonNull
    public final AppCompatTextView errorText;

    /**
     * Holds the text view R.id.buildingInformation.
     */
    @NonNull
    public final AppCompatTextView headerText;

    /**
     * Holds R.id.buildingLevel; cityLabel holds R.id.buildingLevelTip.
     */
    @NonNull
    public final AppCompatEditText cityInput;

    @NonNull
    public final AppCompatTextView cityLabel;

    /**
     * Set from the emailInput parameter, which bind takes from R.id.buildingSeat; emailLabel holds
     * the matching R.id.buildingSeatTip.
     */
    @NonNull
    public final AppCompatEditText countryInput;

    @NonNull
    public final AppCompatTextView emailLabel;

    /**
     * Holds R.id.buildingUnit, and govtIdLabel holds R.id.buildingUnitTip.
     */
    @NonNull
    public final AppCompatEditText govtIdInput;

    @NonNull
    public final AppCompatTextView govtIdLabel;

    /**
     * The RadioGroup with id contactGroup. femaleRadio and maleRadio are the buttons contactPhone
     * and contactWhatsApp, each found separately by id rather than taken from this group.
     */
    @NonNull
    public final RadioGroup genderGroup;

    @NonNull
    public final AppCompatRadioButton femaleRadio;

    @NonNull
    public final AppCompatTextView genderLabel;

    @NonNull
    public final AppCompatRadioButton maleRadio;

    /**
     * Holds R.id.decoration.
     */
    @NonNull
    public final AppCompatEditText mobileInput;

    /**
     * Set from the mobileLabel parameter, which bind fills with R.id.decorationTip.
     */
    @NonNull
    public final AppCompatTextView spinnerLabel;

    /**
     * Holds R.id.guideLine, a ConstraintLayout Guideline, kept as a view reference like the
     * others.
     */
    @NonNull
    public final Guideline midGuideline;

    /**
     * Holds R.id.houseType; nameLabel holds R.id.houseTypeTip.
     */
    @NonNull
    public final AppCompatEditText nameInput;

    @NonNull
    public final AppCompatTextView nameLabel;

    /**
     * Set from the pinInput parameter, which bind takes from R.id.name.
     */
    @NonNull
    public final AppCompatEditText name;

    /**
     * Set from the pinLabel parameter, holding R.id.nameTip.
     */
    @NonNull
    public final AppCompatTextView maleLabel;

    /**
     * Holds R.id.personalInfo, and phoneInput holds R.id.phone.
     */
    @NonNull
    public final AppCompatTextView phoneLabel;

    @NonNull
    public final AppCompatEditText phoneInput;

    /**
     * A ConstraintLayout with id phoneGroup, nested under the root.
     */
    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * Holds R.id.price; remarkLabel holds R.id.priceTip.
     */
    @NonNull
    public final AppCompatEditText remarkInput;

    @NonNull
    public final AppCompatTextView remarkLabel;

    /**
     * Holds R.id.region as an AppCompatSpinner; countryLabel holds R.id.regionTip.
     */
    @NonNull
    public final AppCompatSpinner countrySpinner;

    @NonNull
    public final AppCompatTextView countryLabel;

    /**
     * Holds R.id.streetName; stateLabel holds R.id.streetNameTip.
     */
    @NonNull
    public final AppCompatEditText stateInput;

    @NonNull
    public final AppCompatTextView stateLabel;

    /**
     * Holds R.id.subTitle; helpIcon holds R.id.subTitleLine, an image view.
     */
    @NonNull
    public final AppCompatTextView phoneHint;

    @NonNull
    public final AppCompatImageView helpIcon;

    /**
     * Holds R.id.submit; submitLabel holds R.id.termsOfService.
     */
    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final AppCompatTextView submitLabel;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Holds R.id.topImage.
     */
    @NonNull
    public final AppCompatImageView menuIcon;

    /**
     * Thirty-eight views follow the root, and many share a type. The compiler cannot catch two
     * swapped text-view or edit-text arguments, so this list must keep the exact order of the
     * argument list in bind. Parameter names, not field names, match bind's local variables.
     */
    public FormScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatCheckBox agreeCheckBox,
            @NonNull AppCompatTextView checkBoxLabel, @NonNull AppCompatEditText addressInput,
            @NonNull AppCompatTextView addressLabel, @NonNull AppCompatTextView errorText,
            @NonNull AppCompatTextView headerText, @NonNull AppCompatEditText cityInput,
            @NonNull AppCompatTextView cityLabel, @NonNull AppCompatEditText emailInput,
            @NonNull AppCompatTextView emailLabel, @NonNull AppCompatEditText govtIdInput,
            @NonNull AppCompatTextView govtIdLabel, @NonNull RadioGroup genderGroup,
            @NonNull AppCompatRadioButton femaleRadio, @NonNull AppCompatTextView genderLabel,
            @NonNull AppCompatRadioButton maleRadio, @NonNull AppCompatEditText mobileInput,
            @NonNull AppCompatTextView mobileLabel, @NonNull Guideline midGuideline,
            @NonNull AppCompatEditText nameInput, @NonNull AppCompatTextView nameLabel,
            @NonNull AppCompatEditText pinInput, @NonNull AppCompatTextView pinLabel,
            @NonNull AppCompatTextView phoneLabel, @NonNull AppCompatEditText phoneInput,
            @NonNull ConstraintLayout footerLayout, @NonNull AppCompatEditText remarkInput,
            @NonNull AppCompatTextView remarkLabel, @NonNull AppCompatSpinner countrySpinner,
            @NonNull AppCompatTextView countryLabel, @NonNull AppCompatEditText stateInput,
            @NonNull AppCompatTextView stateLabel, @NonNull AppCompatTextView phoneHint,
            @NonNull AppCompatImageView helpIcon, @NonNull AppCompatButton submitButton,
            @NonNull AppCompatTextView submitLabel, @NonNull MaterialToolbar toolbar,
            @NonNull AppCompatImageView menuIcon) {
        this.rootView = rootView;
        this.agreeCheckBox = agreeCheckBox;
        this.checkBoxLabel = checkBoxLabel;
        this.area = addressInput;
        this.addressLabel = addressLabel;
        this.errorText = errorText;
        this.headerText = headerText;
        this.cityInput = cityInput;
        this.cityLabel = cityLabel;
        this.countryInput = emailInput;
        this.emailLabel = emailLabel;
        this.govtIdInput = govtIdInput;
        this.govtIdLabel = govtIdLabel;
        this.genderGroup = genderGroup;
        this.femaleRadio = femaleRadio;
        this.genderLabel = genderLabel;
        this.maleRadio = maleRadio;
        this.mobileInput = mobileInput;
        this.spinnerLabel = mobileLabel;
        this.midGuideline = midGuideline;
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.name = pinInput;
        this.maleLabel = pinLabel;
        this.phoneLabel = phoneLabel;
        this.phoneInput = phoneInput;
        this.footerLayout = footerLayout;
        this.remarkInput = remarkInput;
        this.remarkLabel = remarkLabel;
        this.countrySpinner = countrySpinner;
        this.countryLabel = countryLabel;
        this.stateInput = stateInput;
        this.stateLabel = stateLabel;
        this.phoneHint = phoneHint;
        this.helpIcon = helpIcon;
        this.submitButton = submitButton;
        this.submitLabel = submitLabel;
        this.toolbar = toolbar;
        this.menuIcon = menuIcon;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the parent only supplies layout params; addView attaches the
        // root afterward, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.form_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormScreenBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Lookups go in ascending order of id name, from agree to topImage, and stop at the first
        // null. Only the first missing id in that order is reported, and the views after it are
        // not searched.
        missingId: {
            id = R.id.agree;
            AppCompatCheckBox agreeCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (agreeCheckBox == null) {
                break missingId;
            }

            id = R.id.agreeServiceTip;
            AppCompatTextView checkBoxLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (checkBoxLabel == null) {
                break missingId;
            }

            id = R.id.area;
            AppCompatEditText addressInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (addressInput == null) {
                break missingId;
            }

            id = R.id.areaCode;
            AppCompatTextView addressLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (addressLabel == null) {
                break missingId;
            }

            id = R.id.areaTip;
            AppCompatTextView errorText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.buildingInformation;
            AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.buildingLevel;
            AppCompatEditText cityInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (cityInput == null) {
                break missingId;
            }

            id = R.id.buildingLevelTip;
            AppCompatTextView cityLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (cityLabel == null) {
                break missingId;
            }

            id = R.id.buildingSeat;
            AppCompatEditText emailInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.buildingSeatTip;
            AppCompatTextView emailLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (emailLabel == null) {
                break missingId;
            }

            id = R.id.buildingUnit;
            AppCompatEditText govtIdInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (govtIdInput == null) {
                break missingId;
            }

            id = R.id.buildingUnitTip;
            AppCompatTextView govtIdLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (govtIdLabel == null) {
                break missingId;
            }

            id = R.id.contactGroup;
            // contactGroup must resolve to a RadioGroup; a view of any other class makes this cast
            // throw ClassCastException instead of the missing-view error.
            RadioGroup genderGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (genderGroup == null) {
                break missingId;
            }

            id = R.id.contactPhone;
            // Both radio buttons are looked up from the root, so each is found even if the layout
            // places it outside contactGroup.
            AppCompatRadioButton femaleRadio = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (femaleRadio == null) {
                break missingId;
            }

            id = R.id.contactTip;
            AppCompatTextView genderLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (genderLabel == null) {
                break missingId;
            }

            id = R.id.contactWhatsApp;
            AppCompatRadioButton maleRadio = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (maleRadio == null) {
                break missingId;
            }

            id = R.id.decoration;
            AppCompatEditText mobileInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (mobileInput == null) {
                break missingId;
            }

            id = R.id.decorationTip;
            AppCompatTextView mobileLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (mobileLabel == null) {
                break missingId;
            }

            id = R.id.guideLine;
            // The view with id guideLine must be a Guideline for this cast to succeed.
            Guideline midGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (midGuideline == null) {
                break missingId;
            }

            id = R.id.houseType;
            AppCompatEditText nameInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.houseTypeTip;
            AppCompatTextView nameLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (nameLabel == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatEditText pinInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (pinInput == null) {
                break missingId;
            }

            id = R.id.nameTip;
            AppCompatTextView pinLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (pinLabel == null) {
                break missingId;
            }

            id = R.id.personalInfo;
            AppCompatTextView phoneLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (phoneLabel == null) {
                break missingId;
            }

            id = R.id.phone;
            AppCompatEditText phoneInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.phoneGroup;
            ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.price;
            AppCompatEditText remarkInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (remarkInput == null) {
                break missingId;
            }

            id = R.id.priceTip;
            AppCompatTextView remarkLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (remarkLabel == null) {
                break missingId;
            }

            id = R.id.region;
            // The view with id region must be an AppCompatSpinner for this cast to succeed.
            AppCompatSpinner countrySpinner = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
            if (countrySpinner == null) {
                break missingId;
            }

            id = R.id.regionTip;
            AppCompatTextView countryLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (countryLabel == null) {
                break missingId;
            }

            id = R.id.streetName;
            AppCompatEditText stateInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (stateInput == null) {
                break missingId;
            }

            id = R.id.streetNameTip;
            AppCompatTextView stateLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (stateLabel == null) {
                break missingId;
            }

            id = R.id.subTitle;
            AppCompatTextView phoneHint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (phoneHint == null) {
                break missingId;
            }

            id = R.id.subTitleLine;
            AppCompatImageView helpIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (helpIcon == null) {
                break missingId;
            }

            id = R.id.submit;
            // The view with id submit must be an AppCompatButton, or this cast throws.
            AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.termsOfService;
            AppCompatTextView submitLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (submitLabel == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.topImage;
            AppCompatImageView menuIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (menuIcon == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order, which equals the lookup
            // order above. The root cast needs a CoordinatorLayout, or it throws
            // ClassCastException after every lookup has succeeded.
            return new FormScreenBinding((CoordinatorLayout) rootView, agreeCheckBox, checkBoxLabel, addressInput,
                    addressLabel, errorText, headerText, cityInput, cityLabel, emailInput, emailLabel, govtIdInput,
                    govtIdLabel, genderGroup, femaleRadio, genderLabel, maleRadio, mobileInput, mobileLabel,
                    midGuideline, nameInput, nameLabel, pinInput, pinLabel, phoneLabel, phoneInput, footerLayout,
                    remarkInput, remarkLabel, countrySpinner, countryLabel, stateInput, stateLabel, phoneHint,
                    helpIcon, submitButton, submitLabel, toolbar, menuIcon);
        }
        // Reached only by a break, so id holds the lookup that failed. For example, if R.id.price
        // is absent, every id from agree through phoneGroup was found, the message names price,
        // and priceTip through topImage were never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

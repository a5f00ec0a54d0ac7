/*
 * Holds typed references to the views of the login_area_code layout, whose root must be a
 * ConstraintLayout. Both inflate overloads end in bind, and bind can also be called directly on a
 * view tree that is already inflated. bind looks up each required child by ID in a fixed order and
 * throws a NullPointerException naming the first missing ID, so a returned instance has every
 * field set. The instance only stores these references and reads nothing from the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotor.centalinemacau.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrotor.centalinemacau.ui.login.LoginAreaCodeLayout;
import com.cyrotor.centalinemacau.widgets.CenterCheckBox;
import com.google.android.material.button.MaterialButton;

public final class LoginAreaCodeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LoginAreaCodeLayout areaCodeLayout;

    @NonNull
    public final MaterialButton btnAgentLogin;

    @NonNull
    public final MaterialButton btnGetCode;

    @NonNull
    public final MaterialButton btnLogin;

    /**
     * Looked up by the ID cb, so the field name and the layout ID differ.
     */
    @NonNull
    public final CenterCheckBox agreeCheckBox;

    @NonNull
    public final AppCompatEditText etPhone;

    @NonNull
    public final AppCompatEditText etVerify;

    @NonNull
    public final AppCompatImageView imgPhoneClear;

    @NonNull
    public final AppCompatImageView imgVerifyClear;

    @NonNull
    public final AppCompatImageView imgWxLogin;

    /**
     * titleText holds the view with ID tv_agree, subtitleText the one with tvCode, countryCodeText
     * tvQuickLogin and agreementText tvTip; check bind to see which layout element a field really
     * refers to.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView countryCodeText;

    @NonNull
    public final AppCompatTextView agreementText;

    /**
     * view, dividerMiddle and dividerBottom come from the IDs view, view2 and view3 respectively.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View dividerMiddle;

    @NonNull
    public final View dividerBottom;

    /**
     * Arguments are stored by position, not by parameter name: the argument named registerButton
     * becomes btnGetCode and forgotButton becomes btnLogin, which matches the IDs bind found them
     * under. Many parameters share a type, so reordering them here or in bind swaps which widget a
     * field points to without any compile error.
     */
    public LoginAreaCodeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LoginAreaCodeLayout areaCodeLayout,
            @NonNull MaterialButton loginButton,
            @NonNull MaterialButton registerButton,
            @NonNull MaterialButton forgotButton,
            @NonNull CenterCheckBox agreeCheckBox,
            @NonNull AppCompatEditText phoneInput,
            @NonNull AppCompatEditText codeInput,
            @NonNull AppCompatImageView closeIcon,
            @NonNull AppCompatImageView arrowIcon,
            @NonNull AppCompatImageView eyeIcon,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView countryCodeText,
            @NonNull AppCompatTextView agreementText,
            @NonNull View dividerTop,
            @NonNull View dividerMiddle,
            @NonNull View dividerBottom
    ) {
        this.rootView = rootView;
        this.areaCodeLayout = areaCodeLayout;
        this.btnAgentLogin = loginButton;
        this.btnGetCode = registerButton;
        this.btnLogin = forgotButton;
        this.agreeCheckBox = agreeCheckBox;
        this.etPhone = phoneInput;
        this.etVerify = codeInput;
        this.imgPhoneClear = closeIcon;
        this.imgVerifyClear = arrowIcon;
        this.imgWxLogin = eyeIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countryCodeText = countryCodeText;
        this.agreementText = agreementText;
        this.view = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
    }

    /**
     * Returns the same ConstraintLayout that was passed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout parameters from a container and is not attached
     * anywhere.
     */
    @NonNull
    public static LoginAreaCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginAreaCodeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with false lets the inflater build layout parameters from the parent
        // while leaving attachment to the addView below. With true, inflate would return the
        // parent rather than the layout root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.login_area_code, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginAreaCodeBinding bind(@NonNull View rootView) {
        // The checks stop at the first missing ID, so the exception names only that one even if
        // several are absent. findChildViewById searches the root's descendants but not the root
        // itself, and returns null when rootView is not a ViewGroup, which fails this first check.
        int id = R.id.areaCode;
        LoginAreaCodeLayout areaCodeLayout =
                ViewBindings.findChildViewById(rootView, id);
        if (areaCodeLayout == null) {
            throw serr(rootView, id);
        }

        id = R.id.btnAgentLogin;
        MaterialButton loginButton =
                ViewBindings.findChildViewById(rootView, id);
        if (loginButton == null) {
            throw serr(rootView, id);
        }

        id = R.id.btnGetCode;
        MaterialButton registerButton =
                ViewBindings.findChildViewById(rootView, id);
        if (registerButton == null) {
            throw serr(rootView, id);
        }

        id = R.id.btnLogin;
        MaterialButton forgotButton =
                ViewBindings.findChildViewById(rootView, id);
        if (forgotButton == null) {
            throw serr(rootView, id);
        }

        id = R.id.cb;
        CenterCheckBox agreeCheckBox =
                ViewBindings.findChildViewById(rootView, id);
        if (agreeCheckBox == null) {
            throw serr(rootView, id);
        }

        id = R.id.etPhone;
        AppCompatEditText phoneInput =
                ViewBindings.findChildViewById(rootView, id);
        if (phoneInput == null) {
            throw serr(rootView, id);
        }

        id = R.id.etVerify;
        AppCompatEditText codeInput =
                ViewBindings.findChildViewById(rootView, id);
        if (codeInput == null) {
            throw serr(rootView, id);
        }

        id = R.id.imgPhoneClear;
        AppCompatImageView closeIcon =
                ViewBindings.findChildViewById(rootView, id);
        if (closeIcon == null) {
            throw serr(rootView, id);
        }

        id = R.id.imgVerifyClear;
        AppCompatImageView arrowIcon =
                ViewBindings.findChildViewById(rootView, id);
        if (arrowIcon == null) {
            throw serr(rootView, id);
        }

        id = R.id.imgWxLogin;
        AppCompatImageView eyeIcon =
                ViewBindings.findChildViewById(rootView, id);
        if (eyeIcon == null) {
            throw serr(rootView, id);
        }

        id = R.id.tv_agree;
        AppCompatTextView titleText =
                ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw serr(rootView, id);
        }

        id = R.id.tvCode;
        AppCompatTextView subtitleText =
                ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            throw serr(rootView, id);
        }

        id = R.id.tvQuickLogin;
        AppCompatTextView countryCodeText =
                ViewBindings.findChildViewById(rootView, id);
        if (countryCodeText == null) {
            throw serr(rootView, id);
        }

        id = R.id.tvTip;
        AppCompatTextView agreementText =
                ViewBindings.findChildViewById(rootView, id);
        if (agreementText == null) {
            throw serr(rootView, id);
        }

        id = R.id.view;
        View dividerTop =
                ViewBindings.findChildViewById(rootView, id);
        if (dividerTop == null) {
            throw serr(rootView, id);
        }

        id = R.id.view2;
        View dividerMiddle =
                ViewBindings.findChildViewById(rootView, id);
        if (dividerMiddle == null) {
            throw serr(rootView, id);
        }

        id = R.id.view3;
        View dividerBottom =
                ViewBindings.findChildViewById(rootView, id);
        if (dividerBottom == null) {
            throw serr(rootView, id);
        }
        // Throws ClassCastException if the root is not a ConstraintLayout, and only after every
        // lookup has already succeeded.
        return new LoginAreaCodeBinding(
                (ConstraintLayout) rootView,
                areaCodeLayout,
                loginButton,
                registerButton,
                forgotButton,
                agreeCheckBox,
                phoneInput,
                codeInput,
                closeIcon,
                arrowIcon,
                eyeIcon,
                titleText,
                subtitleText,
                countryCodeText,
                agreementText,
                dividerTop,
                dividerMiddle,
                dividerBottom
        );
    }

    /**
     * Returns the exception instead of throwing it, so each call site reads as throw serr(...) and
     * the compiler sees that branch end. getResourceName turns the integer ID into its full
     * package:type/name string, for example one ending in id/etPhone; an ID the resources do not
     * know makes it throw Resources.NotFoundException instead.
     */
    private static NullPointerException serr(View rootView, int missingId) {
        String resName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: " + resName);
    }

}

/*
 * Holds typed references to the views of the login_toolbar layout, whose root must be a
 * CoordinatorLayout that contains a MaterialToolbar. Both inflate overloads end in bind, which
 * looks up each required child by ID and throws a NullPointerException naming the first missing
 * one. A returned instance therefore has every field set, and it keeps no other state.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrotor.centalinemacau.ui.login.LoginAreaCodeLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class LoginToolbarBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final LoginAreaCodeLayout areaCodeLayout;

    @NonNull
    public final MaterialButton btnGetCode;

    @NonNull
    public final MaterialButton btnLogin;

    @NonNull
    public final AppCompatEditText etPhone;

    @NonNull
    public final AppCompatEditText etVerify;

    @NonNull
    public final AppCompatImageView imgPhoneClear;

    @NonNull
    public final AppCompatImageView imgVerifyClear;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * titleText comes from the ID tvCode and hintText from tvQuickLogin; dividerTop and
     * dividerBottom come from view and view2.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    /**
     * Stored by position: loginButton becomes btnGetCode, registerButton becomes btnLogin and
     * eyeIcon becomes imgVerifyClear, matching the IDs bind used. Swapping arguments of the same
     * type compiles but rebinds the wrong widgets.
     */
    public LoginToolbarBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull LoginAreaCodeLayout areaCodeLayout,
            @NonNull MaterialButton loginButton,
            @NonNull MaterialButton registerButton,
            @NonNull AppCompatEditText phoneInput,
            @NonNull AppCompatEditText codeInput,
            @NonNull AppCompatImageView clearPhoneIcon,
            @NonNull AppCompatImageView eyeIcon,
            @NonNull MaterialToolbar toolbar,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView hintText,
            @NonNull View dividerTop,
            @NonNull View dividerBottom
    ) {
        this.rootView = rootView;
        this.areaCodeLayout = areaCodeLayout;
        this.btnGetCode = loginButton;
        this.btnLogin = registerButton;
        this.etPhone = phoneInput;
        this.etVerify = codeInput;
        this.imgPhoneClear = clearPhoneIcon;
        this.imgVerifyClear = eyeIcon;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.hintText = hintText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given a container's layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginToolbarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false keeps inflate returning the layout root; attaching happens only through addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.login_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginToolbarBinding bind(@NonNull View rootView) {
        // The checks stop at the first missing ID. findChildViewById never matches the root
        // itself, only its descendants.
        int id = R.id.areaCode;
        LoginAreaCodeLayout areaCodeLayout =
                ViewBindings.findChildViewById(rootView, id);
        if (areaCodeLayout == null) {
            throw serr(rootView, id);
        }

        id = R.id.btnGetCode;
        MaterialButton loginButton =
                ViewBindings.findChildViewById(rootView, id);
        if (loginButton == null) {
            throw serr(rootView, id);
        }

        id = R.id.btnLogin;
        MaterialButton registerButton =
                ViewBindings.findChildViewById(rootView, id);
        if (registerButton == null) {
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
        AppCompatImageView clearPhoneIcon =
                ViewBindings.findChildViewById(rootView, id);
        if (clearPhoneIcon == null) {
            throw serr(rootView, id);
        }

        id = R.id.imgVerifyClear;
        AppCompatImageView eyeIcon =
                ViewBindings.findChildViewById(rootView, id);
        if (eyeIcon == null) {
            throw serr(rootView, id);
        }

        id = R.id.toolbar;
        MaterialToolbar toolbar =
                ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw serr(rootView, id);
        }

        id = R.id.tvCode;
        AppCompatTextView titleText =
                ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw serr(rootView, id);
        }

        id = R.id.tvQuickLogin;
        AppCompatTextView hintText =
                ViewBindings.findChildViewById(rootView, id);
        if (hintText == null) {
            throw serr(rootView, id);
        }

        id = R.id.view;
        View dividerTop =
                ViewBindings.findChildViewById(rootView, id);
        if (dividerTop == null) {
            throw serr(rootView, id);
        }

        id = R.id.view2;
        View dividerBottom =
                ViewBindings.findChildViewById(rootView, id);
        if (dividerBottom == null) {
            throw serr(rootView, id);
        }
        // Throws ClassCastException if the root is not a CoordinatorLayout.
        return new LoginToolbarBinding(
                (CoordinatorLayout) rootView,
                areaCodeLayout,
                loginButton,
                registerButton,
                phoneInput,
                codeInput,
                clearPhoneIcon,
                eyeIcon,
                toolbar,
                titleText,
                hintText,
                dividerTop,
                dividerBottom
        );
    }

    /**
     * Builds the exception with the full resource name of the missing ID; getResourceName throws
     * Resources.NotFoundException for an ID the resources do not contain.
     */
    private static NullPointerException serr(View rootView, int missingId) {
        String resName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: " + resName);
    }

}

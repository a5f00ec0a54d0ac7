/*
 * Exposes the search_panel layout as typed fields, including a nested binding for an embedded
 * profile section. inflate builds the layout and passes its root to bind. bind walks fourteen
 * child IDs in a fixed order, casts each one to its widget type and builds the binding only when
 * every one is found. The first absent ID ends binding with an exception that names it. The
 * CoordinatorLayout root is stored twice, as rootView and as coordinatorLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cyrotor.centalinemacau.R;

/**
 * Fields are declared in a different order from the constructor parameters; only the constructor's
 * order matters to bind.
 */
public final class SearchPanelBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    /**
     * Holds R.id.buttonInviteCodeCopy, kept as a plain View because bind never casts it.
     */
    public final View view;
    /**
     * The same object as rootView: bind passes its cast root for both parameters.
     */
    public final CoordinatorLayout coordinatorLayout;
    public final MaterialButton button;
    public final ConstraintLayout constraintLayout;
    public final AppCompatImageView icon;
    /**
     * textView holds R.id.buttonInviteNow, textView2 R.id.invitationCode, textView3
     * R.id.invitationCount and textView4 R.id.inviteCodeTip.
     */
    public final AppCompatTextView textView;
    public final AppCompatTextView textView2;
    public final AppCompatEditText editText;
    public final AppCompatTextView textView4;
    public final Group group;
    public final RecyclerView recyclerView;
    /**
     * Holds R.id.invitationIcon, separate from icon, which holds R.id.icon.
     */
    public final AppCompatImageView imageView;
    public final AppCompatTextView textView3;
    /**
     * Built by ProfileBinding.bind from the view under R.id.layoutInvitePerson, not looked up
     * directly as a widget.
     */
    public final ProfileBinding profile;
    /**
     * This is the appcompat Toolbar, not the MaterialToolbar the other bindings use, so the cast
     * in bind expects that class or a subclass.
     */
    public final Toolbar toolbar;

    /**
     * bind relies on this exact parameter order; coordinatorLayout is the fifth parameter yet
     * receives the same root as the first.
     */
    public SearchPanelBinding(CoordinatorLayout rootView, View view, MaterialButton button, AppCompatTextView textView, CoordinatorLayout coordinatorLayout, AppCompatImageView icon, AppCompatTextView textView2, AppCompatTextView textView3, AppCompatImageView imageView, RecyclerView recyclerView, AppCompatEditText editText, AppCompatTextView textView4, Group group, ProfileBinding profile, ConstraintLayout constraintLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.view = view;
        this.button = button;
        this.textView = textView;
        this.coordinatorLayout = coordinatorLayout;
        this.icon = icon;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.editText = editText;
        this.textView4 = textView4;
        this.group = group;
        this.profile = profile;
        this.constraintLayout = constraintLayout;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() { return this.rootView; }

    public static SearchPanelBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z true the inflated root is added to viewGroup, so viewGroup must be non-null; with z
     * false a detached tree is returned.
     */
    public static SearchPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.search_panel, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static SearchPanelBinding bind(View view) {
        // As in each step below, i is set to the ID before the lookup, so a null result leaves i
        // naming the missing view for the exception message.
        int i = R.id.buttonInviteCodeCopy;
        View childView = ViewBindings.findChildViewById(view, R.id.buttonInviteCodeCopy);
        if (childView != null) {
            i = R.id.buttonInviteCommit;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.buttonInviteCommit);
            if (materialButton != null) {
                i = R.id.buttonInviteNow;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.buttonInviteNow);
                if (appCompatTextView != null) {
                    // The root cast happens mid-chain, so a root that is not a CoordinatorLayout
                    // throws ClassCastException only after the first three lookups succeed, before
                    // icon is searched.
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                    i = R.id.icon;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.icon);
                    if (appCompatImageView != null) {
                        i = R.id.invitationCode;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.invitationCode);
                        if (appCompatTextView2 != null) {
                            i = R.id.invitationCount;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.invitationCount);
                            if (appCompatTextView3 != null) {
                                i = R.id.invitationIcon;
                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.invitationIcon);
                                if (appCompatImageView2 != null) {
                                    i = R.id.invitationPersons;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.invitationPersons);
                                    if (recyclerView != null) {
                                        i = R.id.inviteCodeInput;
                                        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.inviteCodeInput);
                                        if (appCompatEditText != null) {
                                            i = R.id.inviteCodeTip;
                                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.inviteCodeTip);
                                            if (appCompatTextView4 != null) {
                                                i = R.id.inviteGroup;
                                                Group group = (Group) ViewBindings.findChildViewById(view, R.id.inviteGroup);
                                                if (group != null) {
                                                    i = R.id.layoutInvitePerson;
                                                    // Found as a plain View and handed to
                                                    // ProfileBinding.bind below.
                                                    View profileView = ViewBindings.findChildViewById(view, R.id.layoutInvitePerson);
                                                    if (profileView != null) {
                                                        // i is still R.id.layoutInvitePerson here and is
                                                        // reassigned only after ProfileBinding.bind returns;
                                                        // anything that call throws leaves bind unchanged,
                                                        // not as the missing-view exception below.
                                                        ProfileBinding profile = ProfileBinding.bind(profileView);
                                                        i = R.id.myInviteLayout;
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.myInviteLayout);
                                                        if (constraintLayout != null) {
                                                            i = R.id.toolbar;
                                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                            if (toolbar != null) {
                                                                // Sixteen arguments: the cast root twice, plus the
                                                                // fourteen looked-up values, with the
                                                                // layoutInvitePerson view passed as its
                                                                // ProfileBinding.
                                                                return new SearchPanelBinding(coordinatorLayout, childView, materialButton, appCompatTextView, coordinatorLayout, appCompatImageView, appCompatTextView2, appCompatTextView3, appCompatImageView2, recyclerView, appCompatEditText, appCompatTextView4, group, profile, constraintLayout, toolbar);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the fourteen lookups returns null; if inviteGroup is absent, for
        // example, i is R.id.inviteGroup and getResourceName puts its id/inviteGroup name in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

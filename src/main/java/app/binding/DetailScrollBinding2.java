/*
 * Holds typed references to the views of the detail_scroll2 layout, whose root is a
 * NestedScrollView. Both inflate methods inflate the layout and end in bind, and callers that
 * already have an inflated root can call bind directly. bind looks up thirty-three child views by
 * resource ID in a fixed order and passes them by position to the constructor, which stores them
 * in public final fields. The first ID that is not found stops the lookups and raises a
 * NullPointerException naming that ID. Once built, a binding never changes, and getRoot always
 * returns the same root view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.cyrotor.centalinemacau.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailScrollBinding2 implements ViewBinding {
    /**
     * The root handed to bind, cast to NestedScrollView; getRoot returns it, and callers attach
     * this view to a window or parent to show the layout.
     */
    public final NestedScrollView rootView;

    public final AppCompatTextView actvBranchName;

    public final AppCompatTextView actvBranchPhone;

    public final AppCompatTextView actvEnName;

    public final AppCompatTextView actvPhone;

    public final AppBarLayout appBarLayout;

    /**
     * Filled from R.id.clBranchInfo, not from an ID matching this field name.
     */
    public final ConstraintLayout rowThree;

    public final ConstraintLayout clClearCache;

    /**
     * Filled from R.id.clInfo.
     */
    public final ConstraintLayout rowOne;

    public final ConstraintLayout filingsGroup;

    public final AppCompatImageView imgAvatar;

    public final View line;

    public final MaterialButton mbLogout;

    public final MaterialToolbar toolbar;

    public final AppCompatTextView tvAvatar;

    public final AppCompatTextView tvBranch;

    public final AppCompatTextView tvBranchPhone;

    public final AppCompatTextView tvCache;

    public final AppCompatTextView tvClearCache;

    public final AppCompatTextView tvCnName;

    public final AppCompatTextView tvEnName;

    public final AppCompatTextView tvFeedback;

    public final AppCompatTextView tvFilings;

    public final AppCompatTextView tvFilingsTip;

    public final AppCompatTextView tvName;

    public final AppCompatTextView tvPhone;

    public final AppCompatTextView tvUIMode;

    /**
     * Filled from R.id.tvUIModeLine.
     */
    public final View view;

    public final AppCompatTextView tvVersion;

    /**
     * view1 through view5 are filled from R.id.versionLine, R.id.view, R.id.view1, R.id.view2 and
     * R.id.view4, in that order, so each field holds a different ID than its name suggests; check
     * bind before relying on a field name.
     */
    public final View view1;

    public final View view2;

    public final View view3;

    public final View view4;

    public final View view5;

    /**
     * Stores each parameter into a field by position only, and parameter names differ from field
     * names (addressText1 becomes actvBranchName, valueText16 becomes tvFeedback). The argument
     * order in bind and this signature must therefore change together, or views land in the wrong
     * fields. Nothing is null-checked here; bind only calls this after every lookup has succeeded.
     */
    public DetailScrollBinding2(NestedScrollView rootView, AppCompatTextView addressText1,
                                 AppCompatTextView balanceText, AppCompatTextView balanceTextText,
                                 AppCompatTextView coinBackgroundText, AppBarLayout appBarLayout,
                                 ConstraintLayout coinBackground, ConstraintLayout coinBackground1,
                                 ConstraintLayout coinBackground2, ConstraintLayout coinBackground3,
                                 AppCompatImageView image, View line, MaterialButton materialButton,
                                 MaterialToolbar toolbar, AppCompatTextView valueText1,
                                 AppCompatTextView valueText10, AppCompatTextView valueText11,
                                 AppCompatTextView valueText12, AppCompatTextView valueText13,
                                 AppCompatTextView valueText14, AppCompatTextView valueText15,
                                 AppCompatTextView valueText16, AppCompatTextView valueText2,
                                 AppCompatTextView valueText3, AppCompatTextView valueText4,
                                 AppCompatTextView valueText5, AppCompatTextView valueText6,
                                 View view, AppCompatTextView voucherIndexText,
                                 View view1, View view2, View view3, View view4, View view5) {
        this.rootView = rootView;
        this.actvBranchName = addressText1;
        this.actvBranchPhone = balanceText;
        this.actvEnName = balanceTextText;
        this.actvPhone = coinBackgroundText;
        this.appBarLayout = appBarLayout;
        this.rowThree = coinBackground;
        this.clClearCache = coinBackground1;
        this.rowOne = coinBackground2;
        this.filingsGroup = coinBackground3;
        this.imgAvatar = image;
        this.line = line;
        this.mbLogout = materialButton;
        this.toolbar = toolbar;
        this.tvAvatar = valueText1;
        this.tvBranch = valueText10;
        this.tvBranchPhone = valueText11;
        this.tvCache = valueText12;
        this.tvClearCache = valueText13;
        this.tvCnName = valueText14;
        this.tvEnName = valueText15;
        this.tvFeedback = valueText16;
        this.tvFilings = valueText2;
        this.tvFilingsTip = valueText3;
        this.tvName = valueText4;
        this.tvPhone = valueText5;
        this.tvUIMode = valueText6;
        this.view = view;
        this.tvVersion = voucherIndexText;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
    }

    /**
     * Narrows the ViewBinding return type to NestedScrollView, so callers need no cast.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no container supplies layout params for the root and nothing is
     * attached; the caller must add getRoot() to a hierarchy itself.
     */
    public static DetailScrollBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent,
     * parent.addView throws a NullPointerException.
     */
    public static DetailScrollBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the parent build layout params for the
        // root while still returning the layout's own root view, which bind needs for its cast.
        View root = inflater.inflate(R.layout.detail_scroll2, parent, false);
        // Attaching by hand after inflation keeps root pointing at the inflated layout root rather
        // than at parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves every required child of an already inflated root. For example, if the layout lacks
     * R.id.tvCache, the sixteen lookups before it succeed, id still holds R.id.tvCache when the
     * break fires, and the exception message names that ID. A root that is not a NestedScrollView
     * can pass every lookup and then fail the cast with a ClassCastException.
     */
    public static DetailScrollBinding2 bind(View rootView) {
        // id keeps the last looked-up view id so a missing view can be named in the error.
        int id;
        // Each break leaves this labeled block, skips the constructor call and lands on the error
        // path below; control reaches the return only when every lookup found a view.
        missingId: {
            // ViewBindings.findChildViewById returns null when no descendant of the root carries
            // the ID. When several views are absent, the order of these lookups decides which ID
            // the error reports.
            id = R.id.actvBranchName;
            AppCompatTextView addressText1 = ViewBindings.findChildViewById(rootView, id);
            if (addressText1 == null) {
                break missingId;
            }

            id = R.id.actvBranchPhone;
            AppCompatTextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.actvEnName;
            AppCompatTextView balanceTextText = ViewBindings.findChildViewById(rootView, id);
            if (balanceTextText == null) {
                break missingId;
            }

            id = R.id.actvPhone;
            AppCompatTextView coinBackgroundText = ViewBindings.findChildViewById(rootView, id);
            if (coinBackgroundText == null) {
                break missingId;
            }

            // The appBarLayout field is filled from R.id.appBar.
            id = R.id.appBar;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.clBranchInfo;
            ConstraintLayout coinBackground = ViewBindings.findChildViewById(rootView, id);
            if (coinBackground == null) {
                break missingId;
            }

            id = R.id.clClearCache;
            ConstraintLayout coinBackground1 = ViewBindings.findChildViewById(rootView, id);
            if (coinBackground1 == null) {
                break missingId;
            }

            id = R.id.clInfo;
            ConstraintLayout coinBackground2 = ViewBindings.findChildViewById(rootView, id);
            if (coinBackground2 == null) {
                break missingId;
            }

            id = R.id.filingsGroup;
            ConstraintLayout coinBackground3 = ViewBindings.findChildViewById(rootView, id);
            if (coinBackground3 == null) {
                break missingId;
            }

            id = R.id.imgAvatar;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.mbLogout;
            MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
            if (materialButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvAvatar;
            AppCompatTextView valueText1 = ViewBindings.findChildViewById(rootView, id);
            if (valueText1 == null) {
                break missingId;
            }

            id = R.id.tvBranch;
            AppCompatTextView valueText10 = ViewBindings.findChildViewById(rootView, id);
            if (valueText10 == null) {
                break missingId;
            }

            id = R.id.tvBranchPhone;
            AppCompatTextView valueText11 = ViewBindings.findChildViewById(rootView, id);
            if (valueText11 == null) {
                break missingId;
            }

            id = R.id.tvCache;
            AppCompatTextView valueText12 = ViewBindings.findChildViewById(rootView, id);
            if (valueText12 == null) {
                break missingId;
            }

            id = R.id.tvClearCache;
            AppCompatTextView valueText13 = ViewBindings.findChildViewById(rootView, id);
            if (valueText13 == null) {
                break missingId;
            }

            id = R.id.tvCnName;
            AppCompatTextView valueText14 = ViewBindings.findChildViewById(rootView, id);
            if (valueText14 == null) {
                break missingId;
            }

            id = R.id.tvEnName;
            AppCompatTextView valueText15 = ViewBindings.findChildViewById(rootView, id);
            if (valueText15 == null) {
                break missingId;
            }

            id = R.id.tvFeedback;
            AppCompatTextView valueText16 = ViewBindings.findChildViewById(rootView, id);
            if (valueText16 == null) {
                break missingId;
            }

            id = R.id.tvFilings;
            AppCompatTextView valueText2 = ViewBindings.findChildViewById(rootView, id);
            if (valueText2 == null) {
                break missingId;
            }

            id = R.id.tvFilingsTip;
            AppCompatTextView valueText3 = ViewBindings.findChildViewById(rootView, id);
            if (valueText3 == null) {
                break missingId;
            }

            id = R.id.tvName;
            AppCompatTextView valueText4 = ViewBindings.findChildViewById(rootView, id);
            if (valueText4 == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            AppCompatTextView valueText5 = ViewBindings.findChildViewById(rootView, id);
            if (valueText5 == null) {
                break missingId;
            }

            id = R.id.tvUIMode;
            AppCompatTextView valueText6 = ViewBindings.findChildViewById(rootView, id);
            if (valueText6 == null) {
                break missingId;
            }

            // The plain View stored in the field named view comes from this ID.
            id = R.id.tvUIModeLine;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            AppCompatTextView voucherIndexText = ViewBindings.findChildViewById(rootView, id);
            if (voucherIndexText == null) {
                break missingId;
            }

            // This ID fills view1.
            id = R.id.versionLine;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // From here, the IDs view, view1, view2 and view4 fill the fields view2, view3, view4
            // and view5 in turn.
            id = R.id.view;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view1;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            id = R.id.view4;
            View view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }

            // The argument order here mirrors the constructor signature exactly; the cast throws a
            // ClassCastException if the root is not a NestedScrollView.
            return new DetailScrollBinding2((NestedScrollView) rootView, addressText1, balanceText,
                    balanceTextText, coinBackgroundText, appBarLayout, coinBackground, coinBackground1,
                    coinBackground2, coinBackground3, image, line, materialButton, toolbar, valueText1,
                    valueText10, valueText11, valueText12, valueText13, valueText14, valueText15,
                    valueText16, valueText2, valueText3, valueText4, valueText5, valueText6,
                    view, voucherIndexText, view1, view2, view3, view4, view5);
        }
        // Turns the ID that failed into its full resource name (package, type and entry), so the
        // message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing instead of returning null, so callers never
        // receive a binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

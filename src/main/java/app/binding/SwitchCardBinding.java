/*
 * Binds the switch_card layout, a MaterialCardView root with three switch-and-label pairs, an
 * image and a title, to final typed fields. inflate, offered only in its three-argument form,
 * inflates and optionally attaches the root, then calls bind. bind looks up the eight children by
 * id and either builds the holder or throws a NullPointerException naming the first id it could
 * not find. The class sets no listeners, so any link between the three switches is outside it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cyrotor.centalinemacau.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwitchCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    /**
     * firstSwitch and firstLabel come from darkModeSwitch and darkModeTip.
     */
    @NonNull
    public final SwitchMaterial firstSwitch;

    @NonNull
    public final AppCompatTextView firstLabel;

    /**
     * secondSwitch and secondLabel come from followSystemSwitch and followSystemTip.
     */
    @NonNull
    public final SwitchMaterial secondSwitch;

    @NonNull
    public final AppCompatTextView secondLabel;

    /**
     * thirdSwitch and thirdLabel come from lightModeSwitch and lightModeTip.
     */
    @NonNull
    public final SwitchMaterial thirdSwitch;

    @NonNull
    public final AppCompatTextView thirdLabel;

    /**
     * Filled from R.id.line, which must be an AppCompatImageView.
     */
    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * Filled from R.id.title.
     */
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The argument order pairs each switch with its label. Swapping two same-typed arguments
     * compiles but binds the wrong view, so the order must match the call at the end of bind.
     */
    public SwitchCardBinding(@NonNull MaterialCardView rootView, @NonNull SwitchMaterial firstSwitch,
            @NonNull AppCompatTextView firstLabel, @NonNull SwitchMaterial secondSwitch, @NonNull AppCompatTextView secondLabel,
            @NonNull SwitchMaterial thirdSwitch, @NonNull AppCompatTextView thirdLabel,
            @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.firstSwitch = firstSwitch;
        this.firstLabel = firstLabel;
        this.secondSwitch = secondSwitch;
        this.secondLabel = secondLabel;
        this.thirdSwitch = thirdSwitch;
        this.thirdLabel = thirdLabel;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Unlike the other bindings here, this class has no one-argument inflate; the parent may be
     * null, as a dialog's container is.
     */
    @NonNull
    public static SwitchCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the parent only supplies layout params. addView then attaches
        // the root, so a null parent is usable only when attachToParent is false.
        View root = inflater.inflate(R.layout.switch_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitchCardBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Lookups run in ascending order of id name and stop at the first null. If several views
        // are missing, the error names the earliest in that order.
        missingId: {
            id = R.id.darkModeSwitch;
            // A view with this id that is not a SwitchMaterial makes the cast throw
            // ClassCastException rather than reach the missing-view error.
            SwitchMaterial firstSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
            if (firstSwitch == null) {
                break missingId;
            }

            id = R.id.darkModeTip;
            AppCompatTextView firstLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.followSystemSwitch;
            SwitchMaterial secondSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
            if (secondSwitch == null) {
                break missingId;
            }

            id = R.id.followSystemTip;
            AppCompatTextView secondLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.lightModeSwitch;
            SwitchMaterial thirdSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
            if (thirdSwitch == null) {
                break missingId;
            }

            id = R.id.lightModeTip;
            AppCompatTextView thirdLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = R.id.line;
            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast requires a MaterialCardView at the top of switch_card; any other class
            // throws ClassCastException.
            return new SwitchCardBinding((MaterialCardView) rootView, firstSwitch, firstLabel, secondSwitch,
                    secondLabel, thirdSwitch, thirdLabel, iconImage, titleText);
        }
        // Reached only by a break. For example, if lightModeSwitch is missing, the darkMode and
        // followSystem views were found, lookup stops there, and the message names
        // lightModeSwitch; lightModeTip, line and title are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

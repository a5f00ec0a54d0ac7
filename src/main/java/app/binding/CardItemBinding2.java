/*
 * Inflates or wraps the card_item2 layout and keeps typed references to a card, an image
 * container, an image and three text views, so callers never repeat id lookups. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order. It builds the object
 * only when all six children are found. Otherwise it throws a NullPointerException naming the
 * first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrotor.centalinemacau.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class CardItemBinding2 implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final CardView card;
    
    /**
     * Holds the RelativeLayout that bind finds under R.id.documentView.
     */
    @NonNull
    public final RelativeLayout imageContainer;
    
    @NonNull
    public final ShapeableImageView image;
    
    /**
     * Filled from R.id.tvName.
     */
    @NonNull
    public final AppCompatTextView titleText;
    
    /**
     * Holds the view under R.id.tv_price; priceText below holds the one under R.id.tv_price_dis.
     */
    @NonNull
    public final AppCompatTextView subtitleText;
    
    @NonNull
    public final AppCompatTextView priceText;
    
    /**
     * Stores each view as given, with no checks of its own; bind calls it only after every lookup
     * has returned a view.
     */
    public CardItemBinding2(@NonNull ConstraintLayout rootView, @NonNull CardView card,
            @NonNull RelativeLayout imageContainer, @NonNull ShapeableImageView image,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView priceText) {
        this.rootView = rootView;
        this.card = card;
        this.imageContainer = imageContainer;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }
    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }
    
    public static @NonNull CardItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    
    /**
     * The inflater gets attachToRoot false, so a non-null parent only supplies layout parameters.
     * The view is then added by hand when attachToParent is true. Either way, bind runs on the new
     * root.
     */
    public static @NonNull CardItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    
    public static @NonNull CardItemBinding2 bind(@NonNull View rootView) {
        // Every child view is required; leave the block at the first one that is missing.
        int id;
        // id lives outside the block so that after a break it still holds the id whose lookup just
        // failed. Lookups run in alphabetical order of the id names. For example, with both
        // R.id.image and R.id.tvName absent, the break happens at image and the message names
        // image.
        missingId: {
            id = R.id.card_goods;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }
            
            id = R.id.documentView;
            RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }
            
            id = R.id.image;
            ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            
            id = R.id.tvName;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            
            id = R.id.tv_price;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            
            id = R.id.tv_price_dis;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            
            // The root is cast to ConstraintLayout, so a layout whose top view is another type
            // fails here with a ClassCastException rather than the missing-view message.
            return new CardItemBinding2((ConstraintLayout) rootView, card, imageContainer, image,
                    titleText, subtitleText, priceText);
        }
        // getResourceName returns the package:type/entry form, so a missing R.id.tv_price yields a
        // message ending in id/tv_price.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of the card_list_item layout: a card, an image, a RecyclerView
 * kept as tagList, and three text views. inflate builds the tree from the layout and passes its
 * root to bind. bind fetches six children by id and throws as soon as one is absent. A binding
 * returned by bind therefore holds no null child, even though these fields carry no nullness
 * annotations.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrotor.centalinemacau.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class CardListItemBinding implements ViewBinding {
    
    
    public final ConstraintLayout rootLayout;
    
    public final CardView card;
    
    public final ShapeableImageView image;
    
    /**
     * The RecyclerView found under R.id.shopRecycler.
     */
    public final RecyclerView tagList;
    
    public final AppCompatTextView titleText;
    
    public final AppCompatTextView subtitleText;
    
    /**
     * Bound to R.id.tv_price_dis; subtitleText comes from R.id.tv_price and titleText from
     * R.id.tvName.
     */
    public final AppCompatTextView priceText;
    
    /**
     * Assigns the seven references in the order given; bind passes them in this same order.
     */
    public CardListItemBinding(ConstraintLayout rootLayout, CardView card,
            ShapeableImageView image, RecyclerView tagList, AppCompatTextView titleText,
            AppCompatTextView subtitleText, AppCompatTextView priceText) {
        this.rootLayout = rootLayout;
        this.card = card;
        this.image = image;
        this.tagList = tagList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }
    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootLayout;
    }
    
    public static @NonNull CardListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    
    /**
     * Passing false to the inflater lets a non-null parent shape the layout parameters without
     * attaching. The explicit addView below performs the attach only when asked.
     */
    public static @NonNull CardListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    
    public static @NonNull CardListItemBinding bind(@NonNull View rootView) {
        // Every child view is required; leave the block at the first one that is missing.
        int id;
        // Each lookup first writes its id, then breaks out on null. For example, if
        // R.id.shopRecycler is missing, id has just been set to it, and the break skips the last
        // three lookups.
        missingId: {
            id = R.id.card_goods;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }
            
            id = R.id.image;
            ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            
            id = R.id.shopRecycler;
            RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
            if (tagList == null) {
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
            
            // The cast needs a ConstraintLayout at the top of the layout; any other root type
            // throws ClassCastException here.
            return new CardListItemBinding((ConstraintLayout) rootView, card, image, tagList,
                    titleText, subtitleText, priceText);
        }
        // Reached only by a break, with id naming the failed lookup, and turned into a
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

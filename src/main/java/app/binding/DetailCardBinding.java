/*
 * Binds the views of the detail_card layout, whose root is a ScrollView, into twelve typed fields.
 * The inflate methods create the tree and hand its root to bind, which resolves the eleven
 * children in a fixed order and throws for the first one missing. Two fields are named differently
 * from their ids: coverImage is read from image and txt6 from tv_desc. Callers read the fields
 * only after bind has returned, since a partial binding is never built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrotor.centalinemacau.R;
import com.cyrotor.centalinemacau.widgets.FitWebView;
import com.google.android.material.imageview.ShapeableImageView;

public final class DetailCardBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ShapeableImageView coverImage;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references together, so changing
   * this view's visibility also changes theirs.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView txt1;

  @NonNull
  public final AppCompatTextView txt2;

  @NonNull
  public final AppCompatTextView txt3;

  @NonNull
  public final AppCompatTextView txt4;

  @NonNull
  public final AppCompatTextView txt5;

  @NonNull
  public final AppCompatTextView txt6;

  @NonNull
  public final FitWebView webview;

  public DetailCardBinding(@NonNull ScrollView rootView, @NonNull CardView card,
      @NonNull ShapeableImageView coverImage, @NonNull Group group,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView txt1,
      @NonNull AppCompatTextView txt2, @NonNull AppCompatTextView txt3,
      @NonNull AppCompatTextView txt4, @NonNull AppCompatTextView txt5,
      @NonNull AppCompatTextView txt6, @NonNull FitWebView webview) {
    this.rootView = rootView;
    this.card = card;
    this.coverImage = coverImage;
    this.group = group;
    this.titleView = titleView;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is given the parent only for layout params and attachToRoot false, so it returns the
    // ScrollView root itself. Attachment happens through addView, which means a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each null result breaks out of this block with id naming the view just searched. Code after
    // the block therefore runs only on failure, and the return inside runs only when all eleven
    // views were found.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.txt1;
      AppCompatTextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      AppCompatTextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      AppCompatTextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt4;
      AppCompatTextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt5;
      AppCompatTextView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      // The field txt6 is filled from the tv_desc id, not from a txt6 id, so renaming either the
      // field or the layout id must keep this pairing.
      id = R.id.tv_desc;
      AppCompatTextView txt6 = ViewBindings.findChildViewById(rootView, id);
      if (txt6 == null) {
        break missingId;
      }

      id = R.id.webview;
      FitWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast holds only when the layout root is a ScrollView; any other root type fails here
      // with a ClassCastException instead of the missing-view exception.
      return new DetailCardBinding((ScrollView) rootView, card, coverImage, group, titleView, txt1,
          txt2, txt3, txt4, txt5, txt6, webview);
    }
    // For example, with card and image present but no group view, id is R.id.group here and its
    // full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

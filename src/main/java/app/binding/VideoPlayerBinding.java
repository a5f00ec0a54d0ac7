/*
 * Wraps a layout whose root is a StandardGSYVideoPlayer, exposing it as both rootView and player.
 * inflate loads R.layout.video and hands the root to bind. bind looks up no children: it only
 * null-checks and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrotor.centalinemacau.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import androidx.viewbinding.ViewBinding;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  public final StandardGSYVideoPlayer rootView;

  @NonNull
  public final StandardGSYVideoPlayer player;

  public VideoPlayerBinding(@NonNull StandardGSYVideoPlayer rootView,
      @NonNull StandardGSYVideoPlayer player) {
    this.rootView = rootView;
    this.player = player;
  }

  @Override
  @NonNull
  public StandardGSYVideoPlayer getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the player itself, not the parent, reaches bind. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    // Fails early with the parameter name when a caller passes null despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    StandardGSYVideoPlayer rootView_ = (StandardGSYVideoPlayer) rootView;

    // Both fields name the same player instance.
    return new VideoPlayerBinding(rootView_, rootView_);
  }
}

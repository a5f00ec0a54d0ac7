/*
 * Binds the pager layout: a NestedScrollView root with an image under R.id.back and a ViewPager2
 * under R.id.viewPager. inflate creates the views and calls bind, which resolves both ids in order
 * and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotor.centalinemacau.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerBinding2 implements ViewBinding {
	@NonNull
	public final NestedScrollView rootView;

	/**
	 * Filled from the constructor's imageView parameter.
	 */
	@NonNull
	public final AppCompatImageView back;

	@NonNull
	public final ViewPager2 viewPager;

	public PagerBinding2(
			@NonNull NestedScrollView rootView,
			@NonNull AppCompatImageView imageView,
			@NonNull ViewPager2 viewPager) {
		this.rootView = rootView;
		this.back = imageView;
		this.viewPager = viewPager;
	}

	@NonNull
	@Override
	public NestedScrollView getRoot() {
		return rootView;
	}

	@NonNull
	public static PagerBinding2 inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static PagerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The inflater never attaches the view; addView below does it when asked, and a null
		// parent then throws.
		View root = inflater.inflate(R.layout.pager2, parent, false);
		if(attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * id keeps the last id tried, so breaking out of the labeled block reports exactly the lookup
	 * that returned null; the root cast to NestedScrollView runs only after both lookups succeed.
	 */
	@NonNull
	public static PagerBinding2 bind(@NonNull View rootView) {
		int id;
		missingId:
		{
			id = R.id.back;
			AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
			if(image == null) {
				break missingId;
			}

			id = R.id.viewPager;
			ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
			if(viewPager == null) {
				break missingId;
			}

			return new PagerBinding2((NestedScrollView) rootView, image, viewPager);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

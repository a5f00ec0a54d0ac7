/*
 * Holds the list layout's root CoordinatorLayout and five required child views: two recycler
 * lists, a refresh wrapper, a tab strip and a toolbar. inflate builds the views and passes the
 * root to bind, which looks each id up in turn and either builds the binding or throws naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotor.centalinemacau.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ListTabBinding implements ViewBinding {
	@NonNull
	public final CoordinatorLayout rootView;

	@NonNull
	public final RecyclerView firstList;

	/**
	 * Found under R.id.recyclerViewRecommend and filled from the constructor's secondList
	 * parameter, while firstList comes from R.id.recyclerView.
	 */
	@NonNull
	public final RecyclerView recyclerViewRecommend;

	@NonNull
	public final SmartRefreshLayout refreshLayout;

	@NonNull
	public final TabLayout tabLayout;

	@NonNull
	public final MaterialToolbar toolbar;

	public ListTabBinding(
			@NonNull CoordinatorLayout rootView,
			@NonNull RecyclerView firstList,
			@NonNull RecyclerView secondList,
			@NonNull SmartRefreshLayout refreshLayout,
			@NonNull TabLayout tabLayout,
			@NonNull MaterialToolbar toolbar) {
		this.rootView = rootView;
		this.firstList = firstList;
		this.recyclerViewRecommend = secondList;
		this.refreshLayout = refreshLayout;
		this.tabLayout = tabLayout;
		this.toolbar = toolbar;
	}

	@NonNull
	@Override
	public CoordinatorLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ListTabBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ListTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is always false; the addView below attaches instead and needs a non-null
		// parent when attachToParent is true.
		View root = inflater.inflate(R.layout.list_tab, parent, false);
		if(attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * A labeled block replaces nesting: each failed lookup breaks out with id still holding the id
	 * just tried, so the code after the block reports it. Example: recyclerView found but
	 * recyclerViewRecommend missing gives a message naming recyclerViewRecommend.
	 */
	@NonNull
	public static ListTabBinding bind(@NonNull View rootView) {
		int id;
		missingId:
		{
			id = R.id.recyclerView;
			RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
			if(firstList == null) {
				break missingId;
			}

			id = R.id.recyclerViewRecommend;
			RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
			if(secondList == null) {
				break missingId;
			}

			id = R.id.smartRefreshLayout;
			SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
			if(refreshLayout == null) {
				break missingId;
			}

			id = R.id.tabLayout;
			TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
			if(tabLayout == null) {
				break missingId;
			}

			id = R.id.toolbar;
			MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
			if(toolbar == null) {
				break missingId;
			}

			// The root cast throws ClassCastException if the view is not a CoordinatorLayout, and
			// it runs only after all five lookups succeed.
			return new ListTabBinding((CoordinatorLayout) rootView, firstList, secondList, refreshLayout, tabLayout,
					toolbar);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

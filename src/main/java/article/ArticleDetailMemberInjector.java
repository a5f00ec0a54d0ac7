/*
 * Static helper that assigns the given permission factory straight into the activity's public
 * field. A null activity throws NullPointerException.
 */
package article;

import com.cyrotor.centalinemacau.ui.news.ArticleDetailActivity;

import app.permission.PermissionForFragmentFactory;

public final class ArticleDetailMemberInjector {

    public static void injectPermissionForFragmentResultFactory(ArticleDetailActivity instance, PermissionForFragmentFactory permissionForFragmentResultFactory) {
        instance.permissionForFragmentResultFactory = permissionForFragmentResultFactory;
    }

}

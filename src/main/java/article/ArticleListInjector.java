/*
 * Declares one inject method that takes an ArticleListFragment instance.
 */
package article;

import com.cyrotor.centalinemacau.ui.news.ArticleListFragment;

public interface ArticleListInjector {

    void inject(ArticleListFragment instance);

}

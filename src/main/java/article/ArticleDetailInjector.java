/*
 * Declares one inject method that takes an ArticleDetailActivity instance.
 */
package article;

import com.cyrotor.centalinemacau.ui.news.ArticleDetailActivity;

public interface ArticleDetailInjector {

    void inject(ArticleDetailActivity instance);

}

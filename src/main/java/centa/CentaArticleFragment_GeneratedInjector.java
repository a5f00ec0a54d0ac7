package centa;

/**
 * Members injector for CentaArticleFragment, which its Hilt base calls; the app's component implements it
 * (app.di2.MacaoAppComponent) and sets the @Inject fields of the instance given.
 */
public interface CentaArticleFragment_GeneratedInjector {
    void injectCentaArticleFragment(Object centaArticleFragment);
}

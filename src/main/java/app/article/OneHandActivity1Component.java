/*
 * Declares one injection call that takes the OneHandActivity1 instance typed as Object.
 */
package app.article;

/**
 * Members injector for OneHandActivity1, which its Hilt base calls; the app's component implements it
 * (app.di2.MacaoAppComponent) and sets the @Inject fields of the instance given.
 */
public interface OneHandActivity1Component {
    void injectOneHandActivity1(Object oneHandActivity1);
}

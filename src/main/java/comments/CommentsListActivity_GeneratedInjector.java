package comments;

/**
 * Members injector for CommentsListActivity, which its Hilt base calls; the app's component implements it
 * (app.di2.MacaoAppComponent) and sets the @Inject fields of the instance given.
 */
public interface CommentsListActivity_GeneratedInjector {
    void injectCommentsListActivity(Object commentsListActivity);
}

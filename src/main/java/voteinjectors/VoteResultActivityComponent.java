package voteinjectors;

/**
 * Members injector for VoteResultActivity, which its Hilt base calls; the app's component implements it
 * (app.di2.MacaoAppComponent) and sets the @Inject fields of the instance given.
 */
public interface VoteResultActivityComponent {
    /**
     * The parameter is Object, so the compiler accepts any instance passed here.
     */
    void injectVoteResultActivity(Object voteResultActivity);
}

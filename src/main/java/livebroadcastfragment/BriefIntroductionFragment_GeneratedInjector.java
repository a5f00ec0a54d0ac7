package livebroadcastfragment;

/**
 * Members injector for BriefIntroductionFragment, which its Hilt base calls; the app's component implements it
 * (app.di2.MacaoAppComponent) and sets the @Inject fields of the instance given.
 */
public interface BriefIntroductionFragment_GeneratedInjector {
    /**
     * The parameter is Object, so the compiler accepts any instance passed here.
     */
    void injectBriefIntroductionFragment(Object briefIntroductionFragment);
}

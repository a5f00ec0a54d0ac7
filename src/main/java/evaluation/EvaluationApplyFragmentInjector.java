/*
 * A single method that takes the fragment as a plain Object, so the signature itself names no
 * fragment type.
 */
package evaluation;

/**
 * Members injector for EvaluationApplyFragment, which its Hilt base calls; the app's component implements it
 * (app.di2.MacaoAppComponent) and sets the @Inject fields of the instance given.
 */
public interface EvaluationApplyFragmentInjector {
    void injectEvaluationApplyFragment(Object evaluationApplyFragment);
}

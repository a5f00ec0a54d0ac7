/*
 * A single method that takes the instance as a plain Object, so its signature names no fragment
 * type.
 */
package dorlenia;

/**
 * Members injector for DorleNiaFragment, which its Hilt base calls; the app's component implements it
 * (app.di2.MacaoAppComponent) and sets the @Inject fields of the instance given.
 */
public interface DorleNiaFragmentComponent {
    void inject(Object dorleNiaFragment);
}

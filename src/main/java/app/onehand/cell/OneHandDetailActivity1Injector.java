/*
 * Its single method takes the instance typed as Object, and the component's implementation sets
 * that instance's fields.
 */
package app.onehand.cell;

/**
 * Members injector for OneHandDetailActivity1, which its Hilt base calls; the app's component implements it
 * (app.di2.MacaoAppComponent) and sets the @Inject fields of the instance given.
 */
public interface OneHandDetailActivity1Injector {
    void injectOneHandDetailActivity1(Object oneHandDetailActivity1);
}

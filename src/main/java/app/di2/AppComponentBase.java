package app.di2;

/**
 * Joins the application injector with the manager interfaces; GeneratedComponentApplication casts
 * its component to MacaoAppInjector.
 */
public abstract class AppComponentBase
        implements
        MacaoAppInjector,
        kg.b_2.b_3
        , mg.a_2 {
}

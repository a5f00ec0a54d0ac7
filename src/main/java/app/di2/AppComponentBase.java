package app.di2;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Joins the application injector with the manager interfaces; GeneratedComponentApplication casts
 * its component to MacaoAppInjector.
 */
public abstract class AppComponentBase
        implements
        MacaoAppInjector,
        ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint
        , GeneratedComponent {
}

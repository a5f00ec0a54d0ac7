/*
 * Combines the MacaoApp injector with Hilt's retained-component builder entry point and its
 * generated-component marker into one empty abstract type.
 */
package app.di2;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AppComponentBase
        implements
        MacaoAppInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
        , GeneratedComponent {
}

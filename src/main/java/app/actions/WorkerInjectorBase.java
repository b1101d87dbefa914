/*
 * Lists the app-level interfaces the application component must implement, including the worker
 * factory provider, the fragment context flag entry point, the retained component builder entry
 * point and ApplicationInjector.
 */
package app.actions;

import com.ralvolia.core.common.WorkManagerInitializer;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class WorkerInjectorBase implements WorkManagerInitializer.WorkerFactoryProvider, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent, ApplicationInjector {
}

package app.actions;

import com.ralvolia.core.common.WorkManagerInitializer;

import app.component.ComponentMarker;
import appcontext.ContextHelper;
import components.ServiceManager;

/**
 * Gathers worker and context entry points together with ApplicationInjector.
 */
public abstract class WorkerInjectorBase implements WorkManagerInitializer.WorkerFactoryProvider, ContextHelper.ContextEntryPoint, ServiceManager.WorkerEntryPoint, ComponentMarker, ApplicationInjector {
}

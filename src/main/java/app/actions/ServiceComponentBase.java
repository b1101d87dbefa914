package app.actions;

import app.component.ComponentMarker;
import components.ActivityComponentManager;
import components.ServiceManager;
import injection.ServiceInjector;

/**
 * Gathers the service-level entry points that ServiceComponent implements.
 */
public abstract class ServiceComponentBase implements ServiceInjector, ActivityComponentManager.ActivityEntryPoint, ServiceManager.ServiceEntryPoint, ComponentMarker {
}

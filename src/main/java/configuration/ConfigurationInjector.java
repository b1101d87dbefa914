package configuration;

/**
 * Activity-level injector: ActivityComponent implements it, and the Hilt base of the activity it
 * serves casts the generated component to it once a context is available.
 */
public interface ConfigurationInjector {
    void injectConfiguration();
}

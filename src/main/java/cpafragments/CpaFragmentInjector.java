package cpafragments;

/**
 * Fragment-level injector that the fragment component implements; nothing in the tree calls it, so
 * it names no method.
 */
public interface CpaFragmentInjector {
}

/*
 * Pairs an id with a fragment that also receives page lifecycle events.
 */
package app.welcome.hilt;

import androidx.fragment.app.Fragment;

public interface FragmentHolder<T extends Fragment & PageLifecycleListener> {
    String getId();
    T getFragment();
}

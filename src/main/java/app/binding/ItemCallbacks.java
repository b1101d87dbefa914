package app.binding;

/**
 * The callbacks a list adapter hands to each row's binding (the listItemCallbacks variable).
 * Each list names its own callbacks in an interface extending this one.
 */
public interface ItemCallbacks {
}

package ui.items;

/**
 * Both checks accept any LayoutItem subtype.
 */
public interface ItemSupportChecker {

    <T extends LayoutItem> boolean isSupportedItem(T item);
    <T extends LayoutItem> boolean isSupportedType(T item);

}

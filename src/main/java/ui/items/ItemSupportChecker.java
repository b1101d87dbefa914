package ui.items;

import androidx.annotation.Nullable;

/**
 * Both checks accept any LayoutItem subtype and accept null.
 */
public interface ItemSupportChecker {

    <T extends LayoutItem> boolean isSupportedItem(@Nullable T item);
    <T extends LayoutItem> boolean isSupportedType(@Nullable T item);

}

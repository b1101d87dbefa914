package app.hidden2;

import android.view.View;

import app.binding.ItemCallbacks;

/**
 * Callbacks for user interactions with a hidden app item.
 */
public interface HiddenAppsItemListener2 extends ItemCallbacks {
  /**
   * Handles clicks to a hidden app item.
   *
   * @param view A reference to the clicked view.
   * @param item Model holding data for the item.
   */
  void onItemClicked(View view, HiddenApp item);

  /**
   * Handles long click events to a hidden app item.
   *
   * @param view A reference to the clicked view.
   * @param item Model holding data for the item.
   */
  void onItemLongClicked(View view, HiddenApp item);
}

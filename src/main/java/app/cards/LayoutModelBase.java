package app.cards;

import easy.launcher.R;
import android.annotation.SuppressLint;

import com.airbnb.epoxy.EpoxyModelGroup;

@SuppressLint("NonConstantResourceId")
public abstract class LayoutModelBase extends EpoxyModelGroup {

  public LayoutModelBase() {
    super(R.layout.widget_card_cpa_offers);
  }

  /**
   * Final so every group built on this base takes the whole row, whatever span count the grid
   * uses.
   */
  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /** Adds a card to this group (the controller fills the group before adding it). */
  public void add(com.airbnb.epoxy.EpoxyModel<?> model) {
    addModel(model);
  }
}

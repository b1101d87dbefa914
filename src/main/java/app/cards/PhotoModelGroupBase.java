package app.cards;

import easy.launcher.R;
import android.annotation.SuppressLint;

import com.airbnb.epoxy.EpoxyModelGroup;

@SuppressLint("NonConstantResourceId")
public abstract class PhotoModelGroupBase extends EpoxyModelGroup {

    public PhotoModelGroupBase() {
        // Every subclass inherits this one layout id, since the constructor takes no argument.
        super(R.layout.widget_card_potd_group);
    }

    // The group always takes the full span.
    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

  /** Adds a card to this group (the controller fills the group before adding it). */
  public void add(com.airbnb.epoxy.EpoxyModel<?> model) {
    addModel(model);
  }
}

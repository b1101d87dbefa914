/*
 * Merges list handling and offer action callbacks into a single listener type.
 */
package app.domain;

import app.cpa.ui.ListHandler;
import app.cpa.ui.OfferActionHandler;

public interface CombinedFragmentListener extends ListHandler, OfferActionHandler {}

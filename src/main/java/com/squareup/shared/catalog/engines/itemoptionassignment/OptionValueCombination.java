package com.squareup.shared.catalog.engines.itemoptionassignment;

import java.util.List;

/** A set of option values, one per option, in the item's option order: what one variation has. */
public interface OptionValueCombination {
  List<OptionValueIdPair> getOptionValueIdPairs();
}

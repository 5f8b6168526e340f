package com.squareup.checkout;

import com.squareup.api.items.ItemVariation;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.util.Res;

/** Names the variation of an item in an order, from the catalog or from a saved itemization. */
public interface OrderVariationNamer {
  String fromItemVariation(Res res, ItemVariation itemVariation);

  String fromItemVariationDetails(Res res,
      Itemization.Configuration.SelectedOptions.ItemVariationDetails variationDetails);
}

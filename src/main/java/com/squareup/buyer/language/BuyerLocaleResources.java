package com.squareup.buyer.language;

import android.content.Context;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

/** The buyer-facing resources of a {@link BuyerLocaleOverride}, all in the buyer's locale. */
public interface BuyerLocaleResources {
  /** A context whose resources are in the buyer's locale. */
  Context getLocaleContext();

  /** Resources in the buyer's locale. */
  Res getBuyerRes();

  /** Formats money for the buyer's locale. */
  Formatter<Money> getBuyerMoneyFormatter();
}

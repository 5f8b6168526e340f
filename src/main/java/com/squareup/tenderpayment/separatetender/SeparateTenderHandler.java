package com.squareup.tenderpayment.separatetender;

import com.squareup.protos.common.Money;

/** Starts the next tender of a payment split over several tenders. */
public interface SeparateTenderHandler {
  /** Puts a new tender of {@code amount} in edit as the next split of the bill. */
  void createSplitTender(Money amount);
}

package com.squareup.payment;

import com.squareup.protos.common.Money;
import com.squareup.protos.common.tipping.TipOption;
import com.squareup.util.Percentage;
import java.util.List;

/** A payment or tender the buyer can add a tip to. */
public interface AcceptsTips {
  /** Whether the buyer is asked for a tip on this payment. */
  boolean askForTip();

  /** The tip amounts offered to the buyer. */
  List<TipOption> getTipOptions();

  /** The largest tip the buyer may enter by hand. */
  Money getCustomTipMaxMoney();

  /** The tip added so far, or null. */
  Money getTip();

  /** Sets the tip; {@code percentage} is the option it was picked as, or null. */
  void setTip(Money money, Percentage percentage);

  /** Whether the tip is asked for on a screen of its own rather than with the signature. */
  boolean useSeparateTippingScreen();

  /** Whether the tip is written on the printed receipt instead of entered in the app. */
  boolean tipOnPrintedReceipt();

  /** The amount tip percentages are taken of. */
  Money getAmountForTipping();
}

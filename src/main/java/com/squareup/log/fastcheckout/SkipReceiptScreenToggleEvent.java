/*
 * Action event logged under SKIP_RECEIPT_SCREEN_TOGGLE that records whether the skip-receipt
 * toggle is enabled, held in a public final field.
 */
package com.squareup.log.fastcheckout;

import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ActionEvent;

public class SkipReceiptScreenToggleEvent extends ActionEvent {
  public final boolean skip_receipt_toggle_enabled;

  public SkipReceiptScreenToggleEvent(boolean skip_receipt_toggle_enabled) {
    super(RegisterActionName.SKIP_RECEIPT_SCREEN_TOGGLE);
    this.skip_receipt_toggle_enabled = skip_receipt_toggle_enabled;
  }
}

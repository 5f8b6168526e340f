/*
 * Analytics action event logged under SKIP_SIG_SETTING that records which signature collection
 * setting was chosen.
 */
package com.squareup.ui.settings.signatureAndReceipt;

import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ActionEvent;

public class EnableSignatureOptionEvent extends ActionEvent {

  public final String signature_skip;

  public enum SignatureSettingState {
    ALWAYS_SKIP_SIGNATURE("never collect"),
    UNDER_AMOUNT_SKIP_SIGNATURE("skip under threshold"),
    NEVER_SKIP_SIGNATURE("always collect");

    private String value;

    SignatureSettingState(String value) {
      this.value = value;
    }

    @Override public String toString() {
      return value;
    }
  }

  public EnableSignatureOptionEvent(SignatureSettingState signatureSettingState) {
    super(RegisterActionName.SKIP_SIG_SETTING);
    // toString() returns the enum's label, so UNDER_AMOUNT_SKIP_SIGNATURE is logged as skip under
    // threshold.
    signature_skip = signatureSettingState.toString();
  }
}

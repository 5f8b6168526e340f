/*
 * Decides which troubleshooting actions appear by combining server feature flags with the
 * badIsHodorCheck device check. Each show method reads the flags on every call, so its result
 * follows the current settings. showTroubleshootingSection is true when any of the three actions
 * would be shown.
 */
package com.squareup.help.troubleshooting;

import com.squareup.settings.server.Features;
import com.squareup.x2.BadMaybeSquareDeviceCheck;

import javax.inject.Inject;

public class TroubleshootingVisibility {
  private final Features features;
  private final BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck;

  @Inject
  public TroubleshootingVisibility(
      Features features,
      BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck) {
    this.features = features;
    this.badMaybeSquareDeviceCheck = badMaybeSquareDeviceCheck;
  }

  public boolean showTroubleshootingSection() {
    // The checks short-circuit in order, so a later check runs only if the earlier ones return
    // false.
    return showSendDiagnostics() || showEmailLedger() || showUploadLedger();
  }

  public boolean showEmailLedger() {
    // When badIsHodorCheck is true, ledger email stays hidden even if EMAIL_SUPPORT_LEDGER is
    // enabled.
    if (badMaybeSquareDeviceCheck.badIsHodorCheck()) {
      return false;
    }
    return features.isEnabled(Features.Feature.EMAIL_SUPPORT_LEDGER);
  }

  public boolean showUploadLedger() {
    if (badMaybeSquareDeviceCheck.badIsHodorCheck()) {
      // When badIsHodorCheck is true, either the X2 flag or the general flag is enough, and
      // UPLOAD_SUPPORT_LEDGER is ignored.
      return features.isEnabled(Features.Feature.UPLOAD_LEDGER_AND_DIAGNOSTICS_X2) || features
          .isEnabled(Features.Feature.UPLOAD_LEDGER_AND_DIAGNOSTICS);
    }
    return features.isEnabled(Features.Feature.UPLOAD_SUPPORT_LEDGER) || features
        .isEnabled(Features.Feature.UPLOAD_LEDGER_AND_DIAGNOSTICS);
  }

  public boolean showSendDiagnostics() {
    if (badMaybeSquareDeviceCheck.badIsHodorCheck()) {
      return features.isEnabled(Features.Feature.UPLOAD_LEDGER_AND_DIAGNOSTICS_X2) || features
          .isEnabled(Features.Feature.UPLOAD_LEDGER_AND_DIAGNOSTICS);
    }
    // Otherwise any of three flags enables diagnostics. For example, with only
    // EMAIL_SUPPORT_LEDGER on and the check false, showSendDiagnostics and showEmailLedger return
    // true and showUploadLedger returns false.
    return features.isEnabled(Features.Feature.EMAIL_SUPPORT_LEDGER) || features
        .isEnabled(Features.Feature.UPLOAD_SUPPORT_LEDGER) || features
        .isEnabled(Features.Feature.UPLOAD_LEDGER_AND_DIAGNOSTICS);
  }
}

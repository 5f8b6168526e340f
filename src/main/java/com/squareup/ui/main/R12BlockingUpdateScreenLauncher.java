/*
 * Plugs the R12 blocking-update warning into DailyContentLauncher. The constructor gives the base
 * class a condition, the stored update-day preference and the device check. showContent is the
 * hook that turns a launch into a warning-screen request on the sink.
 */
package com.squareup.ui.main;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink;
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest;
import com.squareup.cardreader.ui.api.ReaderWarningParameters;
import com.squareup.cardreader.ui.api.ReaderWarningType;
import com.squareup.ui.buyer.BuyerFlowStarter;
import com.squareup.x2.BadMaybeSquareDeviceCheck;

import javax.inject.Inject;
import com.squareup.settings.DeviceSettingsModule;

/**
 * Daily launcher that builds R12 blocking-update {@link ReaderWarningParameters}
 * and passes them into the {@link ReaderIssueScreenRequestSink}.
 */
public class R12BlockingUpdateScreenLauncher extends DailyContentLauncher {

  private final ReaderIssueScreenRequestSink readerIssueScreenRequestSink;

  @Inject public R12BlockingUpdateScreenLauncher(
      @DeviceSettingsModule.R12BlockingUpdateDay Preference<Long> r12BlockingUpdateDayProvider,
      BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck,
      BuyerFlowStarter buyerFlowStarter,
      ReaderIssueScreenRequestSink readerIssueScreenRequestSink) {
    // The condition is a lambda rather than a computed boolean, so the buyer-flow check is read
    // each time it is evaluated. It allows content only while the buyer flow is not showing.
    super(() -> !buyerFlowStarter.isShowing(), r12BlockingUpdateDayProvider,
        badMaybeSquareDeviceCheck);
    this.readerIssueScreenRequestSink = readerIssueScreenRequestSink;
  }

  @Override protected void showContent() {
    ReaderWarningParameters parameters = new ReaderWarningParameters.Builder()
        .warningType(ReaderWarningType.R12_UPDATE_BLOCKING)
        .build();
    // Only the warning type is set on the builder. The request is handed to the sink, which owns
    // the actual display.
    readerIssueScreenRequestSink.requestReaderIssueScreen(
        new ReaderIssueScreenRequest.ShowWarningScreen(parameters));
  }
}

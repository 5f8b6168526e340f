/*
 * Turns firmware update events into UI actions: error and warning screens sent to the reader issue
 * sink, the blocking update screen, and leaving a reader warning screen once a blocking update
 * finishes. Only five callbacks are overridden; the rest fall back to
 * AbstractFirmwareUpdateListener. Whether anything happens depends on the isBlocking flag and on
 * reader state queried from CardReaderInfo, such as its comms status, whether it is in a payment,
 * and whether it requires the blocking screen.
 */
package com.squareup.cardreader.dipper;

import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.lcr.CrCommsVersionResult;
import com.squareup.cardreader.lcr.CrsFirmwareUpdateResult;
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest;
import com.squareup.cardreader.ui.api.ReaderWarningParameters;
import com.squareup.cardreader.ui.api.ReaderWarningType;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.ui.main.ContentLauncher;
import com.squareup.ui.main.ForceableContentLauncher;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.main.R12BlockingUpdateScreen;
import com.squareup.ui.main.R12ForceableContentLauncher;
import com.squareup.ui.main.errors.GoBackAfterWarning;
import com.squareup.ui.main.errors.RootReaderWarningScreen;

import javax.inject.Inject;

public class FirmwareUpdateScreenHandler extends AbstractFirmwareUpdateListener {

  private final GoBackAfterWarning goBackAfterWarning;
  private final PosContainer mainContainer;
  private final ReaderIssueScreenRequestSink readerIssueScreenRequestSink;
  private final ContentLauncher<Void> r12BlockingUpdateScreenLauncher;
  /**
   * Consulted only to check whether its content is already on screen before the blocking update
   * screen is launched.
   */
  private final ForceableContentLauncher<Boolean> r12ContentLauncher;

  @Inject
  public FirmwareUpdateScreenHandler(GoBackAfterWarning goBackAfterWarning,
      PosContainer mainContainer, ReaderIssueScreenRequestSink readerIssueScreenRequestSink,
      @R12BlockingUpdateScreen ContentLauncher<Void> r12BlockingUpdateScreenLauncher,
      R12ForceableContentLauncher r12ContentLauncher) {
    this.goBackAfterWarning = goBackAfterWarning;
    this.mainContainer = mainContainer;
    this.readerIssueScreenRequestSink = readerIssueScreenRequestSink;
    this.r12BlockingUpdateScreenLauncher = r12BlockingUpdateScreenLauncher;
    this.r12ContentLauncher = r12ContentLauncher;
  }

  @Override
  public void onFirmwareManifestServerResponseFailure(CardReaderInfo cardReaderInfo) {
    // A manifest failure produces an error screen only when the reader reports that a firmware
    // update is required; with any other comms status it is ignored.
    if (cardReaderInfo.getCommsStatus()
        == CrCommsVersionResult.CR_CARDREADER_COMMS_VERSION_RESULT_FIRMWARE_UPDATE_REQUIRED) {
      ReaderWarningParameters warningParameters = new ReaderWarningParameters.Builder()
          .warningType(ReaderWarningType.FIRMWARE_UPDATE_ERROR)
          .cardReaderId(cardReaderInfo.getCardReaderId())
          .build();
      readerIssueScreenRequestSink.requestReaderIssueScreen(
          new ReaderIssueScreenRequest.ShowErrorScreen(warningParameters));
    }
  }

  @Override
  public void onFirmwareUpdateStarted(CardReaderInfo cardReaderInfo, boolean isBlocking) {
    // All three must hold, so a reader that is in a payment never has the blocking screen pushed
    // over it.
    if (isBlocking && cardReaderInfo.requiresBlockingFirmwareUpdateScreen()
        && !cardReaderInfo.isInPayment()) {

      // Skips launching when the other launcher's content is already showing, so two reader
      // screens are not stacked.
      if (!r12ContentLauncher.isContentShowing()) {
        // The launcher's argument type is Void, so null is the only value to pass.
        r12BlockingUpdateScreenLauncher.attemptToShowContent(null);
      }
    }
  }

  @Override
  public void onFirmwareUpdateComplete(CardReaderInfo cardReaderInfo, boolean isBlocking) {
    // Goes back only when a RootReaderWarningScreen is in the current path and the update was
    // blocking and needed the blocking screen; the cancel type used is CANCEL_BILL_OTHER.
    if (mainContainer.currentPathIncludes(RootReaderWarningScreen.class)
        && cardReaderInfo.requiresBlockingFirmwareUpdateScreen() && isBlocking) {
      goBackAfterWarning.goBack(CancelBillRequest.CancelBillType.CANCEL_BILL_OTHER);
    }
  }

  @Override
  public void onFirmwareUpdateError(CardReaderInfo cardReaderInfo, boolean isBlocking,
      CrsFirmwareUpdateResult firmwareUpdateResult) {
    // Non-blocking errors show nothing here, and the specific firmwareUpdateResult is not used in
    // either case.
    if (isBlocking) {
      ReaderWarningParameters warningParameters = new ReaderWarningParameters.Builder()
          .warningType(ReaderWarningType.FIRMWARE_UPDATE_ERROR)
          .cardReaderId(cardReaderInfo.getCardReaderId())
          .build();
      readerIssueScreenRequestSink.requestReaderIssueScreen(
          new ReaderIssueScreenRequest.ShowErrorScreen(warningParameters));
    }
  }

  @Override public void onReaderFailedToConnectAfterRebootingFwup(CardReaderInfo cardReaderInfo) {
    // Unlike the error screens above, no card reader id is attached, and this is sent as a warning
    // screen rather than an error screen.
    ReaderWarningParameters warningParameters = new ReaderWarningParameters.Builder()
        .warningType(ReaderWarningType.POST_REBOOTING_FWUP_DISCONNECT)
        .build();
    readerIssueScreenRequestSink.requestReaderIssueScreen(
        new ReaderIssueScreenRequest.ShowWarningScreen(warningParameters));
  }
}

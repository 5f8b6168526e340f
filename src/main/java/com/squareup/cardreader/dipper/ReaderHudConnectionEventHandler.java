/*
 * Reacts to hub attach and removal events and to native library load failures. Attaching a
 * non-smart reader toasts only when the magstripe-only feature is on. A removal toasts only when
 * the user is logged in, no reboot asset has recently completed for that reader, and the reader is
 * either not smart or still reports itself connected.
 */
package com.squareup.cardreader.dipper;

import com.squareup.account.LoggedInStatusProvider;
import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.LibraryLoadErrorListener;
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest;
import com.squareup.cardreader.ui.api.ReaderWarningParameters;
import com.squareup.cardreader.ui.api.ReaderWarningType;
import com.squareup.settings.server.Features;

import javax.inject.Inject;

/**
 * Shows HUD toasts when readers are attached or removed, and requests a warning
 * screen when the native libraries fail to load.
 */
public class ReaderHudConnectionEventHandler implements CardReaderHub.CardReaderAttachListener,
    LibraryLoadErrorListener {
  private final ReaderHudManager readerHudManager;
  private final Features features;
  private final FirmwareUpdateDispatcher firmwareUpdateDispatcher;
  private final LoggedInStatusProvider loggedInStatusProvider;
  private final ReaderIssueScreenRequestSink readerIssueScreenRequestSink;

  @Inject
  public ReaderHudConnectionEventHandler(
      LoggedInStatusProvider loggedInStatusProvider,
      Features features,
      FirmwareUpdateDispatcher firmwareUpdateDispatcher,
      ReaderHudManager readerHudManager,
      ReaderIssueScreenRequestSink readerIssueScreenRequestSink) {
    this.firmwareUpdateDispatcher = firmwareUpdateDispatcher;
    this.features = features;
    this.readerHudManager = readerHudManager;
    this.readerIssueScreenRequestSink = readerIssueScreenRequestSink;
    this.loggedInStatusProvider = loggedInStatusProvider;
  }

  @Override
  public void onLibrariesFailedToLoad() {
    // Only the warning type is set; no reader information is included in the parameters.
    final ReaderWarningParameters parameters =
        new ReaderWarningParameters.Builder()
            .warningType(ReaderWarningType.LIBRARY_LOAD_ERROR)
            .build();
    readerIssueScreenRequestSink
        .requestReaderIssueScreen(new ReaderIssueScreenRequest.ShowWarningScreen(parameters));
  }

  @Override
  public void onCardReaderAdded(CardReader cardReader) {
    // Smart readers never get a connect toast here, whatever the feature flag says.
    if (cardReader.getCardReaderInfo().isSmartReader()) {
      return;
    }
    if (features.isEnabled(Features.Feature.USE_MAGSTRIPE_ONLY_READERS)) {
      readerHudManager.toastLegacyReaderConnected();
    }
  }

  @Override
  public void onCardReaderRemoved(CardReader cardReader) {
    // Checked first, so a logged-out session shows no disconnect toast even for readers that would
    // qualify below.
    if (!loggedInStatusProvider.isLoggedIn()) {
      return;
    }
    // A reader whose reboot asset recently completed, according to FirmwareUpdateDispatcher, is
    // removed without a toast.
    if (firmwareUpdateDispatcher.hasRecentRebootAssetCompleted(cardReader.getCardReaderInfo())) {
      return;
    }
    CardReaderInfo cardReaderInfo = cardReader.getCardReaderInfo();
    // Reduces to "not smart or still connected". A non-smart reader always toasts, and a smart
    // reader toasts only while its CardReaderInfo still reports connected, so a smart reader
    // already marked disconnected gets no toast.
    if (!cardReaderInfo.isSmartReader() || (cardReaderInfo.isSmartReader()
        && cardReaderInfo.isConnected())) {
      readerHudManager.toastReaderDisconnected(cardReaderInfo.getReaderType());
    }
  }
}

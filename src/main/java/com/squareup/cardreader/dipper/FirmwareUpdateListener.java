package com.squareup.cardreader.dipper;

import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.lcr.CrsFirmwareUpdateResult;

/**
 * Hears a reader's firmware update go: the manifest sent to the server and its answer, the update
 * starting, progressing, finishing, failing or being aborted. {@code backgroundMode} is true for
 * updates that don't block payments.
 */
public interface FirmwareUpdateListener {
  void onSendFirmwareManifestToServer(CardReaderInfo cardReaderInfo);

  void onFirmwareManifestServerResponseSuccess(CardReaderInfo cardReaderInfo);

  void onFirmwareManifestServerResponseFailure(CardReaderInfo cardReaderInfo);

  void onFirmwareUpdateStarted(CardReaderInfo cardReaderInfo, boolean backgroundMode);

  void onFirmwareUpdateProgress(CardReaderInfo cardReaderInfo, boolean backgroundMode,
      int totalPercentComplete, int percentCurrentAssetComplete, boolean fwupWillRebootDipper);

  void onFirmwareUpdateComplete(CardReaderInfo cardReaderInfo, boolean backgroundMode);

  void onFirmwareUpdateError(CardReaderInfo cardReaderInfo, boolean backgroundMode,
      CrsFirmwareUpdateResult fwupResult);

  void onReaderFailedToConnectAfterRebootingFwup(CardReaderInfo cardReaderInfo);

  void onFirmwareUpdateAborted(CardReaderInfo cardReaderInfo, boolean backgroundMode);
}

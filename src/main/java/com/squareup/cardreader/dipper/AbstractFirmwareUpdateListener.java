/*
 * Gives empty bodies for the FirmwareUpdateListener callbacks below, so a subclass overrides only
 * the events it needs and silently ignores the rest. The callbacks cover the manifest exchange
 * with the server, and the start, progress, completion, error and abort of an update. They also
 * cover a reader that fails to reconnect after a rebooting update.
 */
package com.squareup.cardreader.dipper;

import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.lcr.CrsFirmwareUpdateResult;

/**
 * The class is package-private and abstract, so it can only serve as a base class inside this
 * package.
 */
abstract class AbstractFirmwareUpdateListener implements FirmwareUpdateListener {
  @Override
  public void onFirmwareManifestServerResponseFailure(CardReaderInfo cardReaderInfo) {
  }

  @Override public void onSendFirmwareManifestToServer(CardReaderInfo cardReaderInfo) {
  }

  @Override
  public void onFirmwareManifestServerResponseSuccess(CardReaderInfo cardReaderInfo) {
  }

  @Override public void onFirmwareUpdateStarted(CardReaderInfo cardReaderInfo,
      boolean backgroundMode) {
  }

  @Override public void onFirmwareUpdateProgress(CardReaderInfo cardReaderInfo,
      boolean backgroundMode, int totalPercentComplete, int percentCurrentAssetComplete,
      boolean fwupWillRebootDipper) {
  }

  @Override public void onFirmwareUpdateComplete(CardReaderInfo cardReaderInfo,
      boolean backgroundMode) {
  }

  @Override
  public void onFirmwareUpdateError(CardReaderInfo cardReaderInfo, boolean backgroundMode,
      CrsFirmwareUpdateResult fwupResult) {
  }

  @Override public void onReaderFailedToConnectAfterRebootingFwup(CardReaderInfo cardReaderInfo) {
  }

  @Override public void onFirmwareUpdateAborted(CardReaderInfo cardReaderInfo,
      boolean backgroundMode) {
  }
}

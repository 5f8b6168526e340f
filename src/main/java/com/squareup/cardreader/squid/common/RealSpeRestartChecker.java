/*
 * Throws SpeRestartedException when the reader reports ready a second time, unless ignoring was
 * set after the previous report. Each report that passes clears the ignore flag, so one set
 * excuses at most one report: ready, setIgnore(true), ready passes, a third ready throws.
 */
package com.squareup.cardreader.squid.common;

import com.squareup.cardreader.squid.SpeRestartedException;

import javax.inject.Inject;

import timber.log.Timber;

public class RealSpeRestartChecker implements SpeRestartChecker {
  private boolean cardReaderReportedReady = false;
  private boolean ignoreFirmwareUpdateRestart = false;

  @Inject public RealSpeRestartChecker() { }

  @Override public void setIgnoreFirmwareUpdateRestart(final boolean ignoreFirmwareUpdateRestart) {
    this.ignoreFirmwareUpdateRestart = ignoreFirmwareUpdateRestart;
  }

  @Override public void onReaderReady() {
    Timber.tag("RealSpeRestartChecker").d("Checking whether app restart is needed");
    if (cardReaderReportedReady && !ignoreFirmwareUpdateRestart) {
      throw SpeRestartedException.INSTANCE;
    } else {
      cardReaderReportedReady = true;
      ignoreFirmwareUpdateRestart = false;
    }
  }
}

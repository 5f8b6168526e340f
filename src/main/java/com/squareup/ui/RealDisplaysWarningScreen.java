/*
 * Implements the NFC processor's warning-screen hook by passing the given screen key straight to
 * the injected TenderStarter, adding no logic of its own.
 */
package com.squareup.ui;

import com.squareup.container.ContainerTreeKey;
import com.squareup.ui.tender.TenderStarter;

import javax.inject.Inject;

public class RealDisplaysWarningScreen implements NfcProcessor.DisplaysWarningScreen {
  private final TenderStarter tenderStarter;

  @Inject RealDisplaysWarningScreen(TenderStarter tenderStarter) {
    this.tenderStarter = tenderStarter;
  }

  @Override public void showNfcWarningScreen(ContainerTreeKey screen) {
    tenderStarter.showNfcWarningScreen(screen);
  }
}

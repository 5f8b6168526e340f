/*
 * Maps each kind of reader issue request to one way of showing a screen, chosen by instanceof
 * checks in show. ReaderIssueScreenRequestSink hands its requests straight here. The navigator
 * keeps no state beyond the three collaborators it is given.
 */
package com.squareup.cardreader.dipper;

import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.main.errors.RootReaderWarningScreen;
import dagger.Lazy;
import flow.Flow;
import java.util.Collections;
import javax.inject.Inject;

/**
 * Shows the screen a reader issue asks for: warnings go on top of the current screen, errors are
 * pushed as the new top of the stack, and contactless warnings go through the tender's displayer.
 */
public class ReaderIssueNavigator {
  /**
   * Lazy, so Flow is looked up only when a Flow-based screen is shown, not when the navigator is
   * built.
   */
  private final Lazy<Flow> flow;
  private final NfcProcessor.DisplaysWarningScreen displayer;
  private final PosContainer posContainer;

  @Inject public ReaderIssueNavigator(Lazy<Flow> flow,
      NfcProcessor.DisplaysWarningScreen displayer, PosContainer posContainer) {
    this.flow = flow;
    this.displayer = displayer;
    this.posContainer = posContainer;
  }

  public void show(ReaderIssueScreenRequest request) {
    if (request instanceof ReaderIssueScreenRequest.ShowWarningScreen) {
      flow.get().set(new RootReaderWarningScreen(
          ((ReaderIssueScreenRequest.ShowWarningScreen) request).getParameters()));
    } else if (request instanceof ReaderIssueScreenRequest.ShowErrorScreen) {
      // The one screen is wrapped in a singleton list because pushStack takes a list of screens.
      posContainer.pushStack(Collections.singletonList(new RootReaderWarningScreen(
          ((ReaderIssueScreenRequest.ShowErrorScreen) request).getParameters())));
    } else if (request instanceof ReaderIssueScreenRequest.ShowConcreteWarningScreen) {
      // A concrete warning screen goes through the same Flow set call as the parameter-built one,
      // without being wrapped in RootReaderWarningScreen.
      flow.get().set(((ReaderIssueScreenRequest.ShowConcreteWarningScreen) request).getScreen());
    } else if (request instanceof ReaderIssueScreenRequest.ShowNfcWarningScreen) {
      displayer.showNfcWarningScreen(
          ((ReaderIssueScreenRequest.ShowNfcWarningScreen) request).getScreen());
    } else {
      // Any other subtype ends here, and so does null, since instanceof is false for null. A new
      // request kind needs its own branch above.
      throw new IllegalArgumentException("Unknown reader issue request: " + request);
    }
  }
}

package com.squareup.cardreader.dipper;

import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest;
import javax.inject.Inject;

/** Where the reader code sends its requests to show a reader issue. */
public class ReaderIssueScreenRequestSink {
  private final ReaderIssueNavigator navigator;

  @Inject public ReaderIssueScreenRequestSink(ReaderIssueNavigator navigator) {
    this.navigator = navigator;
  }

  public void requestReaderIssueScreen(ReaderIssueScreenRequest request) {
    navigator.show(request);
  }
}

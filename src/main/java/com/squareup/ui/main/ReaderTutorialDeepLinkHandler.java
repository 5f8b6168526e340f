/*
 * Recognizes one deep link, the R6 tutorial request, and answers it with the help-applet history
 * rebuilt around the first-time video screen. Every other URI is reported as unrecognized.
 */
package com.squareup.ui.main;

import android.net.Uri;

import com.squareup.deeplinks.DeepLinkHandler;
import com.squareup.deeplinks.DeepLinkResult;
import com.squareup.deeplinks.DeepLinkStatus;
import com.squareup.ui.help.HelpAppletHistoryBuilder;

import javax.inject.Inject;

/** Handles the deep links for reader tutorials. */
public class ReaderTutorialDeepLinkHandler implements DeepLinkHandler {
  private final HelpAppletHistoryBuilder helpAppletHistoryBuilder;

  @Inject ReaderTutorialDeepLinkHandler(HelpAppletHistoryBuilder helpAppletHistoryBuilder) {
    this.helpAppletHistoryBuilder = helpAppletHistoryBuilder;
  }

  @Override public DeepLinkResult handleExternal(Uri uri) {
    // All three parts must match: the host "help", the path "/startTutorial" and the query
    // parameter name=R6.
    if ("help".equals(uri.getHost())
        && uri.getPath().equals("/startTutorial")
        && "R6".equals(uri.getQueryParameter("name"))) {
      return new DeepLinkResult(new HistoryFactory.Simple(
          helpAppletHistoryBuilder.recreateHistory(R6FirstTimeVideoScreen.INSTANCE)));
    }
    // Any other host, path or name value falls through to here.
    return new DeepLinkResult(DeepLinkStatus.UNRECOGNIZED);
  }
}

/*
 * Opens a YouTube video by id. getYouTubeIntent prefers the vnd.youtube scheme and swaps in a web
 * URL intent when nothing on the device handles that scheme. launchYouTubeMovie then either starts
 * that intent or hands the web URL to BrowserLauncher.
 */
package com.squareup.cdx.blepairing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.squareup.intents.Intents;
import com.squareup.ui.model.resources.PhraseModel;
import com.squareup.util.BrowserLauncher;

import javax.inject.Inject;

public class MovieLauncher {

  private static final String YOUTUBE_URI_TEMPLATE = "vnd.youtube:";

  private final BrowserLauncher browserLauncher;

  @Inject
  public MovieLauncher(BrowserLauncher browserLauncher) {
    this.browserLauncher = browserLauncher;
  }

  public void launchYouTubeMovie(String youtubeId, Context context) {
    Intent intent = getYouTubeIntent(youtubeId, context);

    // The scheme is still present only when the app intent passed the availability check;
    // otherwise the web URL goes through BrowserLauncher instead of this intent.
    if (intent.getDataString().contains(YOUTUBE_URI_TEMPLATE)) {
      context.startActivity(intent);
    } else {
      // Total failure, fall back to web browser.
      browserLauncher.launchBrowser(getYoutubeUrl(youtubeId, context));
    }
  }

  Intent getYouTubeIntent(String youtubeId, Context context) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(YOUTUBE_URI_TEMPLATE + youtubeId));

    // Partial failure, fall back to web browser if the package is missing.
    if (!Intents.isIntentAvailable(context, intent)) {
      intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getYoutubeUrl(youtubeId, context)));
    }
    return intent;
  }

  private String getYoutubeUrl(String youtubeId, Context context) {
    return new PhraseModel(R.string.youtube_url_template).with("video_id", youtubeId).evaluate(context).toString();
  }
}

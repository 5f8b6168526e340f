/*
 * Drives the pairing help screen. onLoad configures the action bar with a back arrow and the help
 * title, and its up button goes back through Flow. The click handlers either open the
 * compatibility and support URLs in a browser or launch the getting-started YouTube video. onLoad
 * and videoClicked call getView, so they need a view handed over with takeView.
 */
package com.squareup.ui.settings.paymentdevices.pairing;

import android.os.Bundle;

import com.squareup.cdx.blepairing.MovieLauncher;
import com.squareup.cdx.blepairing.R;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Res;

import flow.Flow;

import javax.inject.Inject;
import javax.inject.Scope;

import mortar.ViewPresenter;

public class PairingHelpPresenter extends ViewPresenter<PairingHelpView> {
  private final AccountStatusSettings accountStatusSettings;
  private final BrowserLauncher browserLauncher;
  private final Flow flow;
  private final MovieLauncher movieLauncher;
  private final Res res;

  @Inject
  public PairingHelpPresenter(AccountStatusSettings accountStatusSettings, Res res, Flow flow,
      MovieLauncher movieLauncher, BrowserLauncher browserLauncher) {
    this.accountStatusSettings = accountStatusSettings;
    this.res = res;
    this.flow = flow;
    this.movieLauncher = movieLauncher;
    this.browserLauncher = browserLauncher;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    MarinActionBar.Config config = new MarinActionBar.Config.Builder()
        .setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW, res.getString(R.string.pairing_help))
        .showUpButton(flow::goBack)
        .build();

    getView().getActionBar().setConfig(config);
  }

  public void devicesClicked() {
    browserLauncher.launchBrowser(R.string.check_compatibility_url);
  }

  public void supportClicked() {
    browserLauncher.launchBrowser(R.string.pairing_fallback_help_url);
  }

  public void videoClicked() {
    // The video id is read from account settings on each click, so a settings change applies from
    // the next tap.
    String videoId = accountStatusSettings.getVideoUrlSettings().getR12GettingStartedVideoYoutubeId();

    movieLauncher.launchYouTubeMovie(videoId, getView().getContext());
  }

  @Scope
  public @interface SharedScope {}
}

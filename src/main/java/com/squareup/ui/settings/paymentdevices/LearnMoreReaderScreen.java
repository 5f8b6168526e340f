/*
 * A settings card that introduces a card reader model and offers order, connect, compatibility and
 * video links. The screen key carries only the reader type, which it writes to a parcel and reads
 * back through CREATOR. The Presenter takes that type from the scope on entry and drives
 * LearnMoreReaderView with it. Connecting checks Bluetooth first and either asks the view for the
 * enable dialog or moves Flow to the pairing screen. A tutorial video click records a timestamp
 * that survives saved state and becomes an analytics event with the time spent away once the app
 * returns to the foreground.
 */
package com.squareup.ui.settings.paymentdevices;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.RegisterViewName;
import com.squareup.analytics.event.v1.R12FeatureTourEvent;
import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cdx.blepairing.MovieLauncher;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.Flows;
import com.squareup.container.LayoutScreen;
import com.squareup.container.LocksOrientation;
import com.squareup.container.layer.CardScreen;
import com.squareup.container.layer.InSection;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.mortar.MortarScopes;
import com.squareup.protos.client.bills.CardData;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settingsapplet.R;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.settings.InSettingsAppletScope;
import com.squareup.ui.settings.paymentdevices.pairing.PairingScreenV2;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.ForegroundActivityProvider;
import com.squareup.util.ForegroundActivityProviderKt;
import com.squareup.util.Res;
import com.squareup.workflow.pos.Orientation;

import dagger.Subcomponent;

import flow.Flow;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

@WithComponent(LearnMoreReaderScreen.Component.class) @CardScreen
public final class LearnMoreReaderScreen extends InSettingsAppletScope
    implements LayoutScreen, LocksOrientation, HasSpot, InSection {
  /**
   * Reads the single int written by doWriteToParcel and maps it back through
   * CardData.ReaderType.fromValue; the two must stay in step if more fields are parcelled.
   */
  public static final Parcelable.Creator<LearnMoreReaderScreen> CREATOR =
      ContainerTreeKey.PathCreator.<LearnMoreReaderScreen>fromParcel(in -> {
        CardData.ReaderType readerType = CardData.ReaderType.fromValue(in.readInt());
        return new LearnMoreReaderScreen(readerType);
      });

  private final CardData.ReaderType readerType;

  @Override public Class<?> getSection() {
    return CardReadersSection.class;
  }

  public LearnMoreReaderScreen(CardData.ReaderType readerType) {
    this.readerType = readerType;
  }

  @Override public int screenLayout() {
    return R.layout.learn_more_reader_view;
  }

  @Override public Orientation getOrientationForPhone() {
    return Orientation.SENSOR_PORTRAIT;
  }

  @Override public Orientation getOrientationForTablet() {
    return Orientation.UNLOCKED;
  }

  @Override public Spot getSpot(Context context) {
    return Spots.BELOW;
  }

  /**
   * Parcels only the reader type's numeric value, the one int CREATOR expects.
   */
  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    dest.writeInt(readerType.getValue());
  }

  @Subcomponent
  public interface Component {
    void inject(LearnMoreReaderView view);
  }

  public static class Presenter extends ViewPresenter<LearnMoreReaderView> {
    /**
     * The key is prefixed with the presenter's class name to keep it apart from keys other code
     * puts into the same bundle.
     */
    private static final String R12_VIDEO_CLICK_TIME_KEY =
        Presenter.class.getName() + ".r12VideoClickTime";

    /**
     * Not final because it is taken from the screen key in onEnterScope, so it is null until then.
     */
    private CardData.ReaderType readerType;
    private final AccountStatusSettings accountStatusSettings;
    private final Analytics analytics;
    private final BluetoothUtils bluetoothUtils;
    private final ForegroundActivityProvider foregroundActivityProvider;
    private final Res res;
    private final Flow flow;
    private final MovieLauncher movieLauncher;
    private final PairingScreenV2 pairingScreenV2;
    private final BrowserLauncher browserLauncher;

    /**
     * Set once the reader's introductory video is clicked, and the user is
     * expected to actually go watch it.
     */
    private Long r12VideoClickTime;

    @Inject public Presenter(AccountStatusSettings accountStatusSettings, Analytics analytics,
        BluetoothUtils bluetoothUtils, ForegroundActivityProvider foregroundActivityProvider,
        Res res, Flow flow, MovieLauncher movieLauncher, PairingScreenV2 pairingScreenV2,
        BrowserLauncher browserLauncher) {
      this.accountStatusSettings = accountStatusSettings;
      this.analytics = analytics;
      this.bluetoothUtils = bluetoothUtils;
      this.foregroundActivityProvider = foregroundActivityProvider;
      this.res = res;
      this.flow = flow;
      this.movieLauncher = movieLauncher;
      this.pairingScreenV2 = pairingScreenV2;
      this.browserLauncher = browserLauncher;
    }

    @Override protected void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);
      // The scope's key is this screen, which is how the presenter learns which reader type to
      // show.
      LearnMoreReaderScreen learnMoreReaderScreen = (LearnMoreReaderScreen) RegisterTreeKey.get(scope);
      readerType = learnMoreReaderScreen.readerType;

      // Calls onResume each time the foreground activity reports running as true. False values are
      // dropped, and the subscription is disposed when the scope exits.
      MortarScopes.disposeOnExit(scope,
          ForegroundActivityProviderKt.isRunning(foregroundActivityProvider)
              .filter(b -> b)
              .subscribe(b -> onResume()));
    }

    @Override public void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      // -1 is the marker onSave writes when no click is pending, so only a real saved time
      // restores the field.
      if (savedInstanceState != null) {
        // Get R12-intro-video stuff from the previous round, if any.
        long savedR12ClickTime = savedInstanceState.getLong(R12_VIDEO_CLICK_TIME_KEY, -1);
        if (savedR12ClickTime != -1) r12VideoClickTime = savedR12ClickTime;
      }

      final LearnMoreReaderView view = getView();

      MarinActionBar.Config config = new MarinActionBar.Config.Builder()
          .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, getActionbarText())
          .showUpButton(this::onUpClicked)
          .build();

      view.getActionBar().setConfig(config);

      view.show(readerType);

      view.setVideoTutorialLinkVisible(
          accountStatusSettings.getVideoUrlSettings().hasR12GettingStartedVideoInfo());

      // Devices without BLE get the compatibility link in place of the connect action, so exactly
      // one of the two is visible.
      boolean supportsBle = bluetoothUtils.supportsBle();
      view.setConnectReaderVisible(supportsBle);
      view.setCheckCompatibilityVisible(!supportsBle);
    }

    void onUpClicked() {
      // The dismissal event is logged only for R12; the card closes for every reader type.
      if (CardData.ReaderType.R12 == readerType) {
        // Tracking when user dismisses modal
        analytics.logEvent(
            new R12FeatureTourEvent(RegisterActionName.R12_MEET_THE_READER_MODAL_DISMISSED_BY_USER));
      }

      Flows.closeCard(flow, LearnMoreReaderScreen.class);
    }

    @Override public void onSave(Bundle outState) {
      // A null field is stored as -1 because a Bundle long cannot hold null; onLoad then leaves
      // the field null.
      long r12ClickTime = r12VideoClickTime != null ? r12VideoClickTime : -1;
      outState.putLong(R12_VIDEO_CLICK_TIME_KEY, r12ClickTime);
    }

    public String getActionbarText() {
      // R12 gets the Bluetooth reader title; every other type, R6 included, falls to the magstripe
      // title.
      switch (readerType) {
        case R12:
          return res.getString(com.squareup.cardreader.R.string.square_reader_bluetooth);
        default:
          return res.getString(com.squareup.cardreader.R.string.square_reader_magstripe);
      }
    }

    void onOrderReaderClicked() {
      browserLauncher.launchBrowser(accountStatusSettings.getSupportSettings().getOrderReaderUrl(readerType));
    }

    void onConnectReaderClicked() {
      // With Bluetooth off, the pairing card is not opened; the view shows the enable-Bluetooth
      // dialog instead.
      if (!bluetoothUtils.isEnabled()) {
        getView().showBluetoothRequiredDialog();
      } else {
        showPairingCard();
      }
    }

    void onCheckCompatibilityClicked() {
      browserLauncher.launchBrowser(com.squareup.cdx.blepairing.R.string.check_compatibility_url);
    }

    void onTutorialVideoLinkClicked() {
      // elapsedRealtime counts milliseconds since boot and keeps running during sleep, so
      // wall-clock changes do not skew the duration logged in onResume.
      r12VideoClickTime = SystemClock.elapsedRealtime();
      movieLauncher.launchYouTubeMovie(
          accountStatusSettings.getVideoUrlSettings().getR12GettingStartedVideoYoutubeId(),
          getView().getContext());
    }

    void enableBleAndGo() {
      // Pairing opens only when the enable call reports success; otherwise the user stays on this
      // card.
      if (bluetoothUtils.enable()) showPairingCard();
    }

    Long getR12VideoClickTime() {
      return r12VideoClickTime;
    }

    private void showPairingCard() {
      flow.set(pairingScreenV2.getPairingScreen());
    }

    /**
     * Logs how long the user was away after a video click, then clears the mark so one click
     * yields at most one event. Example: a click at 120000 ms and a resume at 185000 ms logs 65000
     * ms. A resume with no pending click just leaves the field null.
     */
    private void onResume() {
      if (r12VideoClickTime != null) {
        analytics.logEvent(
            new R12FeatureTourEvent(RegisterViewName.R12_MEET_THE_READER_MODAL,
                "After Finished with Introductory Video",
                SystemClock.elapsedRealtime() - r12VideoClickTime));
      }

      r12VideoClickTime = null;
    }
  }
}

/*
 * Defines a full-sheet, orientation-locked walkthrough screen and the presenter that drives its
 * views. The screen carries one flag, useUpdatingMessaging, which is written to a parcel as 1 or 0
 * and read back. When the presenter enters the screen's scope, it combines that flag with feature
 * flags and the account's video settings to build the PanelList variant. The close and Next
 * handlers first ask exitToWarning whether a blocking firmware update screen or an NFC warning
 * takes over. The dismissal or completion is logged, and the user is sent back or redirected, only
 * when neither one does.
 */
package com.squareup.ui.main.r12education;

import static com.squareup.analytics.RegisterActionName.R12_MULTIPAGE_WALKTHROUGH_DISMISSED;
import static com.squareup.analytics.RegisterTapName.R12_MULTIPAGE_WALKTHROUGH_COMPLETED_TUTORIAL;
import static com.squareup.analytics.RegisterTapName.R12_MULTIPAGE_WALKTHROUGH_INTRO_VIDEO;
import static com.squareup.analytics.RegisterViewName.R12_MULTIPAGE_WALKTHROUGH_PAGE;
import static com.squareup.settings.server.Features.Feature.R12_TUTORIAL_NO_SWIPE_CARDS;
import static com.squareup.ui.main.r12education.R12EducationView.PanelList.DuringFwup.DURING_BLOCKING_FWUP;
import static com.squareup.ui.main.r12education.R12EducationView.PanelList.DuringFwup.NO_FWUP;
import static com.squareup.ui.main.r12education.R12EducationView.PanelList.VideoAvailable.NO_VIDEO_URL;
import static com.squareup.ui.main.r12education.R12EducationView.PanelList.VideoAvailable.R12_EDUCATION_VIDEO_AVAILABLE;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.event.v1.R12FeatureTourEvent;
import com.squareup.cardreader.dipper.FirmwareUpdateDispatcher;
import com.squareup.cdx.blepairing.MovieLauncher;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.LocksOrientation;
import com.squareup.container.layer.FullSheet;
import com.squareup.readertutorial.R;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.Features.Feature;
import com.squareup.ui.WithComponent;
import com.squareup.ui.help.R12EducationDoneRedirector;
import com.squareup.ui.main.ContentLauncher;
import com.squareup.ui.main.InMainActivityScope;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.main.R12BlockingUpdateScreen;
import com.squareup.ui.main.r12education.R12EducationView.PanelList;
import com.squareup.ui.main.r12education.R12EducationView.PanelList.PreferContactless;
import com.squareup.ui.main.r12education.R12EducationView.PanelList.PreferSwipe;
import com.squareup.ui.tender.TenderStarter;
import com.squareup.util.Res;
import com.squareup.workflow.pos.Orientation;

import dagger.Subcomponent;

import flow.Flow;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

@FullSheet
@WithComponent(R12EducationScreen.Component.class)
public final class R12EducationScreen extends InMainActivityScope implements LayoutScreen,
    LocksOrientation {

  /**
   * Reads the single int written by doWriteToParcel. Only the value 1 gives true, so 0 or any
   * other value restores false.
   */
  public static final Parcelable.Creator<R12EducationScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in ->
          new R12EducationScreen(in.readInt() == 1));

  /**
   * In onEnterScope, true picks the DURING_BLOCKING_FWUP panels over NO_FWUP. It is the only state
   * saved to the parcel.
   */
  private final boolean useUpdatingMessaging;

  public R12EducationScreen(boolean useUpdatingMessaging) {
    this.useUpdatingMessaging = useUpdatingMessaging;
  }

  @Override public int screenLayout() {
    return R.layout.r12_education_view;
  }

  @Override public Orientation getOrientationForPhone() {
    return Orientation.SENSOR_PORTRAIT;
  }

  @Override public Orientation getOrientationForTablet() {
    return Orientation.SENSOR_LANDSCAPE;
  }

  /**
   * Must stay in step with CREATOR: one int, 1 for true and 0 for false.
   */
  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    dest.writeInt(useUpdatingMessaging ? 1 : 0);
  }

  /**
   * Injects both the main view and the video panel, so each of them gets its Presenter from this
   * screen's component.
   */
  @Subcomponent
  public interface Component {
    void inject(R12EducationView view);

    void inject(R12EducationPanelVideoView view);
  }

  /**
   * A parent component implements this so that the screen's subcomponent can be obtained from it.
   */
  public interface ParentComponent {
    Component r12EducationScreenComponent();
  }

  /**
   * Builds variant when it enters the scope, and handles the close, Next, video and page-view
   * calls made from R12EducationView and R12EducationPanelVideoView.
   */
  public static class Presenter extends ViewPresenter<R12EducationView> {

    private final AccountStatusSettings accountStatusSettings;
    private final TenderStarter tenderStarter;
    private final FirmwareUpdateDispatcher firmwareUpdateDispatcher;
    private final ContentLauncher<Void> r12BlockingUpdateScreenLauncher;
    private final Analytics analytics;
    private final Res res;
    private final Features features;
    private final Flow flow;
    private final R12EducationDoneRedirector r12EducationDoneRedirector;
    private final MovieLauncher movieLauncher;

    /**
     * Null until onEnterScope runs. It is rebuilt from the four choices below each time the
     * presenter enters a scope.
     */
    R12EducationView.PanelList variant;

    @Inject public Presenter(
        AccountStatusSettings accountStatusSettings,
        TenderStarter tenderStarter,
        FirmwareUpdateDispatcher firmwareUpdateDispatcher,
        @R12BlockingUpdateScreen ContentLauncher<Void> r12BlockingUpdateScreenLauncher,
        Analytics analytics,
        Res res,
        Features features,
        Flow flow,
        R12EducationDoneRedirector r12EducationDoneRedirector,
        MovieLauncher movieLauncher) {
      this.accountStatusSettings = accountStatusSettings;
      this.tenderStarter = tenderStarter;
      this.firmwareUpdateDispatcher = firmwareUpdateDispatcher;
      this.r12BlockingUpdateScreenLauncher = r12BlockingUpdateScreenLauncher;
      this.analytics = analytics;
      this.res = res;
      this.features = features;
      this.flow = flow;
      this.r12EducationDoneRedirector = r12EducationDoneRedirector;
      this.movieLauncher = movieLauncher;
    }

    @Override protected void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);

      // The scope's key is cast to this screen, so the presenter must be scoped under an
      // R12EducationScreen. For example, new R12EducationScreen(true) yields DURING_BLOCKING_FWUP.
      R12EducationView.PanelList.DuringFwup fwupPanels =
          ((R12EducationScreen) RegisterTreeKey.get(scope)).useUpdatingMessaging ?
              DURING_BLOCKING_FWUP : NO_FWUP;

      PreferContactless countryPreferenceForContactlessCards = getContactlessPreference();

      PreferSwipe countryPreferenceForSwipeCards = getSwipePreference();

      // Video panels are included only when the account's video settings hold getting-started
      // video info. showIntroVideo later reads the YouTube id from the same settings.
      R12EducationView.PanelList.VideoAvailable includeVideoList =
          accountStatusSettings.getVideoUrlSettings().hasR12GettingStartedVideoInfo()
              ? R12_EDUCATION_VIDEO_AVAILABLE
              : NO_VIDEO_URL;

      // Example: useUpdatingMessaging false, the contactless-preferring flag on, the no-swipe flag
      // off and video info present give PanelList(NO_FWUP, COUNTRY_PREFERS_CONTACTLESS_CARDS,
      // COUNTRY_PREFERS_SWIPE_CARDS, R12_EDUCATION_VIDEO_AVAILABLE).
      variant = new PanelList(fwupPanels,
          countryPreferenceForContactlessCards,
          countryPreferenceForSwipeCards,
          includeVideoList);
    }

    /**
     * When exitToWarning shows the update screen or the NFC warning, nothing is logged and this
     * screen is not popped. Otherwise the panel's log detail is recorded and Flow goes back.
     */
    void onXClicked(R12EducationView.PanelType panel) {
      if (exitToWarning()) return;
      analytics.logEvent(new R12FeatureTourEvent(R12_MULTIPAGE_WALKTHROUGH_DISMISSED,
          panel.getLogDetailFromPanel()));
      flow.goBack();
    }

    void onNextClicked() {
      if (getView().advancePager()) {
        // If true we were advancing from one panel to the next and everything is fine.
        return;
      }

      // Leave this screen before any warning or redirect is shown.
      flow.goBack();

      // Unlike onXClicked, the screen has already been popped at this point. A warning or update
      // screen therefore appears in its place, and both the completion event and the redirect are
      // skipped.
      if (exitToWarning()) return;
      analytics.logEvent(new R12FeatureTourEvent(R12_MULTIPAGE_WALKTHROUGH_COMPLETED_TUTORIAL));
      r12EducationDoneRedirector.redirect();
    }

    /**
     * Needs an attached view, because the launch uses getView().getContext(). The analytics event
     * is logged only after the launch call returns.
     */
    void showIntroVideo() {
      String videoUrl =
          accountStatusSettings.getVideoUrlSettings().getR12GettingStartedVideoYoutubeId();
      movieLauncher.launchYouTubeMovie(videoUrl, getView().getContext());
      analytics.logEvent(new R12FeatureTourEvent(R12_MULTIPAGE_WALKTHROUGH_INTRO_VIDEO));
    }

    /**
     * COUNTRY_PREFERS_CONTACTLESS_CARDS wins when both feature flags are on. With neither flag on,
     * NO_CL_PREFERENCE is returned.
     */
    private PreferContactless getContactlessPreference() {
      if (features.isEnabled(Feature.COUNTRY_PREFERS_CONTACTLESS_CARDS)) {
        return PreferContactless.COUNTRY_PREFERS_CONTACTLESS_CARDS;
      } else if (features.isEnabled(Feature.COUNTRY_PREFERS_NO_CONTACTLESS_CARDS)) {
        return PreferContactless.COUNTRY_PREFERS_NO_CONTACTLESS_CARDS;
      }
      return PreferContactless.NO_CL_PREFERENCE;
    }

    /**
     * Swipe cards are treated as preferred unless R12_TUTORIAL_NO_SWIPE_CARDS is enabled.
     */
    private PreferSwipe getSwipePreference() {
      if (features.isEnabled(R12_TUTORIAL_NO_SWIPE_CARDS)) {
        return PreferSwipe.COUNTRY_PREFERS_NO_SWIPE_CARDS;
      }
      return PreferSwipe.COUNTRY_PREFERS_SWIPE_CARDS;
    }

    /**
     * Returns true if we are currently processing a blocking firmware update and we
     * successfully started the blocking update screen or if the warnIfNfcEnabled function
     * displayed the warning dialog.
     *
     * Returns false if we are not currently processing a blocking firmware update and
     * we did not display the warning dialog.
     */
    private boolean exitToWarning() {
      // The firmware check comes first, so the NFC warning is never consulted during a blocking
      // update. The launcher takes Void content, so null is passed.
      if (firmwareUpdateDispatcher.isProcessingBlockingR12FirmwareUpdate()) {
        return r12BlockingUpdateScreenLauncher.attemptToShowContent(null);
      } else {
        return tenderStarter.warnIfNfcEnabled();
      }
    }

    /**
     * Logs a page-view event with the panel's log detail. The caller decides when a panel counts
     * as presented.
     */
    void logPanelPresented(R12EducationView.PanelType currentPanel) {
      analytics.logEvent(new R12FeatureTourEvent(R12_MULTIPAGE_WALKTHROUGH_PAGE,
          currentPanel.getLogDetailFromPanel()));
    }
  }
}

/*
 * Shows the R12 reader tutorial from the main container. The base class is given the
 * first-time-viewed preference. showContent navigates Flow to one of two screens chosen by a
 * feature flag. isContentShowing reports whether the education screen is on the current path.
 * canShowTutorial holds the tutorial back during buyer or API work.
 */
package com.squareup.ui.main;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.api.ApiRequestController;
import com.squareup.settings.server.Features;
import com.squareup.ui.buyer.BuyerFlowStarter;
import com.squareup.ui.main.r12education.R12EducationScreen;
import com.squareup.ui.main.r12education.speedtest.R12ReaderTutorialBootstrapScreen;

import dagger.Lazy;

import flow.Flow;

import javax.inject.Inject;
import com.squareup.settings.DeviceSettingsModule;

public class R12TutorialLauncher extends ReaderTutorialLauncher<Boolean>
    implements R12ForceableContentLauncher {

  private final PosContainer mainContainer;
  /**
   * Lazy, so Flow is only looked up when showContent runs; later calls return the same Flow.
   */
  private final Lazy<Flow> flow;
  private final ApiRequestController apiRequestController;
  private final BuyerFlowStarter buyerFlowStarter;
  private final Features features;


  @Inject R12TutorialLauncher(PosContainer mainContainer,
      @DeviceSettingsModule.R12FirstTimeTutorialViewed Preference<Boolean> r12firstTimeTutorialViewed,
      Lazy<Flow> flow, ApiRequestController apiRequestController, BuyerFlowStarter buyerFlowStarter,
      Features features) {
    // The Boolean type argument of ReaderTutorialLauncher matches the argument that showContent
    // receives.
    super(r12firstTimeTutorialViewed);
    this.mainContainer = mainContainer;
    this.flow = flow;
    this.apiRequestController = apiRequestController;
    this.buyerFlowStarter = buyerFlowStarter;
    this.features = features;
  }

  /**
   * When EMONEY_SPEED_TEST is on, the speed-test bootstrap screen is shown instead of the
   * education screen. Both screens receive the same flag saying whether to use updating messaging.
   */
  @Override public void showContent(Boolean useUpdatingMessaging) {
    if (features.isEnabled(Features.Feature.EMONEY_SPEED_TEST)) {
      flow.get().set(new R12ReaderTutorialBootstrapScreen(useUpdatingMessaging));
    } else {
      flow.get().set(new R12EducationScreen(useUpdatingMessaging));
    }
  }

  @Override public boolean isContentShowing() {
    return mainContainer.currentPathIncludes(R12EducationScreen.class);
  }

  @Override protected boolean canShowTutorial() {
    // Don't launch the tutorial in the middle of a buyer or API transaction
    return !buyerFlowStarter.isShowing() && !apiRequestController.isApiRequest();
  }
}

/*
 * Drives the help applet master view: it titles the action bar with the support string, shows or
 * hides the section banner from the runner's banner stream, and refreshes the sections list
 * whenever the sidebar refresher fires. Both subscriptions are created in onLoad and disposed when
 * the view detaches, so a view that loads again subscribes anew.
 */
package com.squareup.ui.help;

import android.content.res.Resources;
import android.os.Bundle;

import com.squareup.applet.ActionBarNavigationHelper;
import com.squareup.applet.AppletBanner;
import com.squareup.applet.AppletMasterViewPresenter;
import com.squareup.applet.AppletSectionsListPresenter;
import com.squareup.applet.AppletSelection;
import com.squareup.applet.BannerVisibility;
import com.squareup.applet.help.R;
import com.squareup.debounce.Debouncers;
import com.squareup.onboarding.BannerButton;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.ui.settings.SidebarRefresher;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import flow.Flow;

import javax.inject.Inject;

public class HelpAppletMasterViewPresenter extends AppletMasterViewPresenter {
  private final HelpAppletMasterScreen.Runner runner;
  private final SidebarRefresher sidebarRefresher;
  private final AppletSectionsListPresenter appletSectionsListPresenter;
  private final Flow flow;

  @Inject
  HelpAppletMasterViewPresenter(
      ActionBarNavigationHelper actionBarNavigationHelper,
      Res res,
      HelpAppletMasterScreen.Runner runner,
      AppletSelection appletSelection,
      SidebarRefresher sidebarRefresher,
      AppletSectionsListPresenter appletSectionsListPresenter,
      Flow flow, RootContainerConfiguration containerConfig) {
    // The app refresh flag is read once here, at construction, from the root container
    // configuration.
    super(actionBarNavigationHelper, res.getString(R.string.support_title),
        appletSelection, flow, containerConfig.isAppRefreshEnabled());
    this.runner = runner;
    this.sidebarRefresher = sidebarRefresher;
    this.appletSectionsListPresenter = appletSectionsListPresenter;
    this.flow = flow;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    // Each subscription is created inside a lambda handed to disposeOnDetach, which ties its
    // disposal to the view detaching.
    Rx2Views.disposeOnDetach(getView(),
        () -> runner.bannerButtonObservable()
            .subscribe(this::updateBanner));

    Rx2Views.disposeOnDetach(getView(),
        () -> sidebarRefresher.onRefreshed().subscribe(unit -> appletSectionsListPresenter.refresh()));
  }

  /**
   * Runs on every banner emission; each one sets the banner's visibility again, and a present
   * button also sets its click listener again, so the latest emission decides what is shown.
   */
  private void updateBanner(BannerButton button) {
    Resources resources = getView().getResources();

    AppletBanner banner = Views.findById(getView(),
        com.squareup.pos.container.R.id.settings_section_banner);

    BannerVisibility visibility;
    if (button.isPresent()) {
      // Kind and url are read inside the lambda, so the url is resolved with the view's resources
      // at tap time, not when the banner is shown.
      banner.setCallToActionClickListener(Debouncers.debounceRunnable(
          () -> runner.onBannerClicked(button.getKind(), button.url(resources))
      ));
      visibility = new BannerVisibility.ShowBanner(
          button.callToAction(resources),
          button.subtitle(resources));
    } else {
      // An absent button hides the banner without touching its click listener.
      visibility = BannerVisibility.HideBanner.INSTANCE;
    }

    banner.setVisibility(visibility);
  }
}

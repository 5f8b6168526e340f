/*
 * Dagger factory for HelpAppletMasterViewPresenter: it keeps one provider per constructor argument
 * and, in get, resolves all eight in constructor order and builds the presenter through
 * newInstance. Because get calls every provider on each call, each get yields a new presenter;
 * whether the dependencies themselves are shared depends on the providers supplied.
 */
package com.squareup.ui.help;

import com.squareup.applet.ActionBarNavigationHelper;
import com.squareup.applet.AppletSectionsListPresenter;
import com.squareup.applet.AppletSelection;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.ui.settings.SidebarRefresher;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class HelpAppletMasterViewPresenter_Factory implements Factory<HelpAppletMasterViewPresenter> {
  /**
   * Providers are stored unresolved, so creating the factory resolves nothing; resolution happens
   * only in get.
   */
  private final Provider<ActionBarNavigationHelper> actionBarNavigationHelperProvider;

  private final Provider<Res> resProvider;

  private final Provider<HelpAppletMasterScreen.Runner> runnerProvider;

  private final Provider<AppletSelection> appletSelectionProvider;

  private final Provider<SidebarRefresher> sidebarRefresherProvider;

  private final Provider<AppletSectionsListPresenter> appletSectionsListPresenterProvider;

  private final Provider<Flow> flowProvider;

  /**
   * Only its app refresh flag is read by the presenter's constructor.
   */
  private final Provider<RootContainerConfiguration> containerConfigProvider;

  public HelpAppletMasterViewPresenter_Factory(
      Provider<ActionBarNavigationHelper> actionBarNavigationHelperProvider,
      Provider<Res> resProvider,
      Provider<HelpAppletMasterScreen.Runner> runnerProvider,
      Provider<AppletSelection> appletSelectionProvider,
      Provider<SidebarRefresher> sidebarRefresherProvider,
      Provider<AppletSectionsListPresenter> appletSectionsListPresenterProvider,
      Provider<Flow> flowProvider,
      Provider<RootContainerConfiguration> containerConfigProvider) {
    this.actionBarNavigationHelperProvider = actionBarNavigationHelperProvider;
    this.resProvider = resProvider;
    this.runnerProvider = runnerProvider;
    this.appletSelectionProvider = appletSelectionProvider;
    this.sidebarRefresherProvider = sidebarRefresherProvider;
    this.appletSectionsListPresenterProvider = appletSectionsListPresenterProvider;
    this.flowProvider = flowProvider;
    this.containerConfigProvider = containerConfigProvider;
  }

  @Override
  public HelpAppletMasterViewPresenter get() {
    // Arguments are passed in exactly the order of the presenter constructor's parameters.
    return newInstance(
        actionBarNavigationHelperProvider.get(),
        resProvider.get(),
        runnerProvider.get(),
        appletSelectionProvider.get(),
        sidebarRefresherProvider.get(),
        appletSectionsListPresenterProvider.get(),
        flowProvider.get(),
        containerConfigProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same eight providers in the same
   * order.
   */
  public static HelpAppletMasterViewPresenter_Factory create(
      Provider<ActionBarNavigationHelper> actionBarNavigationHelperProvider,
      Provider<Res> resProvider,
      Provider<HelpAppletMasterScreen.Runner> runnerProvider,
      Provider<AppletSelection> appletSelectionProvider,
      Provider<SidebarRefresher> sidebarRefresherProvider,
      Provider<AppletSectionsListPresenter> appletSectionsListPresenterProvider,
      Provider<Flow> flowProvider,
      Provider<RootContainerConfiguration> containerConfigProvider) {
    return new HelpAppletMasterViewPresenter_Factory(actionBarNavigationHelperProvider, resProvider, runnerProvider, appletSelectionProvider, sidebarRefresherProvider, appletSectionsListPresenterProvider, flowProvider, containerConfigProvider);
  }

  /**
   * Builds directly from resolved dependencies for callers that already hold them; it is public
   * while the presenter's constructor is package-private, so it is how code outside this package
   * can construct one.
   */
  public static HelpAppletMasterViewPresenter newInstance(
      ActionBarNavigationHelper actionBarNavigationHelper,
      Res res,
      HelpAppletMasterScreen.Runner runner,
      AppletSelection appletSelection,
      SidebarRefresher sidebarRefresher,
      AppletSectionsListPresenter appletSectionsListPresenter,
      Flow flow,
      RootContainerConfiguration containerConfig) {
    return new HelpAppletMasterViewPresenter(
        actionBarNavigationHelper, res, runner, appletSelection, sidebarRefresher, appletSectionsListPresenter, flow, containerConfig);
  }
}

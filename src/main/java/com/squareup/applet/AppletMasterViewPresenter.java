/*
 * Mortar presenter that rebuilds the master view's action bar whenever the selected applet
 * changes. When enabled, it also handles back by popping the Flow history. The four-argument
 * constructor turns that back handling off.
 */
package com.squareup.applet;

import android.os.Bundle;

import com.squareup.util.rx2.Rx2Views;

import flow.Flow;

import mortar.ViewPresenter;

public class AppletMasterViewPresenter extends ViewPresenter<AppletMasterView> {
  private final ActionBarNavigationHelper actionBarNavigationHelper;
  private final String upButtonText;
  private final AppletSelection appletSelection;
  private final Flow flow;
  private final boolean isAppRefreshEnabled;

  public AppletMasterViewPresenter(
      ActionBarNavigationHelper actionBarNavigationHelper,
      String upButtonText,
      AppletSelection appletSelection,
      Flow flow) {
    this(actionBarNavigationHelper, upButtonText, appletSelection, flow, false);
  }

  public AppletMasterViewPresenter(
      ActionBarNavigationHelper actionBarNavigationHelper,
      String upButtonText,
      AppletSelection appletSelection,
      Flow flow,
      boolean isAppRefreshEnabled) {
    this.actionBarNavigationHelper = actionBarNavigationHelper;
    this.upButtonText = upButtonText;
    this.appletSelection = appletSelection;
    this.flow = flow;
    this.isAppRefreshEnabled = isAppRefreshEnabled;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    // The subscription starts on load and is disposed when the view detaches. Each emitted applet
    // rebuilds the action bar with the up-button text, reading getView() at emission time.
    Rx2Views.disposeOnDetach(getView(), () -> appletSelection.selectedApplet()
        .subscribe(applet ->
            actionBarNavigationHelper.makeActionBarForAppletActivationScreen(getView().getActionBar(),
                upButtonText, applet)));
  }

  /**
   * The view reads this on attach to decide whether to register onBackPressed.
   */
  protected boolean isAppRefreshEnabled() {
    return isAppRefreshEnabled;
  }

  protected void onBackPressed() {
    // Delegates to Flow and ignores whether anything was popped.
    flow.goBack();
  }
}

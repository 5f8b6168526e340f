/*
 * Every collaborator arrives through the constructor and is held in a final field, so the runner
 * keeps no mutable state of its own. Each public method is a short sequence of calls on those
 * collaborators.
 */
package com.squareup.ui.settings;

import com.squareup.checkoutflow.TenderOptionListsFactory;
import com.squareup.checkoutflow.core.selectpaymentmethod.PreviewSelectMethodScreenWorkflow;
import com.squareup.container.Flows;
import com.squareup.ui.settings.tiles.ConfirmTileAppearanceChangedToImageDialogScreen;
import com.squareup.ui.settings.tiles.TileAppearanceAnalytics;
import com.squareup.ui.settings.tiles.TileAppearanceSettings;
import com.squareup.x2.BadMaybeSquareDeviceCheck;

import flow.Direction;
import flow.Flow;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

/**
 * Logic for the settings applet scope. Responsible for selecting the applet,
 * showing the tile appearance dialog, and starting the preview workflow.
 */
public class SettingsAppletScopeRunner implements Scoped {
  private final SettingsApplet applet;
  private final Flow flow;
  private final TileAppearanceSettings settings;
  private final SidebarRefresher sidebarRefresher;
  private final TileAppearanceAnalytics analytics;
  private final TenderOptionListsFactory tenderOptionListsFactory;
  private final SettingsAppletWorkflowRunner workflowRunner;
  private final BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck;

  @Inject public SettingsAppletScopeRunner(SettingsApplet applet, Flow flow,
      TileAppearanceSettings settings, SidebarRefresher sidebarRefresher,
      TileAppearanceAnalytics analytics,
      TenderOptionListsFactory tenderOptionListsFactory,
      SettingsAppletWorkflowRunner workflowRunner,
      BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck) {
    this.applet = applet;
    this.flow = flow;
    this.settings = settings;
    this.sidebarRefresher = sidebarRefresher;
    this.analytics = analytics;
    this.tenderOptionListsFactory = tenderOptionListsFactory;
    this.workflowRunner = workflowRunner;
    this.badMaybeSquareDeviceCheck = badMaybeSquareDeviceCheck;
  }

  /**
   * Runs each time the scope is entered, so the applet is selected again whenever the settings
   * scope is rebuilt.
   */
  @Override public void onEnterScope(MortarScope scope) {
    applet.select();
  }

  /**
   * Left empty because onEnterScope starts nothing that would need stopping.
   */
  @Override public void onExitScope() {
  }

  public void confirmTileAppearanceChangedToImage() {
    // Only opens the confirmation dialog, with a FORWARD direction; the tile setting is not
    // changed here.
    Flows.goToDialogScreen(flow, new ConfirmTileAppearanceChangedToImageDialogScreen(),
        Direction.FORWARD);
  }

  public void changeTileAppearanceToImage(boolean confirmed) {
    // Only a confirmed choice writes IMAGE to the settings, and it is stored before the sidebar is
    // refreshed and the selection is logged. A refusal leaves the setting untouched and only logs
    // the cancel.
    if (confirmed) {
      settings.set(TileAppearanceSettings.TileType.IMAGE);
      sidebarRefresher.refresh();
      analytics.imageTileSelected();
    } else {
      analytics.confirmationDialogCanceled();
    }
  }

  public void showPreviewSelectMethodWorkflow() {
      // The tender option lists and the device check are both read at call time, so each start
      // reflects current values; they are wrapped in an InitEvent inside PreviewSelectMethod
      // props.
      workflowRunner.start(
        new SettingsAppletProps.PreviewSelectMethod(
            new PreviewSelectMethodScreenWorkflow.InitEvent(
                tenderOptionListsFactory.getTenderOptionLists(),
                badMaybeSquareDeviceCheck.badIsHodorCheck())
        )
    );
  }
}

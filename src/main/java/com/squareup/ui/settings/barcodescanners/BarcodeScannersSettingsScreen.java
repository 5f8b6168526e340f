/*
 * Defines the barcode scanner settings screen as one parcelable instance, plus the presenter that
 * keeps the view's scanner list in step with the BarcodeScannerTracker. The presenter adds a
 * connection listener when its scope is entered and removes it on exit. Each connect or disconnect
 * event, and each view load, pushes the tracker's current list to the view if one is attached.
 * Entering the scope also refreshes the sidebar, there are no settings to save, and back goes up
 * through the base presenter.
 */
package com.squareup.ui.settings.barcodescanners;

import android.os.Bundle;
import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.barcodescanners.BarcodeScanner;
import com.squareup.barcodescanners.BarcodeScannerTracker;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.InSection;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.model.resources.ResourceString;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.ui.settings.InSettingsAppletScope;
import com.squareup.ui.settings.SettingsSectionPresenter;
import com.squareup.ui.settings.SidebarRefresher;

import dagger.Subcomponent;

import javax.inject.Inject;

import mortar.MortarScope;

@WithComponent(BarcodeScannersSettingsScreen.Component.class)
public final class BarcodeScannersSettingsScreen extends InSettingsAppletScope
    implements LayoutScreen, InSection {

  public static final BarcodeScannersSettingsScreen INSTANCE = new BarcodeScannersSettingsScreen();
  /**
   * Unparceling always gives back INSTANCE, so the private constructor's object stays the only
   * one.
   */
  public final static Parcelable.Creator<BarcodeScannersSettingsScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private BarcodeScannersSettingsScreen() {
  }

  @Override public Class<?> getSection() {
    return BarcodeScannersSection.class;
  }

  @Override public int screenLayout() {
    return com.squareup.settingsapplet.R.layout.barcode_scanners_settings_view;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SETTINGS_BARCODE_SCANNERS;
  }

  @Subcomponent
  public interface Component {
    void inject(BarcodeScannersSettingsView view);
  }

  public static class Presenter extends SettingsSectionPresenter<BarcodeScannersSettingsView> {

    private final BarcodeScannerTracker barcodeScannerTracker;
    private SidebarRefresher sidebarRefresher;
    private BarcodeScannerTracker.ConnectionListener connectionListener;

    @Inject
    Presenter(
        CoreParameters params,
        BarcodeScannerTracker barcodeScannerTracker,
        SidebarRefresher sidebarRefresher) {
      super(params);
      this.barcodeScannerTracker = barcodeScannerTracker;
      this.sidebarRefresher = sidebarRefresher;

      // Both callbacks ignore the scanner argument and reread the full list from the tracker, so
      // the view only ever receives a complete list, never a single change.
      connectionListener = new BarcodeScannerTracker.ConnectionListener() {
        @Override public void barcodeScannerConnected(BarcodeScanner scanner) {
          refreshView();
        }

        @Override public void barcodeScannerDisconnected(BarcodeScanner scanner) {
          refreshView();
        }
      };
    }

    @Override protected void saveSettings() {
      //do nothing
    }

    void onBackPressed() {
      onUpPressedAction();
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      // Shows the current list right away, without waiting for the first connection event.
      refreshView();
    }

    @Override protected void onEnterScope(MortarScope scope) {
      barcodeScannerTracker.addConnectionListener(connectionListener);
      sidebarRefresher.refresh();
    }

    @Override protected void onExitScope() {
      // Removing the same listener object that was added on entry stops the tracker from calling
      // this presenter once the scope is gone.
      barcodeScannerTracker.removeConnectionListener(connectionListener);
    }

    @Override
    public Class<? extends RegisterTreeKey> screenForAssertion() {
      return BarcodeScannersSettingsScreen.class;
    }

    @Override public TextModel<?> getActionbarText() {
      return new ResourceString(BarcodeScannersSection.TITLE_ID);
    }

    private void refreshView() {
      // Events can arrive while no view is attached, for example after dropView, and this check
      // turns them into no-ops. The next onLoad shows the list again.
      if (hasView()) {
        getView().updateView(barcodeScannerTracker.getAvailableBarcodeScanners());
      }
    }
  }
}

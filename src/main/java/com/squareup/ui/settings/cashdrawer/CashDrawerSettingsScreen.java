/*
 * Declares the cash drawer settings screen as a parcelable singleton key, together with its
 * Presenter, which keeps CashDrawerSettingsView in step with CashDrawerTracker. The presenter
 * registers as a tracker listener when its scope is entered and unregisters on exit. It refreshes
 * the view on load, and again whenever a drawer connects or disconnects while a view is attached.
 * The test button path passes an employee permission check before opening every drawer and logging
 * the tap. There are no editable settings, so saving does nothing.
 */
package com.squareup.ui.settings.cashdrawer;

import android.os.Bundle;
import android.os.Parcelable;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterTapName;
import com.squareup.analytics.RegisterViewName;
import com.squareup.cashdrawer.CashDrawer;
import com.squareup.cashdrawer.CashDrawerTracker;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.InSection;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.Permission;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.model.resources.ResourceString;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.ui.settings.InSettingsAppletScope;
import com.squareup.ui.settings.SettingsSectionPresenter;

import dagger.Subcomponent;

import javax.inject.Inject;

import mortar.MortarScope;

@WithComponent(CashDrawerSettingsScreen.Component.class)
public final class CashDrawerSettingsScreen extends InSettingsAppletScope implements LayoutScreen, InSection {
  public static final CashDrawerSettingsScreen INSTANCE = new CashDrawerSettingsScreen();

  /**
   * The parcel creator is built around INSTANCE, so restored keys resolve to the singleton.
   */
  public static final Parcelable.Creator<CashDrawerSettingsScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  /**
   * The private constructor keeps INSTANCE as the only screen object.
   */
  private CashDrawerSettingsScreen() {
  }

  @Override public Class<?> getSection() {
    return CashDrawerSection.class;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SETTINGS_CASH_DRAWERS;
  }

  @Override
  public int screenLayout() {
    return com.squareup.settingsapplet.R.layout.cash_drawer_settings_view;
  }

  @Subcomponent
  public interface Component {
    void inject(CashDrawerSettingsView view);
  }

  public static class Presenter extends SettingsSectionPresenter<CashDrawerSettingsView>
      implements CashDrawerTracker.Listener {
    private final Analytics analytics;
    private final CashDrawerTracker cashDrawerTracker;
    private final EmployeePermissionEnforcer employeePermissionEnforcer;

    @Inject Presenter(
        CoreParameters params,
        Analytics analytics,
        CashDrawerTracker cashDrawerTracker,
        EmployeePermissionEnforcer employeePermissionEnforcer) {
      super(params);
      this.analytics = analytics;
      this.cashDrawerTracker = cashDrawerTracker;
      this.employeePermissionEnforcer = employeePermissionEnforcer;
    }

    @Override protected void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);
      // Listening is tied to the scope rather than the view, so connection events can arrive when
      // no view is attached; onCashDrawerConnectionChanged guards for that.
      cashDrawerTracker.addListener(this);
    }

    @Override protected void onExitScope() {
      super.onExitScope();
      cashDrawerTracker.removeListener(this);
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      // Draws the current drawer list as soon as a view loads, since tracker events only report
      // later changes.
      refreshView();
    }

    @Override protected void saveSettings() {
      // nothing to do since there are no modifiable settings on this view
    }

    @Override public Class<? extends RegisterTreeKey> screenForAssertion() {
      return CashDrawerSettingsScreen.class;
    }

    @Override public TextModel getActionbarText() {
      return new ResourceString(CashDrawerSection.TITLE_ID);
    }

    public void testCashDrawersClicked() {
      // The drawers open and the tap is logged only once the employee has OPEN_CASH_DRAWER; if
      // access is not granted, neither happens here.
      employeePermissionEnforcer.runWhenAccessGranted(Permission.OPEN_CASH_DRAWER, new EmployeePermissionEnforcer.When() {
        @Override
        public void success() {
          cashDrawerTracker.openAllCashDrawers();
          analytics.logTap(RegisterTapName.CASH_DRAWER_TEST);
        }
      });
    }

    void onBackPressed() {
      onUpPressedAction();
    }

    @Override public void cashDrawersOpened() {
      // ignore, we don't care
    }

    @Override
    public void cashDrawerDisconnected(CashDrawer cashDrawer, CashDrawer.DisconnectReason disconnectReason) {
      onCashDrawerConnectionChanged();
    }

    @Override public void cashDrawerConnected(CashDrawer cashDrawer) {
      onCashDrawerConnectionChanged();
    }

    private void onCashDrawerConnectionChanged() {
      // might be invoked before we are attached, we don't care
      if (!hasView()) {
        return; // ignore, not yet attached
      }
      refreshView();
    }

    private void refreshView() {
      // Always reads the full available list from the tracker rather than applying the single
      // drawer named in the event.
      getView().updateView(cashDrawerTracker.getAvailableCashDrawers());
    }
  }
}

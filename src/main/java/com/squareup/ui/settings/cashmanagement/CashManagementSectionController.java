/*
 * Activity-scoped owner of the cash management on/off state for settings, held in a BehaviorRelay
 * that replays its latest value to new subscribers. On entering its Mortar scope it seeds the
 * relay from stored settings. Until the scope exits, each distinct value is pushed to the cash
 * drawer shift manager and the sidebar is refreshed. Turning off while a drawer shift is open goes
 * through a confirmation dialog, whose answer returns through closeConfirmationDialog.
 */
package com.squareup.ui.settings.cashmanagement;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory;
import com.squareup.cashmanagement.CashManagementSettings;
import com.squareup.dagger.ActivityScope;
import com.squareup.dagger.SingleIn;
import com.squareup.mortar.MortarScopes;
import com.squareup.ui.settings.SettingsAppletScope;
import com.squareup.ui.settings.SidebarRefresher;

import flow.Flow;

import io.reactivex.Observable;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

@SingleIn(ActivityScope.class)
public class CashManagementSectionController implements Scoped {

  private final Flow flow;
  private final CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory;
  private final CashManagementSettings cashManagementSettings;
  private final SidebarRefresher sidebarRefresher;
  private BehaviorRelay<Boolean> cashManagementEnabled = BehaviorRelay.create();

  @Inject CashManagementSectionController(Flow flow,
      CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory,
      CashManagementSettings cashManagementSettings, SidebarRefresher sidebarRefresher) {
    this.flow = flow;
    this.cashDrawerShiftManagerFactory = cashDrawerShiftManagerFactory;
    this.cashManagementSettings = cashManagementSettings;
    this.sidebarRefresher = sidebarRefresher;
  }

  @Override
  public void onEnterScope(MortarScope scope) {
    // Seeded before subscribing. The relay replays this value, so the subscriber below runs once
    // on entry with the stored setting.
    cashManagementEnabled.accept(cashManagementSettings.isCashManagementEnabled());
    MortarScopes.disposeOnExit(scope,
        cashManagementEnabled
            .distinctUntilChanged()
            .subscribe(b -> {
              // distinctUntilChanged keeps repeated equal values from reaching the shift manager
              // or the sidebar twice in a row.
              cashDrawerShiftManagerFactory.getCashDrawerShiftManager().enableCashManagement(b);
              sidebarRefresher.refresh();
            })
    );
  }

  public void enableCashManagementToggled(boolean isEnabled) {
    // Example: isEnabled false with a current shift id shows the dialog and leaves the setting
    // untouched. Every other case is applied at once.
    if (!isEnabled && cashDrawerShiftManagerFactory.getCashDrawerShiftManager()
        .getCurrentCashDrawerShiftId() != null) {
      flow.set(new CloseDrawerConfirmationDialog(SettingsAppletScope.INSTANCE));
    } else {
      updateCashManagerEnabled(isEnabled);
    }
  }

  public Observable<Boolean> cashManagementEnabled() {
    return cashManagementEnabled;
  }

  @Override
  public void onExitScope() {

  }

  public void closeConfirmationDialog(boolean closeDrawer) {
    if (closeDrawer) {
      cashDrawerShiftManagerFactory.getCashDrawerShiftManager().endCurrentCashDrawerShift();
    }
    // Confirming ends the open shift and turns cash management off. Declining emits true again, so
    // a switch the user flipped off returns to on.
    updateCashManagerEnabled(!closeDrawer);
  }

  private void updateCashManagerEnabled(boolean isEnabled) {
      // Storage is written only on change, but the value is always emitted, so the view sees it
      // even when the stored setting is unchanged.
      if (cashManagementSettings.isCashManagementEnabled() != isEnabled) {
        cashManagementSettings.setCashManagementEnabled(isEnabled);
      }
      cashManagementEnabled.accept(isEnabled);
  }
}

/*
 * Lives for the printer station scope. On entry it registers the shared configuration state for
 * bundle saving and records the scope key, which its navigation methods then pass to the dialog
 * and printer-picker screens they push through Flow. It also passes confirmation dialog answers on
 * to observers of getAutoNumberingInEditRelay.
 */
package com.squareup.ui.settings.printerstations.station;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.container.ContainerTreeKey;
import com.squareup.register.widgets.ConfirmationStrings;
import com.squareup.register.widgets.WarningDialogScreen;
import com.squareup.settingsv2.legacy.SettingsBackHandler;
import com.squareup.widgets.warning.WarningStrings;

import flow.Flow;

import io.reactivex.Observable;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;
import mortar.bundler.BundleService;

public class PrinterStationScopeRunner implements Scoped {
  private final PrinterStationScope.PrinterStationState builderState;
  private final Flow flow;
  private final SettingsBackHandler settingsBackHandler;
  private PrinterStationScope scopeKey;
  private final PublishRelay<Boolean> autoNumberingInEditRelay;

  @Inject
  public PrinterStationScopeRunner(PrinterStationScope.PrinterStationState builderState, Flow flow,
      SettingsBackHandler settingsBackHandler) {
    this.builderState = builderState;
    this.flow = flow;
    this.settingsBackHandler = settingsBackHandler;
    this.autoNumberingInEditRelay = PublishRelay.create();
  }

  @Override public void onEnterScope(MortarScope mortarScope) {
    // Registering with the bundle service is what drives PrinterStationState's onLoad and onSave.
    BundleService.getBundleService(mortarScope).register(builderState);

    // scopeKey stays null until this runs, so the methods that push screens need the scope to have
    // been entered first.
    scopeKey = (PrinterStationScope) ContainerTreeKey.get(mortarScope);
  }

  public void onDialogResponse(final Boolean response) {
    // A PublishRelay keeps no value, so an answer reaches only observers already subscribed when
    // it arrives.
    autoNumberingInEditRelay.accept(response);
  }

  public Observable<Boolean> getAutoNumberingInEditRelay() {
    return autoNumberingInEditRelay;
  }

  public void confirmNameOption(ConfirmationStrings strings) {
    flow.set(new ConfirmNameOptionDialogScreen(scopeKey, strings));
  }

  public void goToHardwarePrinterSelect() {
    flow.set(new HardwarePrinterSelectScreen(scopeKey));
  }

  public void exitHardwarePrinterSelect() {
    flow.goBack();
  }

  /**
   * The flag picks the settings back handler instead of popping Flow's history directly.
   */
  public void goBack(boolean isT2PrinterStation) {
    if (isT2PrinterStation) {
      settingsBackHandler.goBack();
    } else {
      flow.goBack();
    }
  }

  public void showWarning(WarningStrings warning) {
    flow.set(new WarningDialogScreen(warning));
  }

  @Override public void onExitScope() {

  }
}

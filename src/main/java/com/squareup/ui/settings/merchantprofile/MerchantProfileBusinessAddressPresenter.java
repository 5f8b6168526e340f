/*
 * Drives the merchant profile business-address edit screen. On entering its Mortar scope it
 * listens to the address-validation monitor and loads the saved business address into the view
 * once. It forwards save, close and back actions to MerchantProfileRunner. The showExitDialog flag
 * tracks the monitor's latest value and is passed to the runner when the screen closes.
 */
package com.squareup.ui.settings.merchantprofile;

import com.squareup.address.Address;
import com.squareup.merchantprofile.MerchantProfileState;
import com.squareup.mortar.MortarScopes;
import com.squareup.requestingbusinessaddress.RequestBusinessAddressMonitor;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

class MerchantProfileBusinessAddressPresenter extends ViewPresenter<MerchantProfileBusinessAddressView> {
  private final MerchantProfileState state;

  private final RequestBusinessAddressMonitor monitor;

  private final MerchantProfileRunner runner;

  private boolean showExitDialog;

  private boolean hasLoadedState;

  @Inject
  MerchantProfileBusinessAddressPresenter(MerchantProfileState state,
      RequestBusinessAddressMonitor monitor, MerchantProfileRunner runner) {
    this.state = state;
    this.monitor = monitor;
    this.runner = runner;
  }

  @Override
  protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);

    MortarScopes.disposeOnExit(scope, monitor.addressRequiresValidation().subscribe((required) -> {
      if (required) {
        showExitDialog = true;
        onAddressValidationRequired();
      } else {
        showExitDialog = false;
      }
    }));

    if (!hasLoadedState) {
      // take(1) reads only the first address pair. hasLoadedState is set only when a view was
      // present, so if no view was attached the load runs again on the next scope entry.
      MortarScopes.disposeOnExit(scope, state.businessAddress().take(1L).subscribe((businessAddressData) -> {
        MerchantProfileBusinessAddressView view = getView();
        if (view != null) {
          view.setMobileBusinessContent(businessAddressData.getFirst());
          view.setAddress(businessAddressData.getSecond());
          hasLoadedState = true;
        }
      }));
    }
  }

  void onSave(boolean isMobileBusiness, Address address) {
    runner.onBusinessAddressSave(isMobileBusiness, address);
  }

  void onCloseButtonTapped() {
    runner.onExitEditScreen(showExitDialog);
  }

  /**
   * Returns true so the back press counts as handled and takes the same path as the close button.
   */
  boolean onBackPressed() {
    onCloseButtonTapped();
    return true;
  }

  private void onAddressValidationRequired() {
    runner.showRequestBusinessAddressDialogScreen();
  }
}

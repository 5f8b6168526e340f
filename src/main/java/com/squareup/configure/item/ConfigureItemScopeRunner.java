package com.squareup.configure.item;

import com.squareup.BundleKey;
import com.squareup.checkout.CartItem;
import com.squareup.configure.item.employee.AssignEmployeeLegacyOutputs;
import com.squareup.configure.item.employee.AssignEmployeeScope;
import com.squareup.container.ContainerTreeKey;
import com.squareup.dagger.SingleIn;
import com.squareup.orderentry.LegacyOrderEntryScreenState;
import com.squareup.payment.AvailableDiscountsStore;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.staff.assign.AssignStaffOutput;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.ui.main.PosContainer;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;
import mortar.bundler.BundleService;

/**
 * Holds the {@link ConfigureItemState} of the item that the {@link ConfigureItemScope}'s screens
 * configure, from entering the scope to leaving it.
 */
@SingleIn(ConfigureItemScope.class)
public class ConfigureItemScopeRunner implements Scoped {
  private final CurrencyCode currency;
  private final BundleKey<CartItem> orderItemBundleKey;
  private final AccountStatusSettings settings;
  private final ConfigureItemHost host;
  private final VoidCompSettings voidCompSettings;
  private final BundleKey<WorkingItem> workingItemBundleKey;
  private final ConfigureItemNavigator navigator;
  private final PosContainer posContainer;
  private final LegacyOrderEntryScreenState orderEntryScreenState;
  private final AvailableDiscountsStore availableDiscountsStore;
  private final ConfigureItemScreenEventNotifier configureItemScreenEventNotifier;
  private final AssignEmployeeLegacyOutputs assignEmployeeLegacyOutputs;
  private final CompositeDisposable disposables = new CompositeDisposable();

  private ConfigureItemScope scope;
  private ConfigureItemState state;

  @Inject ConfigureItemScopeRunner(CurrencyCode currency, BundleKey<CartItem> orderItemBundleKey,
      AccountStatusSettings settings, ConfigureItemHost host, VoidCompSettings voidCompSettings,
      BundleKey<WorkingItem> workingItemBundleKey, ConfigureItemNavigator navigator,
      PosContainer posContainer, LegacyOrderEntryScreenState orderEntryScreenState,
      AvailableDiscountsStore availableDiscountsStore,
      ConfigureItemScreenEventNotifier configureItemScreenEventNotifier,
      AssignEmployeeLegacyOutputs assignEmployeeLegacyOutputs) {
    this.currency = currency;
    this.orderItemBundleKey = orderItemBundleKey;
    this.settings = settings;
    this.host = host;
    this.voidCompSettings = voidCompSettings;
    this.workingItemBundleKey = workingItemBundleKey;
    this.navigator = navigator;
    this.posContainer = posContainer;
    this.orderEntryScreenState = orderEntryScreenState;
    this.availableDiscountsStore = availableDiscountsStore;
    this.configureItemScreenEventNotifier = configureItemScreenEventNotifier;
    this.assignEmployeeLegacyOutputs = assignEmployeeLegacyOutputs;
  }

  @Override public void onEnterScope(MortarScope mortarScope) {
    scope = ContainerTreeKey.get(mortarScope);
    state = createState(scope);
    // The state saves the item with the activity and, after a restore, loads it back.
    BundleService.getBundleService(mortarScope).register(state);

    // Either output ends the assign-employee screens, which go back to the detail screen.
    disposables.add(assignEmployeeLegacyOutputs.outputs().subscribe(output -> {
      posContainer.goBackPast(AssignEmployeeScope.class);
      if (output instanceof AssignStaffOutput.StaffAssigned) {
        AssignStaffOutput.StaffAssigned assigned = (AssignStaffOutput.StaffAssigned) output;
        state.setEmployeeAttribution(new Itemization.EmployeeAttribution(assigned.getEmployee()),
            assigned.getReassignAllStaff());
      }
    }));
  }

  @Override public void onExitScope() {
    disposables.clear();
  }

  private ConfigureItemState createState(ConfigureItemScope scope) {
    if (scope.isEditingOrderItem()) {
      return ConfigureOrderItemState.loadedOrderItemState(voidCompSettings, host, currency,
          scope.indexToEdit, orderItemBundleKey);
    }
    if (scope.workingItem != null) {
      return ConfigureWorkingItemState.loadedWorkingItemState(host, currency, scope.workingItem,
          workingItemBundleKey);
    }
    // Restored from a parcel: the working item comes back from the saved bundle.
    return ConfigureWorkingItemState.emptyWorkingItemState(host, currency, workingItemBundleKey);
  }

  public ConfigureItemState getState() {
    return state;
  }

  public boolean isService() {
    return state.isService();
  }

  /**
   * The price screen sits on the detail screen of the same item, which commits the item: the
   * price set in the state is shown there.
   */
  public void onCommitConfigureItemPriceScreen() {
    navigator.goBack();
  }

  /** Back to the detail screen; the price screen has already reverted the state. */
  public void onCancelConfigureItemPriceScreen() {
    navigator.goBack();
  }
}

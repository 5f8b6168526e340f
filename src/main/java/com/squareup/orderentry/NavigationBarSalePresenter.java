/*
 * Sale-mode navigation bar presenter that adds two behaviours to the shared tab logic in
 * NavigationBarAbstractPresenter. Selecting a tab first hides the cart drop-down if it is showing.
 * Long-pressing a tab can open the page label editor, but only after an EDIT_ITEMS permission
 * check. The base class receives the device, pages, library list, analytics and tutorial
 * dependencies. This class keeps its own references to analytics, screen state, the cart
 * drop-down, the permission enforcer and Flow.
 */
package com.squareup.orderentry;

import com.squareup.analytics.Analytics;
import com.squareup.librarylist.LibraryListStateManager;
import com.squareup.orderentry.pages.LegacyOrderEntryPage;
import com.squareup.orderentry.pages.LegacyOrderEntryPageKey;
import com.squareup.orderentry.pages.LegacyOrderEntryPages;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.Permission;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.util.Device;

import flow.Flow;

import javax.inject.Inject;

public class NavigationBarSalePresenter extends NavigationBarAbstractPresenter {

  private final Analytics analytics;
  private final LegacyOrderEntryScreenState orderEntryScreenState;
  private final CartDropDownPresenter cartDropDownPresenter;
  private final EmployeePermissionEnforcer employeePermissionEnforcer;
  private final Flow flow;

  @Inject public NavigationBarSalePresenter(LegacyOrderEntryPages orderEntryPages,
      LegacyOrderEntryScreenState orderEntryScreenState,
      CartDropDownPresenter cartDropDownPresenter,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      Flow flow,
      AccountStatusSettings settings,
      Analytics analytics,
      Device device,
      TutorialCore tutorialCore,
      @LegacyCheckoutLibraryList LibraryListStateManager libraryListStateManager) {
    super(device, orderEntryPages, libraryListStateManager, analytics, tutorialCore);
    this.analytics = analytics;
    this.orderEntryScreenState = orderEntryScreenState;
    this.cartDropDownPresenter = cartDropDownPresenter;
    this.employeePermissionEnforcer = employeePermissionEnforcer;
    this.flow = flow;
  }

  @Override void tabSelected(LegacyOrderEntryPageKey tabIndex) {
    // The cart is hidden before the base class handles the selection, so the page switch happens
    // with the drop-down closed.
    if (cartDropDownPresenter.isShowing()) {
      cartDropDownPresenter.hideCart(true);
    }
    super.tabSelected(tabIndex);
  }

  @Override public void tabLongClicked(final LegacyOrderEntryPage tab) {
    // Unless the current page is a favorites grid, the long-pressed tab is selected first. On a
    // favorites grid the current selection is left as it is.
    if (! getCurrentPage().isFavoritesGrid) {
      tabSelected(tab.getKey());
    }

    // The callback runs only when the enforcer grants EDIT_ITEMS. Code after this call must not
    // assume that editing has started.
    employeePermissionEnforcer.runWhenAccessGranted(Permission.EDIT_ITEMS, new EmployeePermissionEnforcer.When() {
      @Override public void success() {
        // The first flag is true for text tabs without a glyph. The screen state enters editing
        // before Flow moves to the label editor for this tab's favorites page id and name.
        analytics.logEvent(new PageTabLongPress(! tab.hasGlyph(), false));
        orderEntryScreenState.startEditing();
        flow.set(new PageLabelEditScreen(tab.getFavoritesPageId(), tab.getName()));
      }
    });
  }
}

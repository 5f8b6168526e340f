/*
 * Handles the answers to the discard-changes dialog for the discount editor. Discarding tells the
 * edit-item gateway the edit was cancelled, logs the tap, then leaves both the dialog and the edit
 * screen; resuming only logs the tap and leaves navigation alone. Entering and exiting the scope
 * do nothing.
 */
package com.squareup.ui.items;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterTapName;
import com.squareup.container.Flows;
import com.squareup.ui.items.edititemgateway.EditItemGatewayEventNotifier;

import flow.Flow;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

public class EditDiscountScopeRunner implements Scoped {

  private final Analytics analytics;
  private final Flow flow;
  private final EditItemGatewayEventNotifier editItemGatewayEventNotifier;

  @Inject public EditDiscountScopeRunner(Analytics analytics, Flow flow,
      EditItemGatewayEventNotifier editItemGatewayEventNotifier) {
    this.analytics = analytics;
    this.flow = flow;
    this.editItemGatewayEventNotifier = editItemGatewayEventNotifier;
  }

  void discardDiscountUnsavedChanges() {
    editItemGatewayEventNotifier.cancelled();

    analytics.logTap(RegisterTapName.ITEMS_APPLET_CONFIRM_DISCARD_CHANGES);

    // Going back past both classes removes the confirmation dialog and the discount edit screen
    // from history in one step.
    Flows.goBackPast(flow, ConfirmDiscardDiscountChangesDialogScreen.class, EditDiscountScreen.class);
  }

  void resumeEditing() {
    analytics.logTap(RegisterTapName.ITEMS_APPLET_CANCEL_DISCARD_CHANGES);
  }

  @Override public void onEnterScope(MortarScope scope) {
  }

  @Override public void onExitScope() {
  }
}

/*
 * Keeps a payment pad view in step with the order entry interaction mode. The view gets the
 * current mode without animation when it loads, and mode changes arriving through a subscription
 * are applied with animation while a view is attached. It also forwards the done-editing tap and
 * the animation flags to the shared screen state.
 */
package com.squareup.orderentry;

import android.os.Bundle;

import com.squareup.mortar.MortarScopes;
import com.squareup.tutorialv2.TutorialCore;

import mortar.MortarScope;
import mortar.ViewPresenter;

/**
 * Shows the payment pad in edit or sale mode, following the order entry
 * interaction mode.
 */
public abstract class PaymentPadPresenter<T extends PaymentPadView> extends ViewPresenter<T> {

  private final LegacyOrderEntryScreenState orderEntryScreenState;
  protected final TutorialCore tutorialCore;

  public PaymentPadPresenter(LegacyOrderEntryScreenState orderEntryScreenState,
      TutorialCore tutorialCore) {
    this.orderEntryScreenState = orderEntryScreenState;
    this.tutorialCore = tutorialCore;
  }

  @Override protected void onEnterScope(MortarScope scope) {
    // The subscription is disposed when the scope exits. Changes that arrive with no view attached
    // are dropped, and onLoad catches the view up.
    MortarScopes.disposeOnExit(scope, orderEntryScreenState.interactionMode().subscribe(mode -> {
      if (hasView()) {
        updateMode(getView(), mode, true);
      }
    }));
  }

  @Override public void onLoad(Bundle savedInstanceState) {
    updateMode(getView(), orderEntryScreenState.getInteractionMode(), false);
  }

  boolean isAnimating() {
    return orderEntryScreenState.isInteractionModeAnimating();
  }

  void onDoneEditingClicked() {
    // Outside edit mode the tap does nothing, so no tutorial event is posted.
    if (orderEntryScreenState.getInteractionMode() == LegacyOrderEntryScreenState.InteractionMode.EDIT) {
      orderEntryScreenState.endEditing();
      tutorialCore.post("Favorites Grid Done Editing Tapped");
    }
  }

  void startAnimation() {
    orderEntryScreenState.setInteractionModeAnimating(true);
  }

  void endAnimation() {
    orderEntryScreenState.setInteractionModeAnimating(false);
  }

  private void updateMode(PaymentPadView view, LegacyOrderEntryScreenState.InteractionMode mode, boolean animate) {
    if (mode == LegacyOrderEntryScreenState.InteractionMode.EDIT) {
      view.showEditMode(animate);
    } else {
      view.showSaleMode(animate);
    }
  }

  abstract void onCurrentSaleClicked();
}

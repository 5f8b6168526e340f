/*
 * Base presenter for EMV progress screens. When the view loads, it shows the buyer's total as the
 * action bar title and the amount due with auto-gratuity and tip as the subtitle. Subclasses add
 * back handling and any further view setup.
 */
package com.squareup.ui.buyer.emv.progress;

import android.os.Bundle;

import com.squareup.ui.buyer.BuyerAmountTextProvider;
import com.squareup.workflow.pos.ui.HandlesBack;

import mortar.ViewPresenter;

public abstract class AbstractEmvProgressPresenter extends ViewPresenter<EmvProgressView>
    implements HandlesBack {
  private final BuyerAmountTextProvider buyerAmountTextProvider;

  protected AbstractEmvProgressPresenter(BuyerAmountTextProvider buyerAmountTextProvider) {
    this.buyerAmountTextProvider = buyerAmountTextProvider;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    EmvProgressView emvProgressView = getView();
    emvProgressView.setTotal(buyerAmountTextProvider.getBuyerFormattedTotalAmount());
    emvProgressView.setSubtitle(buyerAmountTextProvider.getBuyerFormattedAmountDueAutoGratuityAndTip());
  }
}

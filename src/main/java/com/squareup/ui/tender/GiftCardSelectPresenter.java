/*
 * Drives the gift card tender choice screen. onLoad sets up the action bar and a purchase hint
 * with a dashboard link, and clicks and back presses go to TenderScopeRunner. The splittable
 * action bar is used only when the transaction supports split tender, account settings allow it
 * and the payment is not taken from an invoice; otherwise the plain tender config is used. The
 * secondary button is hidden either way.
 */
package com.squareup.ui.tender;

import android.os.Bundle;

import com.squareup.configure.item.R;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.mortar.ContextPresenter;
import com.squareup.mortar.HasContext;
import com.squareup.payment.Transaction;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.tenderpayment.TenderScopeRunner;
import com.squareup.ui.LinkSpan;
import com.squareup.util.Device;

import javax.inject.Inject;

public class GiftCardSelectPresenter extends ContextPresenter<GiftCardSelectView> {
  private final AccountStatusSettings settings;
  private final Transaction transaction;
  private final boolean isTablet;
  private final TenderScopeRunner tenderScopeRunner;

  @Inject public GiftCardSelectPresenter(AccountStatusSettings settings, Transaction transaction,
      Device device, TenderScopeRunner tenderScopeRunner) {
    this.settings = settings;
    this.transaction = transaction;
    // The device type is read once, here, and reused for every action bar built later.
    this.isTablet = device.isTablet();
    this.tenderScopeRunner = tenderScopeRunner;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    // Example: split tender supported and allowed but paying an invoice gives false, so the plain
    // tender config is used.
    boolean splittable =
        transaction.splitTenderSupported() && settings.getPaymentSettings().canUseSplitTender()
            && !transaction.isTakingPaymentFromInvoice();
    MarinActionBar.Config actionBarConfig = splittable ?
        tenderScopeRunner.buildActionBarConfigSplittable(isTablet, tenderScopeRunner::goBack)
        : tenderScopeRunner.buildTenderActionBarConfig(isTablet, tenderScopeRunner::goBack);

    GiftCardSelectView view = getView();
    view.getActionBar().setConfig(actionBarConfig);
    view.getActionBar().hideSecondaryButton();
    view.setHelperText(new LinkSpan.Builder(view.getContext())
        .pattern(com.squareup.ui.tender.legacy.R.string.pay_gift_card_purchase_hint, "dashboard")
        .url(com.squareup.ui.tender.legacy.R.string.gift_card_order_url)
        .clickableText(R.string.dashboard)
        .asCharSequence());
  }

  public boolean onBackPressed() {
    tenderScopeRunner.goBack();
    // Returns true so the back press counts as handled once the runner has navigated.
    return true;
  }

  public void giftCardOnFileClicked() {
    tenderScopeRunner.onGiftCardOnFileSelected();
  }

  public void scanOrEnterGiftCardClicked() {
    tenderScopeRunner.onScanOrEnterGiftCardClicked();
  }

  interface GiftCardView extends HasContext {
    MarinActionBar getActionBar();
  }
}

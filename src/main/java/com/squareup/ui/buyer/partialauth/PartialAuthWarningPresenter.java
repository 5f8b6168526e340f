/*
 * Drives the partial-authorization warning screen for the last added card tender. On load it
 * subscribes to the buyer locale override. On each emitted locale it redraws the view's total,
 * title and message, continue button and language button using that locale's money formatter and
 * resources. The subscription is tied to the view's attachment. The back, continue and language
 * actions are forwarded to BuyerScopeRunner.
 */
package com.squareup.ui.buyer.partialauth;

import android.os.Bundle;

import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.locale.LocaleOverrideFactory;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.BaseCardTender;
import com.squareup.protos.common.Money;
import com.squareup.text.CardBrandResources;
import com.squareup.text.Cards;
import com.squareup.text.Formatter;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.ui.buyerflow.R;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2Views;

import javax.inject.Inject;

import mortar.ViewPresenter;

public class PartialAuthWarningPresenter extends ViewPresenter<PartialAuthWarningView> {

  private final BuyerScopeRunner buyerScopeRunner;
  private final BaseCardTender lastAddedTender;
  private final Transaction transaction;
  private final BuyerLocaleOverride buyerLocaleOverride;

  @Inject
  public PartialAuthWarningPresenter(BuyerScopeRunner buyerScopeRunner, BaseCardTender lastAddedTender,
      Transaction transaction, BuyerLocaleOverride buyerLocaleOverride) {
    this.buyerScopeRunner = buyerScopeRunner;
    this.lastAddedTender = lastAddedTender;
    this.transaction = transaction;
    this.buyerLocaleOverride = buyerLocaleOverride;
  }

  @Override
  protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    // Each emission reruns localeUpdated, so choosing another buyer language redraws every string
    // in that language, and disposing on detach keeps later emissions from reaching a dropped
    // view.
    Rx2Views.disposeOnDetach(getView(), () ->
        buyerLocaleOverride.localeOverrideFactory().subscribe(this::localeUpdated)
    );
  }

  private void localeUpdated(LocaleOverrideFactory localeOverrideFactory) {
    // The action bar total uses getOriginalAmountInPartialAuth, while the sub-message and button
    // amount use getTotal. Both values are read again on every locale emission.
    Money amountCharged = lastAddedTender.getOriginalAmountInPartialAuth();
    Money totalToPay = lastAddedTender.getTotal();

    PartialAuthWarningView view = getView();
    Formatter<Money> moneyFormatter = localeOverrideFactory.getMoneyFormatter();
    view.setTotal(moneyFormatter.format(amountCharged).toString());

    Res res = localeOverrideFactory.getRes();
    CardBrandResources brandResources = lastAddedTender.getCardBrandResources();
    // The card's short brand name and unmasked digits are joined into the brand_and_suffix
    // placeholder of the sub-message.
    String suffix = lastAddedTender.getCard().getUnmaskedDigits();
    String cardBrandAndSuffix =
        Cards.formattedBrandAndUnmaskedDigits(res, brandResources.shortBrandNameId, suffix);
    CharSequence message =
        res.getString(R.string.partial_auth_insufficient_funds);

    CharSequence subMessage = res.phrase(R.string.partial_auth_message3)
        .put("brand_and_suffix", cardBrandAndSuffix)
        .put("auth_amount", moneyFormatter.format(totalToPay).toString())
        .format();

    view.setTitleAndMessage(message, subMessage.toString());

    // Without split-tender support the continue button is hidden instead of relabeled, which
    // leaves the back action as the remaining way off the screen.
    if (canChargeRemainingAmountAsNewTender()) {
      view.setButtonText(res.phrase(R.string.partial_auth_charge_and_continue_with_amount)
          .put("auth_amount", moneyFormatter.format(totalToPay).toString()).format().toString());
    } else {
      view.setButtonVisible(false);
    }

    // Refreshes the language button with the current locale's display name and icon.
    view.updateLanguageText(localeOverrideFactory.getLocaleFormatter(),
        localeOverrideFactory.getRes());
  }

  private boolean canChargeRemainingAmountAsNewTender() {
    return transaction.splitTenderSupported();
  }

  /**
   * Back asks BuyerScopeRunner to confirm cancelling the payment, and it returns true so the event
   * is always consumed here.
   */
  boolean onBackPressed() {
    buyerScopeRunner.confirmCancelPayment(false);
    return true;
  }

  void chargeAndContinue() {
    buyerScopeRunner.finishPartialAuthWarningScreen();
  }

  void changeLanguageButtonClicked() {
    buyerScopeRunner.showSelectBuyerLanguageScreen();
  }
}

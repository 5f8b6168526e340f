/*
 * Looks up a gift card by server token while a glass spinner shows, then reacts to the result. An
 * active card moves Flow to the check-balance screen. An inactive card or a failed call shows a
 * failure popup through this PopupPresenter. Requests enter through loadCardRelay, which the scope
 * subscription consumes, and lastRequest mirrors them so that a Retry result can send the most
 * recent request again.
 */
package com.squareup.ui.activity;

import android.os.Bundle;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.giftcard.GiftCardServiceHelper;
import com.squareup.giftcardactivation.GiftCardActivationFlow;
import com.squareup.mortar.MortarScopes;
import com.squareup.mortar.Popup;
import com.squareup.mortar.PopupPresenter;
import com.squareup.protos.client.giftcards.GetGiftCardByServerTokenRequest;
import com.squareup.protos.client.giftcards.GiftCard;
import com.squareup.register.widgets.FailureAlertDialogFactory;
import com.squareup.register.widgets.GlassSpinner;
import com.squareup.util.Res;

import flow.Flow;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import mortar.MortarScope;

public class GiftCardByTokenCallPresenter extends
    PopupPresenter<FailureAlertDialogFactory, Boolean> {

  /**
   * loadCardRelay triggers lookups, while lastRequest holds the latest request for retries.
   */
  private final PublishRelay<GetGiftCardByServerTokenRequest> loadCardRelay = PublishRelay.create();
  private final BehaviorRelay<GetGiftCardByServerTokenRequest> lastRequest = BehaviorRelay.create();

  private final Flow flow;
  private final Res res;
  private final GiftCardServiceHelper giftCardServiceHelper;
  private final GlassSpinner glassSpinner;
  private final GiftCardActivationFlow giftCardActivationFlow;
  private Disposable progressSpinnerDisposable;

  @Inject GiftCardByTokenCallPresenter(
      Flow flow,
      Res res,
      GiftCardServiceHelper giftCardServiceHelper,
      GlassSpinner glassSpinner,
      GiftCardActivationFlow giftCardActivationFlow) {
    this.flow = flow;
    this.res = res;
    this.giftCardServiceHelper = giftCardServiceHelper;
    this.glassSpinner = glassSpinner;
    this.giftCardActivationFlow = giftCardActivationFlow;
    // Mirrors every request into lastRequest from construction on, so a retry always sees the
    // newest request, even one made before entering the scope.
    loadCardRelay.subscribe(lastRequest);
  }

  /**
   * PublishRelay does not replay, so a request sent before onEnterScope starts no lookup.
   */
  public void fetch(GetGiftCardByServerTokenRequest request) {
    loadCardRelay.accept(request);
  }

  /**
   * On true, takes the latest request from lastRequest and sends it through loadCardRelay again,
   * which starts a new lookup. On false, does nothing.
   */
  @Override protected void onPopupResult(Boolean retry) {
    if (retry) {
      lastRequest.take(1).subscribe(loadCardRelay);
    }
  }

  @Override protected void onEnterScope(MortarScope scope) {
    // flatMap runs overlapping requests side by side and handles every response. The whole chain
    // is disposed when the scope exits. The spinner transform gets the checking string and 800 in
    // GlassSpinner.MIN_SPINNER_TIME_UNIT units.
    MortarScopes.disposeOnExit(scope,
        loadCardRelay.flatMap(request ->
            this.giftCardServiceHelper
                .checkBalanceByServerToken(request.gift_card_server_token)
                .toObservable()
                .compose(
                    glassSpinner.spinnerTransform(
                        com.squareup.billhistoryui.R.string.gift_card_checking,
                        800L,
                        GlassSpinner.MIN_SPINNER_TIME_UNIT)
                )
        ).subscribe(failureOrSuccess -> failureOrSuccess.handle(response -> {
          // Only ACTIVE cards go on to the balance screen, placed in the activity applet scope.
          // Every other state gets a dismiss-only alert.
          if (response.gift_card.state == GiftCard.State.ACTIVE) {
            flow.set(
                giftCardActivationFlow
                    .checkBalanceFor(response.gift_card, ActivityAppletScope.INSTANCE));
          } else {
            show(FailureAlertDialogFactory.noRetry(
                this.res.getString(com.squareup.billhistoryui.R.string.gift_card_checking_failure_not_active_title),
                this.res.getString(com.squareup.billhistoryui.R.string.gift_card_checking_failure_not_active_desc),
                this.res.getString(com.squareup.common.strings.R.string.dismiss)));
          }
        }, failure -> {
          // A retryable failure shows a dialog with a Retry button, whose result comes back
          // through onPopupResult. Any other failure shows a dismiss-only server error.
          if (failure.getRetryable()) {
            show(FailureAlertDialogFactory.retry(this.res.getString(com.squareup.common.strings.R.string.network_error_title),
                this.res.getString(com.squareup.common.strings.R.string.network_error_message),
                this.res.getString(com.squareup.common.strings.R.string.dismiss),
                this.res.getString(com.squareup.common.strings.R.string.retry)));
          } else {
            // Fatal error
            show(FailureAlertDialogFactory.noRetry(this.res.getString(com.squareup.billhistoryui.R.string.gift_card_checking_failure),
                this.res.getString(com.squareup.common.strings.R.string.server_error_message),
                this.res.getString(com.squareup.common.strings.R.string.dismiss)));
          }
        })));
  }

  @Override public void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    // Ties spinner display to the view's context. The disposable is kept so dropView can end it.
    progressSpinnerDisposable = glassSpinner.showOrHideSpinner(getView().getContext());
  }

  @Override public void dropView(Popup<FailureAlertDialogFactory, Boolean> view) {
    // Disposes only when the current view is dropped and a spinner subscription exists. Clearing
    // the field stops a second dispose on a later drop.
    if (view == getView() && progressSpinnerDisposable != null) {
      progressSpinnerDisposable.dispose();
      progressSpinnerDisposable = null;
    }
    super.dropView(view);
  }
}

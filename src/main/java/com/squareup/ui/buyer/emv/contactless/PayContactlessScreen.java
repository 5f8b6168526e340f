/*
 * Defines the buyer-facing screen that waits for a contactless tap while still accepting a card
 * dip. The screen key holds only its BuyerScope parent, which it writes to a Parcel and rebuilds
 * from one. Its Presenter, on scope entry, registers itself for card insert and remove events and
 * installs an NFC delegate that turns tap data into a smart-payment result and navigates by it.
 * While a view is loaded it keeps one locale subscription that refreshes the amount and spinner
 * texts. A dip that makes its reader active starts an EMV smart-card tender.
 */
package com.squareup.ui.buyer.emv.contactless;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.PaymentCounter;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.locale.LocaleOverrideFactory;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.tender.SmartCardTenderBuilder;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.WithComponent;
import com.squareup.ui.buyer.BuyerAmountTextProvider;
import com.squareup.ui.buyer.BuyerScope;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.ui.buyer.PaymentExempt;
import com.squareup.ui.buyer.RequiresBuyerInteraction;
import com.squareup.ui.buyer.emv.CardholderNameProcessor;
import com.squareup.ui.main.InBuyerScope;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.ui.main.SmartPaymentResult;
import com.squareup.workflow.pos.ui.HandlesBack;

import dagger.Subcomponent;

import io.reactivex.disposables.SerialDisposable;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

@WithComponent(PayContactlessScreen.Component.class)
@RequiresBuyerInteraction
public final class PayContactlessScreen extends InBuyerScope implements LayoutScreen,
    PaymentExempt {

  public PayContactlessScreen(BuyerScope buyerScope) {
    super(buyerScope);
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    // The CREATOR below reads back one BuyerScope parcelable with the BuyerScope class loader, so
    // this write and that read must stay in step.
    dest.writeParcelable(buyerPath, flags);
  }

  @Override public int screenLayout() {
    return com.squareup.ui.buyerflow.R.layout.pay_contactless_view;
  }

  @Subcomponent
  public interface Component {
    void inject(PayContactlessView view);
  }

  public static final Parcelable.Creator<PayContactlessScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> {
        final BuyerScope parent = parcel.readParcelable(BuyerScope.class.getClassLoader());
        return new PayContactlessScreen(parent);
      });

  public static class Presenter extends ViewPresenter<PayContactlessView>
      implements HandlesBack, EmvCardInsertRemoveProcessor {

    private final ActiveCardReader activeCardReader;
    private final BuyerScopeRunner buyerScopeRunner;
    private final EmvDipScreenHandler emvDipScreenHandler;
    private final CardholderNameProcessor.NameFetchInfo nameFetchInfo;
    private final NfcProcessor nfcProcessor;
    private final PaymentCounter paymentCounter;
    private final SmartPaymentFlowStarter smartPaymentFlowStarter;
    private final TenderInEdit tenderInEdit;
    /**
     * Holds at most one locale subscription at a time; set() disposes whatever it held before.
     */
    private SerialDisposable disposable = new SerialDisposable();
    private final BuyerAmountTextProvider buyerAmountTextProvider;
    private final BuyerLocaleOverride buyerLocaleOverride;

    @Inject Presenter(
        ActiveCardReader activeCardReader,
        BuyerScopeRunner buyerScopeRunner,
        EmvDipScreenHandler emvDipScreenHandler,
        CardholderNameProcessor.NameFetchInfo nameFetchInfo,
        NfcProcessor nfcProcessor,
        PaymentCounter paymentCounter,
        SmartPaymentFlowStarter smartPaymentFlowStarter,
        TenderInEdit tenderInEdit,
        BuyerAmountTextProvider buyerAmountTextProvider,
        BuyerLocaleOverride buyerLocaleOverride
    ) {
      this.activeCardReader = activeCardReader;
      this.buyerScopeRunner = buyerScopeRunner;
      this.emvDipScreenHandler = emvDipScreenHandler;
      this.nameFetchInfo = nameFetchInfo;
      this.nfcProcessor = nfcProcessor;
      this.paymentCounter = paymentCounter;
      this.smartPaymentFlowStarter = smartPaymentFlowStarter;
      this.tenderInEdit = tenderInEdit;
      this.buyerAmountTextProvider = buyerAmountTextProvider;
      this.buyerLocaleOverride = buyerLocaleOverride;
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      getView().setGlyph(GlyphTypeface.Glyph.CIRCLE_CONTACTLESS);

      // Setting through the SerialDisposable disposes any subscription from an earlier load, so
      // reloading a view does not leave two subscriptions updating it.
      disposable.set(buyerLocaleOverride.localeOverrideFactory().subscribe(factory -> {
        setText(factory);
      }));
    }

    @Override public void dropView(PayContactlessView view) {
      // Clearing the subscription before the view is dropped stops setText from running once
      // getView() no longer returns this view.
      disposable.set(null);
      super.dropView(view);
    }

    @Override protected void onExitScope() {
      // After dispose, any later set() on this SerialDisposable disposes the new subscription at
      // once.
      disposable.dispose();
      super.onExitScope();
    }

    @Override protected void onEnterScope(MortarScope scope) {
      // These registrations happen on scope entry rather than in onLoad, so they do not depend on
      // a view being loaded.
      emvDipScreenHandler.registerEmvCardInsertRemoveProcessor(scope, this);
      nfcProcessor.startMonitoringWithAutoFieldRestart();
      nfcProcessor.registerNfcAuthDelegate(scope, nfcAuthData -> {
        // The tap's reader info, authorization data and card info together select the result, and
        // navigation follows from that result alone.
        SmartPaymentResult result = smartPaymentFlowStarter.getContinueContactlessTenderMaybeAfterErrorResult(
            nfcAuthData.cardReaderInfo, nfcAuthData.authorizationData, nfcAuthData.cardInfo);
        smartPaymentFlowStarter.navigateForSmartPaymentResult(result);
      });
    }

    @Override public boolean onBackPressed() {
      // Returns true so the back press counts as handled once the buyer flow is exited.
      buyerScopeRunner.exit();
      return true;
    }

    @Override public void processEmvCardInserted(final CardReaderInfo cardReaderInfo) {
      // A false result means this reader did not become the active one, so the dip is ignored and
      // no tender is touched.
      if (!activeCardReader.setActiveCardReader(cardReaderInfo.getCardReaderId())) {
        return;
      }

      // The active reader must be set first, because canceling on non-active readers and the
      // payment counter below both depend on which reader is active.
      activeCardReader.cancelPaymentsOnNonActiveCardReaders();

      nameFetchInfo.setDipPaymentStarted();
      // The smart-card tender is given the inserting reader, marked as started on the reader, and
      // given EMV entry, since this path handles a chip dip rather than a tap.
      SmartCardTenderBuilder builder = tenderInEdit.requireSmartCardTender();
      builder.setCardReaderInfo(cardReaderInfo);
      builder.paymentStartedOnReader();
      builder.setSmartCardEntryMethod(CardTender.Card.EntryMethod.EMV);

      // Counted against the reader that the check above just made active, which is the inserting
      // one.
      paymentCounter.onPaymentStarted(activeCardReader.getActiveCardReaderId());

      buyerScopeRunner.contactlessPaymentStartedAfterPreAuthTip();
    }

    @Override public void processEmvCardRemoved(CardReaderInfo cardReaderInfo) {
      // nothing to do
    }

    /**
     * Amounts come from the provider as text models; only the spinner title and message are
     * resolved with the emitted factory's Res, so they follow a change of buyer language.
     */
    private void setText(LocaleOverrideFactory factory) {
      PayContactlessView view = getView();
      view.setTotal(buyerAmountTextProvider.getBuyerFormattedTotalAmount());
      view.setSubtitle(buyerAmountTextProvider.getBuyerFormattedAmountDueAutoGratuityAndTip());
      view.setSpinnerTitleText(
          factory.getRes().getString(com.squareup.cardreader.R.string.contactless_waiting_for_tap_title));
      view.setSpinnerMessageText(
          factory.getRes().getString(com.squareup.cardreader.R.string.contactless_waiting_for_tap_message));
    }
  }
}

/*
 * Defines the buyer-flow screen shown while an EMV payment is being prepared, reusing the shared
 * progress layout. Its Module binds the nested Presenter as the AbstractEmvProgressPresenter that
 * EmvProgressView receives, so the shared view drives this screen's logic. On entering the Mortar
 * scope, the presenter keeps NFC monitoring going and follows the card-presence signal to update
 * the prompt. It also starts a payment on the active reader unless a dip payment is already
 * running. On load it sets the spinner text.
 */
package com.squareup.ui.buyer.emv.preparing;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.mortar.DisposablesKt;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.WithComponent;
import com.squareup.ui.buyer.BuyerAmountTextProvider;
import com.squareup.ui.buyer.PaymentExempt;
import com.squareup.ui.buyer.emv.CardholderNameProcessor;
import com.squareup.ui.buyer.emv.EmvPaymentStarter;
import com.squareup.ui.buyer.emv.EmvScope;
import com.squareup.ui.buyer.emv.InEmvScope;
import com.squareup.ui.buyer.emv.progress.AbstractEmvProgressPresenter;
import com.squareup.ui.buyer.emv.progress.EmvProgressView;
import com.squareup.ui.buyerflow.R;

import dagger.Binds;
import dagger.Subcomponent;

import javax.inject.Inject;

import mortar.MortarScope;

@WithComponent(PreparingPaymentScreen.Component.class)
public final class PreparingPaymentScreen extends InEmvScope implements LayoutScreen,
    PaymentExempt {
  public PreparingPaymentScreen(EmvScope emvPath) {
    super(emvPath);
  }

  /**
   * Writes the EmvScope after the parent's data. CREATOR reads it back with readParcelable to
   * rebuild the screen around the same scope.
   */
  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(emvPath, flags);
  }

  @Override public int screenLayout() {
    return R.layout.emv_progress_view;
  }

  @dagger.Module
  public abstract static class Module {
    @Binds abstract AbstractEmvProgressPresenter provideAbstractEmvProgressPresenter(
        Presenter progressModule);
  }

  /**
   * Extending EmvProgressView.Component gives this subcomponent the inject method that the
   * progress view looks up through its context.
   */
  @Subcomponent(modules = Module.class)
  public interface Component extends EmvProgressView.Component {
  }

  public static final Parcelable.Creator<PreparingPaymentScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(source -> {
        EmvScope scope = source.readParcelable(EmvScope.class.getClassLoader());
        return new PreparingPaymentScreen(scope);
      });

  public static class Presenter extends AbstractEmvProgressPresenter {
    private final NfcProcessor nfcProcessor;
    private final CardholderNameProcessor.NameFetchInfo nameFetchInfo;
    private final EmvPaymentStarter emvPaymentStarter;
    private final EmvScope.Runner emvRunner;

    @Inject Presenter(
        NfcProcessor nfcProcessor,
        CardholderNameProcessor.NameFetchInfo nameFetchInfo,
        EmvPaymentStarter emvPaymentStarter,
        EmvScope.Runner emvRunner,
        BuyerAmountTextProvider buyerAmountTextProvider) {
      super(buyerAmountTextProvider);
      this.nfcProcessor = nfcProcessor;
      this.nameFetchInfo = nameFetchInfo;
      this.emvPaymentStarter = emvPaymentStarter;
      this.emvRunner = emvRunner;
    }

    /**
     * Activate the NfcProcessor.
     */
    @Override protected void onEnterScope(MortarScope scope) {
      nfcProcessor.continueMonitoring(ContainerTreeKey.get(scope).toString());
      // Show the card removal prompt when appropriate.
      DisposablesKt.disposeOnExit(emvRunner.cardPresenceRequired()
          .subscribe(isCardPresenceRequired -> {
            // The subscription lives until the scope exits, not just while one view is attached.
            // An emission can therefore arrive with no view; in that case the prompt update is
            // skipped, not queued.
            EmvProgressView view = getView();
            if (view != null) view.showCardRemovalPrompt(true, isCardPresenceRequired);
          }), scope);

      // Only start the payment if a dip payment hasn't already started.
      if (!nameFetchInfo.hasDipPaymentStarted()) {
        emvPaymentStarter.startPaymentOnActiveReader();
      }
    }

    @Override public void onLoad(Bundle savedInstanceState) {
      // super.onLoad fills the action bar total and subtitle before the spinner text is set here.
      super.onLoad(savedInstanceState);
      getView().setSpinnerMessageText(R.string.emv_prepare_payment);
    }

    /**
     * Returning true consumes the back press, so the buyer cannot leave this screen with the back
     * button.
     */
    @Override public boolean onBackPressed() {
      return true;
    }
  }
}

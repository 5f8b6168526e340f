/*
 * Defines the buyer-flow screen shown while authorization is pending, together with its presenter
 * on the shared progress view. The screen's one flag is kept through its parcel form and decides
 * whether the presenter registers as the NFC auth delegate on entering the scope. When contactless
 * auth bytes arrive, the presenter takes one of two paths: with strong customer authentication
 * enabled and no tender being edited, it re-authorizes an existing payment. Otherwise it stores
 * the bytes on the smart card tender and starts a fresh contactless authorization; card presence
 * drives the removal prompt and back presses are consumed.
 */
package com.squareup.ui.buyer.emv.authorizing;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.mortar.DisposablesKt;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.tender.SmartCardTenderBuilder;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.settings.server.Features;
import com.squareup.ui.NfcAuthData;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.WithComponent;
import com.squareup.ui.buyer.BuyerAmountTextProvider;
import com.squareup.ui.buyer.PaymentExempt;
import com.squareup.ui.buyer.emv.EmvScope;
import com.squareup.ui.buyer.emv.InEmvScope;
import com.squareup.ui.buyer.emv.progress.AbstractEmvProgressPresenter;
import com.squareup.ui.buyer.emv.progress.EmvProgressView;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Preconditions;

import javax.inject.Inject;

import mortar.MortarScope;

@WithComponent(PinAuthorizingScreen.Component.class)
public final class PinAuthorizingScreen extends InEmvScope implements LayoutScreen, PaymentExempt {

  public static final Parcelable.Creator<PinAuthorizingScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> {
    // Reads the scope, then the flag as an int where 1 means true, in the same order
    // doWriteToParcel writes them.
    EmvScope scope = parcel.readParcelable(EmvScope.class.getClassLoader());
    boolean listenForNfcAuthBytes = parcel.readInt() == 1;
    return new PinAuthorizingScreen(scope, listenForNfcAuthBytes);
  });
  /**
   * When true, the presenter registers as the NFC auth delegate in onEnterScope; when false, this
   * screen never handles auth bytes.
   */
  private final boolean listenForNfcAuthBytes;

  public PinAuthorizingScreen(EmvScope parentPath, boolean listenForNfcAuthBytes) {
    super(parentPath);
    this.listenForNfcAuthBytes = listenForNfcAuthBytes;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(emvPath, flags);
    dest.writeInt(listenForNfcAuthBytes ? 1 : 0);
  }

  @Override public int screenLayout() {
    return com.squareup.ui.buyerflow.R.layout.emv_progress_view;
  }

  public static class Presenter extends AbstractEmvProgressPresenter
      implements NfcProcessor.NfcAuthDelegate {

    private final EmvScope.Runner emvRunner;
    private final NfcProcessor nfcProcessor;
    private final TenderInEdit tenderInEdit;
    private final Features features;
    private boolean listenForNfcAuthBytes;
    private boolean isContactless;

    @Inject Presenter(EmvScope.Runner emvRunner,
        NfcProcessor nfcProcessor,
        TenderInEdit tenderInEdit,
        BuyerAmountTextProvider buyerAmountTextProvider,
        Features features) {
      super(buyerAmountTextProvider);
      this.emvRunner = emvRunner;
      this.nfcProcessor = nfcProcessor;
      this.tenderInEdit = tenderInEdit;
      this.features = features;
    }

    @Override protected void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);

      PinAuthorizingScreen screen = (PinAuthorizingScreen) RegisterTreeKey.get(scope);
      isContactless = screen.emvPath.isContactless;
      listenForNfcAuthBytes = screen.listenForNfcAuthBytes;
      nfcProcessor.continueMonitoring(screen.toString());

      // Without the flag, this presenter does not register itself, so the screen only shows the
      // spinner and the removal prompt.
      if (listenForNfcAuthBytes) {
        nfcProcessor.registerNfcAuthDelegate(scope, this);
      }

      // Contact scopes pass true as the first argument; changes that arrive while no view is
      // attached are skipped, and the subscription is disposed when the scope exits.
      DisposablesKt.disposeOnExit(
          emvRunner.cardPresenceRequired()
              .subscribe(
                  present -> {
                    EmvProgressView view = getView();
                    if (view != null) {
                      view.showCardRemovalPrompt(!isContactless, present);
                    }
                  }), scope);
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      EmvProgressView view = getView();
      view.setSpinnerMessageText(com.squareup.checkout.R.string.buyer_authorizing);
    }

    @Override public void onNfcAuthorizationRequestReceived(NfcAuthData authData) {
      // Both conditions are needed for the existing-payment path: with the feature off, or while a
      // tender is being edited, the bytes go into the tender instead. For example, with the
      // feature on and no tender in edit, authData goes straight to the runner and the tender is
      // untouched.
      if (features.isEnabled(Features.Feature.STRONG_CUSTOMER_AUTHENTICATION) && !tenderInEdit.isEditingTender()) {
        emvRunner.authorizeExistingContactlessPayment(authData.authorizationData);
      } else {
        final SmartCardTenderBuilder builder = tenderInEdit.requireSmartCardTender();
        // These bytes must be the first auth data for this tender; a second request after bytes
        // were stored fails this check rather than overwriting them.
        Preconditions.checkState(!builder.hasAuthData(),
            "We already have auth data for this card, this shouldn't happen");
        // Stores the bytes with a CONTACTLESS entry method before the runner is called, so the
        // tender already holds auth data when authorization starts.
        builder.setSmartCardAuthRequestData(
            CardTender.Card.EntryMethod.CONTACTLESS, authData.authorizationData);
        emvRunner.authorizeContactlessPayment();
      }
    }

    @Override public boolean onBackPressed() {
      // Swallow all back presses.
      return true;
    }
  }

  /**
   * Binds this Presenter as the progress view's AbstractEmvProgressPresenter.
   */
  @dagger.Module
  public abstract static class Module {

    @dagger.Binds
    abstract AbstractEmvProgressPresenter provideAbstractEmvProgressPresenter(Presenter presenter);
  }

  @dagger.Subcomponent(modules = {
      PinAuthorizingScreen.Module.class
  })
  public interface Component extends EmvProgressView.Component {

  }
}

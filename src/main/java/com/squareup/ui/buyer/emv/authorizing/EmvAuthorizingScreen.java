/*
 * Defines the buyer-flow screen shown while EMV data is being authorized, along with the presenter
 * that drives its progress view. The screen carries two flags through its parcel form, and the
 * presenter copies them when it enters the scope. In onLoad, those flags choose between starting a
 * fresh contactless authorization, re-authorizing an existing payment, or only showing the
 * spinner. While the scope lives, the presenter follows the runner's card-presence stream to
 * toggle the card removal prompt, registers itself for card insert and remove events, and consumes
 * back presses; the module binds it as the progress view's presenter.
 */
package com.squareup.ui.buyer.emv.authorizing;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.mortar.DisposablesKt;
import com.squareup.payment.TenderInEdit;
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

/**
 * Presents the buyer with a spinner while authorizing EMV data with the Server.
 * Optionally initiates authorizing in {@link Presenter#onLoad} if
 * {@link #authorizeOnArrival} is true.
 */
@WithComponent(EmvAuthorizingScreen.Component.class)
public final class EmvAuthorizingScreen extends InEmvScope implements LayoutScreen, PaymentExempt {

  /**
   * Reads fields in the order doWriteToParcel writes them: the scope, then authorizeOnArrival and
   * reauthorizeForSca, each as an int where 1 means true.
   */
  public static final Parcelable.Creator<EmvAuthorizingScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> {
    EmvScope scope = parcel.readParcelable(EmvScope.class.getClassLoader());
    boolean authorizeOnArrival = parcel.readInt() == 1;
    boolean reauthorizeForSca = parcel.readInt() == 1;
    return new EmvAuthorizingScreen(scope, authorizeOnArrival, reauthorizeForSca);
  });
  private final boolean authorizeOnArrival;
  /**
   * Only matters when authorizeOnArrival is true: it sends onLoad to
   * authorizeExistingContactlessPayment instead of authorizeContactlessPayment, and it skips the
   * auth data check in onEnterScope.
   */
  private final boolean reauthorizeForSca;

  /**
   * @deprecated {@link #EmvAuthorizingScreen(EmvScope, boolean)} should be used.
   */
  @Deprecated
  public EmvAuthorizingScreen(EmvScope emvPath) {
    // Uses the scope's contactless flag as authorizeOnArrival, so a contactless scope authorizes
    // on arrival and a contact scope does not; SCA re-authorization is off in this form.
    this(emvPath, emvPath.isContactless, false);
  }

  public EmvAuthorizingScreen(EmvScope parentPath, boolean authorizeOnArrival) {
    // Defaults reauthorizeForSca to false, so an arrival authorization, if requested, takes the
    // fresh contactless path.
    this(parentPath, authorizeOnArrival, false);
  }

  public EmvAuthorizingScreen(EmvScope parentPath, boolean authorizeOnArrival, boolean reauthorizeForSca) {
    super(parentPath);
    this.authorizeOnArrival = authorizeOnArrival;
    this.reauthorizeForSca = reauthorizeForSca;
  }

  @Override public String getName() {
    // Both flags appear in the name, e.g. "...EmvAuthorizingScreen: authorize: true false", so two
    // screens that differ only in their flags get different names.
    return String.format("%s: authorize: %s %s", getClass().getName(), authorizeOnArrival, reauthorizeForSca);
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    // The scope is written before the flags so that the CREATOR, which reads the scope first,
    // lines up with the two ints that follow.
    dest.writeParcelable(emvPath, flags);
    dest.writeInt(authorizeOnArrival ? 1 : 0);
    dest.writeInt(reauthorizeForSca ? 1 : 0);
  }

  @Override public int screenLayout() {
    return com.squareup.ui.buyerflow.R.layout.emv_progress_view;
  }

  public static class Presenter extends AbstractEmvProgressPresenter
      implements EmvCardInsertRemoveProcessor {

    private final EmvScope.Runner emvRunner;
    private final NfcProcessor nfcProcessor;
    private final TenderInEdit tenderInEdit;
    private boolean authorizeOnArrival;
    private boolean reauthorizeForSca;
    private boolean isContactless;
    private final EmvDipScreenHandler emvDipScreenHandler;

    @Inject Presenter(EmvScope.Runner emvRunner,
        NfcProcessor nfcProcessor,
        TenderInEdit tenderInEdit,
        EmvDipScreenHandler emvDipScreenHandler,
        BuyerAmountTextProvider buyerAmountTextProvider) {
      super(buyerAmountTextProvider);
      this.emvRunner = emvRunner;
      this.nfcProcessor = nfcProcessor;
      this.tenderInEdit = tenderInEdit;
      this.emvDipScreenHandler = emvDipScreenHandler;
    }

    @Override protected void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);

      // The screen is looked up from the scope rather than injected; its flags are copied into
      // fields because onLoad and the card-presence callback read the presenter's copies.
      EmvAuthorizingScreen screen = (EmvAuthorizingScreen) RegisterTreeKey.get(scope);
      this.authorizeOnArrival = screen.authorizeOnArrival;
      this.reauthorizeForSca = screen.reauthorizeForSca;
      isContactless = screen.emvPath.isContactless;
      nfcProcessor.continueMonitoring(screen.toString());

      // A fresh arrival authorization needs auth data already on the smart card tender, so
      // entering without it fails the precondition here, before onLoad starts authorization; the
      // SCA path is exempt.
      if (authorizeOnArrival && !reauthorizeForSca) {
        Preconditions.checkState(tenderInEdit.requireSmartCardTender().hasAuthData(),
            "EmvAuthorizingScreen::onEnterScope with authorizeOnArrival "
                + "doesn't have auth data");
      }

      emvDipScreenHandler.registerEmvCardInsertRemoveProcessor(scope, this);

      // The subscription is disposed when the scope exits; the first argument is true only for
      // contact scopes, and emissions that arrive while no view is attached are dropped.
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

      // With authorizeOnArrival false, neither runner call is made and the screen only shows the
      // spinner while authorization proceeds elsewhere.
      if (authorizeOnArrival) {
        if (reauthorizeForSca) {
          emvRunner.authorizeExistingContactlessPayment();
        } else {
          emvRunner.authorizeContactlessPayment();
        }
      }
      // The spinner text is set on every load whatever the flags are.
      view.setSpinnerMessageText(com.squareup.checkout.R.string.buyer_authorizing);
    }

    @Override public boolean onBackPressed() {
      // Swallow all back presses.
      return true;
    }

    /**
     * Insert and removal events get no action while authorizing; the removal prompt is driven by
     * cardPresenceRequired instead.
     */
    @Override public void processEmvCardInserted(CardReaderInfo cardReaderInfo) {
    }

    @Override public void processEmvCardRemoved(CardReaderInfo cardReaderInfo) {
    }
  }

  /**
   * Binds this screen's Presenter wherever the progress view asks for an
   * AbstractEmvProgressPresenter.
   */
  @dagger.Module
  public abstract static class Module {

    @dagger.Binds
    abstract AbstractEmvProgressPresenter provideAbstractEmvProgressPresenter(Presenter presenter);
  }

  /**
   * Extending the progress view's component lets the shared emv_progress_view layout receive this
   * screen's presenter through the module's binding.
   */
  @dagger.Subcomponent(modules = {
      EmvAuthorizingScreen.Module.class
  })
  public interface Component extends EmvProgressView.Component {
  }
}

/*
 * A Mortar screen in the buyer scope that shows the approved state of an EMV payment, lays out
 * emv_approved_view and writes its parent BuyerScope to a parcel for CREATOR to read back. On load
 * its Presenter animates the glyph to a check, sets the approved text and fills the action bar
 * amounts. It also schedules, on the main thread, one move to the next screen once the approved
 * indicator has been shown for a minimum time. It registers as the EMV insert/remove processor for
 * its scope with empty handlers and consumes back presses, so neither leaves the screen; dropView
 * cancels a pending move.
 */
package com.squareup.ui.buyer.auth;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.register.widgets.GlassSpinner;
import com.squareup.thread.executor.MainThread;
import com.squareup.ui.WithComponent;
import com.squareup.ui.buyer.BuyerAmountTextProvider;
import com.squareup.ui.buyer.BuyerScope;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.ui.buyer.PaymentExempt;
import com.squareup.ui.buyerflow.R;
import com.squareup.ui.main.InBuyerScope;
import com.squareup.util.Clock;

import dagger.Subcomponent;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

/**
 * Card approved, wait briefly then transition.
 */
@WithComponent(EmvApprovedScreen.Component.class)
public final class EmvApprovedScreen extends InBuyerScope implements LayoutScreen, HasSpot,
    PaymentExempt {
  @Override public int screenLayout() {
    return R.layout.emv_approved_view;
  }

  public EmvApprovedScreen(BuyerScope parentScope) {
    super(parentScope);
  }

  @Override public Spot getSpot(Context context) {
    return Spots.HERE;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    // The BuyerScope written here is the one CREATOR reads back to rebuild the screen.
    dest.writeParcelable(buyerPath, flags);
  }

  @Subcomponent
  public interface Component {
    void inject(EmvApprovedView view);
  }

  static class Presenter
      extends ViewPresenter<EmvApprovedView>
      implements EmvCardInsertRemoveProcessor {

    private final BuyerAmountTextProvider buyerAmountTextProvider;
    private final BuyerLocaleOverride buyerLocaleOverride;
    private final BuyerScopeRunner buyerScopeRunner;
    private final Clock clock;
    private final EmvDipScreenHandler emvDipScreenHandler;
    /**
     * The pending move to the next screen. It is set when scheduled and cleared by the runnable
     * itself when it runs.
     */
    private Runnable proceedAfterDelay;
    private final MainThread mainThread;
    /**
     * Elapsed realtime in milliseconds when the approved indicator first showed; -1 means it has
     * not been recorded yet.
     */
    private long showingApprovedIndicatorSince = -1;
    /**
     * Set true once the move runs, after which waitSomeMoreAfterSuccess returns at once, so the
     * presenter tries to navigate at most once.
     */
    private boolean hasStartedAfterDelayRunnable = false;

    @Inject
    protected Presenter(BuyerScopeRunner buyerScopeRunner, Clock clock, MainThread mainThread,
        EmvDipScreenHandler emvDipScreenHandler,
        BuyerAmountTextProvider buyerAmountTextProvider,
        BuyerLocaleOverride buyerLocaleOverride) {
      this.buyerScopeRunner = buyerScopeRunner;
      this.clock = clock;
      this.mainThread = mainThread;
      this.emvDipScreenHandler = emvDipScreenHandler;
      this.buyerAmountTextProvider = buyerAmountTextProvider;
      this.buyerLocaleOverride = buyerLocaleOverride;
    }

    @Override protected void onEnterScope(MortarScope scope) {
      emvDipScreenHandler.registerEmvCardInsertRemoveProcessor(scope, this);
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      // onLoad can run again for a new view, so waitSomeMoreAfterSuccess guards against scheduling
      // twice or after the move has run.
      getView().transitionToCheck();
      getView().setText(buyerLocaleOverride.getBuyerRes()
          .getString(com.squareup.checkout.R.string.buyer_approved), null);

      waitSomeMoreAfterSuccess();

      updateView();
    }

    private void waitSomeMoreAfterSuccess() {
      if (hasStartedAfterDelayRunnable) {
        return;
      }

      // An earlier runnable that was never run is cancelled before it is replaced, so only one
      // move is ever pending.
      if (proceedAfterDelay != null) {
        mainThread.cancel(proceedAfterDelay);
      }
      // The flags are set before navigating. If the scope runner reports no screen to go to, it
      // throws, because the payment is already authorized and this screen offers no other way out.
      proceedAfterDelay = () -> {
        hasStartedAfterDelayRunnable = true;
        proceedAfterDelay = null;
        if (!buyerScopeRunner.goToFirstScreenAfterAuthSpinner()) {
          throw new IllegalStateException(
              "EmvApproved screen must proceed. Payment is already authorized");
        }
      };

      // Extend the duration the "success" indicator is displayed. Even if this method is
      // called multiple times, we extend the time only once.
      if (showingApprovedIndicatorSince == -1) {
        showingApprovedIndicatorSince = clock.getElapsedRealtime();
      }

      // For example, if the minimum is 800 ms, the indicator started at 10,000 and now is 10,300,
      // then 500 remains and the move is posted 500 ms later; a reload at 10,900 gives -100, so it
      // runs at once. The start time is kept across reloads, so they do not extend the wait.
      long animationDurationRemaining =
          showingApprovedIndicatorSince + GlassSpinner.MIN_SPINNER_TIME_UNIT.toMillis(800L)
              - clock.getElapsedRealtime();

      if (animationDurationRemaining > 0) {
        mainThread.executeDelayed(proceedAfterDelay, animationDurationRemaining);
      } else {
        // When the minimum time has already passed, the move runs synchronously on the calling
        // thread.
        proceedAfterDelay.run();
      }
    }

    /**
     * The amounts are read from the provider on each load, so a new view shows the current totals.
     */
    private void updateView() {
      EmvApprovedView view = getView();
      view.setTotal(buyerAmountTextProvider.getBuyerFormattedTotalAmount());
      view.setSubtitle(buyerAmountTextProvider.getBuyerFormattedAmountDueAutoGratuityAndTip());
    }

    @Override public void dropView(EmvApprovedView emvApprovedView) {
      // Cancel the post-delay processing, if there's any
      if (proceedAfterDelay != null) {
        mainThread.cancel(proceedAfterDelay);
      }
      super.dropView(emvApprovedView);
    }

    /**
     * Card inserts and removals are deliberately ignored while approved.
     */
    @Override public void processEmvCardInserted(CardReaderInfo cardReaderInfo) {
    }

    @Override public void processEmvCardRemoved(CardReaderInfo cardReaderInfo) {
    }

    /**
     * Returning true marks the back press as handled, so the buyer cannot leave this screen.
     */
    boolean onBackPressed() {
      // do nothing, eat this event
      return true;
    }
  }

  /**
   * The screen is rebuilt from the single BuyerScope that doWriteToParcel writes.
   */
  public static final Parcelable.Creator<EmvApprovedScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> {
        BuyerScope buyerPath = in.readParcelable(BuyerScope.class.getClassLoader());
        return new EmvApprovedScreen(buyerPath);
      });
}

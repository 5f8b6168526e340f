/*
 * Shows the void-reason card for the selected tickets and performs the bulk void once the user
 * confirms. TicketBulkVoidScreen carries only the authorized employee token and parcels it, and
 * TicketBulkVoidPresenter reads the screen back from its scope on entry. The primary button raises
 * voidInProgress, which drives a debounced glass spinner, then looks up the employee by token and
 * asks TicketActionScopeRunner to void with the checked reason. When the runner calls back, the
 * presenter lowers the spinner, schedules a success toast whose delay depends on whether the
 * spinner had shown, and hands navigation to OpenTicketsRunner.
 */
package com.squareup.ui.ticket;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.configure.item.R;
import com.squareup.configure.item.VoidCompPresenter;
import com.squareup.configure.item.VoidCompView;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.register.widgets.GlassSpinner;
import com.squareup.register.widgets.GlassSpinnerState;
import com.squareup.thread.executor.MainThread;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.tickets.Tickets;
import com.squareup.tickets.voidcomp.VoidReasonsCache;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Optional;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2Views;

import dagger.Binds;
import dagger.Subcomponent;

import flow.Flow;

import javax.inject.Inject;

import mortar.MortarScope;

@CardScreen
@WithComponent(TicketBulkVoidScreen.Component.class)
public final class TicketBulkVoidScreen extends InTicketActionScope implements LayoutScreen,
    HasSpot, TicketScreen {
  /**
   * Rebuilds the screen from the single token string that doWriteToParcel writes after the
   * superclass data.
   */
  public static final Parcelable.Creator<TicketBulkVoidScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          in -> new com.squareup.ui.ticket.TicketBulkVoidScreen(in.readString()));
  private final String authorizedEmployeeToken;

  /**
   * Package-private; the bulk delete dialog uses it to swap itself for this card.
   */
  static TicketBulkVoidScreen forAuthorizedEmployee(String authorizedEmployeeToken) {
    return new com.squareup.ui.ticket.TicketBulkVoidScreen(authorizedEmployeeToken);
  }

  @Override public int screenLayout() {return R.layout.void_comp_view;}

  @Override public Spot getSpot(Context context) {
    return Spots.GROW_OVER;
  }

  private TicketBulkVoidScreen(String authorizedEmployeeToken) {
    this.authorizedEmployeeToken = authorizedEmployeeToken;
  }

  @Override
  protected void doWriteToParcel(Parcel outParcel, int flags) {
    super.doWriteToParcel(outParcel, flags);
    outParcel.writeString(authorizedEmployeeToken);
  }

  /**
   * Typed on String; it reports voiding mode and supplies the button texts, reason header, cancel
   * behaviour and void action of the shared void/comp view.
   */
  public static class TicketBulkVoidPresenter extends VoidCompPresenter<String> {
    private final Flow flow;
    private final Analytics analytics;
    private final TicketActionScopeRunner ticketActionScopeRunner;
    private final HudToaster hudToaster;
    private final EmployeeManagement employeeManagement;
    private final OpenTicketsRunner openTicketsRunner;
    private final OpenTicketsSettings openTicketSettings;
    private final MainThread mainThread;
    /**
     * Gets true when voiding starts and false when it finishes; onLoad turns these values into
     * spinner state.
     */
    private final PublishRelay<Boolean> voidInProgress = PublishRelay.create();
    private final GlassSpinner spinner;

    /**
     * Delays passed to executeDelayed before the success toast; getDelay picks one.
     */
    private static final long HUD_DELAY_LONG = 700;
    private static final long HUD_DELAY_MEDIUM = 400;
    private static final long HUD_DELAY_SHORT = 100;

    /**
     * Set in onEnterScope; onPrimaryClicked reads its token, so scope entry must come first.
     */
    private TicketBulkVoidScreen screen;
    private boolean voidingWasSlow;

    @Inject TicketBulkVoidPresenter(Analytics analytics,
        Res res, Flow flow, VoidReasonsCache voidReasonsCache,
        TicketActionScopeRunner ticketActionScopeRunner,
        HudToaster hudToaster,
        EmployeeManagement employeeManagement,
        OpenTicketsRunner openTicketsRunner,
        OpenTicketsSettings openTicketSettings,
        MainThread mainThread,
        GlassSpinner spinner) {
      super(res, voidReasonsCache);
      this.analytics = analytics;
      this.flow = flow;
      this.ticketActionScopeRunner = ticketActionScopeRunner;
      this.hudToaster = hudToaster;
      this.employeeManagement = employeeManagement;
      this.openTicketsRunner = openTicketsRunner;
      this.openTicketSettings = openTicketSettings;
      this.mainThread = mainThread;
      this.spinner = spinner;
    }

    @Override protected void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);
      // The scope's tree key is this screen, which holds the token needed when voiding.
      screen = (TicketBulkVoidScreen) RegisterTreeKey.get(scope);
    }

    @Override public void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      View view = getView();
      // Every subscription here is disposed when the view detaches, so a reloaded view subscribes
      // again without leaking the old ones. This one runs voidInProgress through the spinner
      // transform, so the in-progress spinner with its text appears only through the debounced
      // spinner state.
      Rx2Views.disposeOnDetach(view, () -> voidInProgress.compose(spinner.spinnerTransform(
          display_state -> GlassSpinnerState.showDebouncedSpinner(display_state,
              com.squareup.orderentry.R.string.open_tickets_void_in_progress))).subscribe());
      // Binds the spinner's visibility to this view's context.
      Rx2Views.disposeOnDetach(view, () -> spinner.showOrHideSpinner(view.getContext()));
      Rx2Views.disposeOnDetach(view,
          () -> spinner.displayState().subscribe(displayState -> {
            // Used in getDelay
            voidingWasSlow =
                displayState == GlassSpinner.GlassSpinnerDisplayState.SPINNING;
          }));
    }

    /**
     * This card only ever voids tickets, so it always reports voiding.
     */
    @Override public boolean isVoidingTicket() {
      return true;
    }

    @Override public void onCancelClicked() {
      analytics.logAction(RegisterActionName.VOID_CART_CANCELED);
      flow.goBack();
    }

    @Override public void onPrimaryClicked() {
      // Signals start before the employee lookup so the spinner timing begins at the click.
      voidInProgress.accept(true);
      // A token that matches no employee completes empty; map plus toSingle turns that into
      // Optional.empty, so the void still runs, with a null employee. Disposal on detach stops
      // this lookup if the view goes away first.
      Rx2Views.disposeOnDetach(getView(), () -> employeeManagement
          .oneEmployeeProtoByToken(screen.authorizedEmployeeToken)
          .map(Optional::of)
          .toSingle(Optional.empty())
          .subscribe(
              employee -> ticketActionScopeRunner.voidSelectedTickets(getCheckedReason(),
                  employee.getValueOrNull(), result -> finish(result.get()))));
    }

    @Override protected int getCancelButtonTextResourceId() {
      return com.squareup.orderentry.R.string.void_ticket;
    }

    @Override protected int getPrimaryButtonTextResourceId() {
      return com.squareup.configure.item.R.string.void_initial;
    }

    @Override protected int getReasonHeaderTextResourceId() {
      return R.string.void_uppercase_reason;
    }

    /**
     * getDelay() is evaluated here, when executeDelayed is called, not when the toast fires.
     * Navigation is not delayed; only the toast waits.
     */
    private void finish(Tickets.VoidResults results) {
      voidInProgress.accept(false);
      mainThread.executeDelayed(() -> hudToaster.toastShortHud(GlyphTypeface.Glyph.CIRCLE_CHECK,
          getToastText(results.voidedCount), null), getDelay());
      openTicketsRunner.finishBulkVoidTicketsFromEditBar(flow);
    }

    /**
     * A count of 1 gives the singular text; any other count, such as 4, fills the number
     * placeholder of the plural pattern.
     */
    private CharSequence getToastText(int voidedCount) {
      return voidedCount == 1 ?
          res.getString(com.squareup.orderentry.R.string.open_tickets_voided_one)
          : res.phrase(com.squareup.orderentry.R.string.open_tickets_voided_many)
              .put("number", voidedCount)
              .format();
    }

    private long getDelay() {
      // Wait longest when the spinner was shown while voiding.
      if (voidingWasSlow) {
        return HUD_DELAY_LONG;
      }
      // Worked cases: if voiding was not slow and open tickets as home screen is enabled, the
      // delay is HUD_DELAY_SHORT (100); if it is disabled, the delay is HUD_DELAY_MEDIUM (400).
      return openTicketSettings.isOpenTicketsAsHomeScreenEnabled() ?
          HUD_DELAY_SHORT : HUD_DELAY_MEDIUM;
    }
  }

  /**
   * Binds this presenter as the VoidCompPresenter that the shared void/comp view injects.
   */
  @dagger.Module public abstract static class Module {
    @Binds abstract VoidCompPresenter provideVoidCompPresenter(TicketBulkVoidPresenter presenter);
  }

  /**
   * Inherits VoidCompView's injection targets; Module supplies the presenter they need.
   */
  @Subcomponent(modules = Module.class)
  public interface Component extends VoidCompView.Component {
  }
}

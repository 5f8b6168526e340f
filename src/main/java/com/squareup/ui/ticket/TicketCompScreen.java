/*
 * Presents the card that confirms comping every item on the current open ticket and carries the
 * ticket edits that should be kept when the comp is applied. The screen holds the authorized
 * employee token, ticket name, note and predefined ticket, writes them to a parcel and restores
 * them through CREATOR. Its Dagger subcomponent binds the nested Presenter as the
 * VoidCompPresenter that the shared void/comp layout uses. When the primary button is pressed, the
 * presenter resolves the employee, writes the saved name, note and group onto the transaction,
 * comps all items with the checked reason, and returns to the screen before the ticket screens.
 */
package com.squareup.ui.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.RegisterViewName;
import com.squareup.configure.item.R;
import com.squareup.configure.item.VoidCompPresenter;
import com.squareup.configure.item.VoidCompView;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.Flows;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.payment.Transaction;
import com.squareup.payment.TransactionComps;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.protos.client.bills.Cart.FeatureDetails.OpenTicket.PredefinedTicket;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.text.Formatter;
import com.squareup.tickets.voidcomp.CompDiscountsCache;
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

@CardScreen @WithComponent(TicketCompScreen.Component.class)
public final class TicketCompScreen extends InTicketScope
    implements LayoutScreen, TicketScreen {
  /**
   * Reads the four values in the same order doWriteToParcel writes them (token, name, note,
   * predefined ticket); reordering either side without the other would put the wrong value into
   * each field when the screen is restored.
   */
  @SuppressWarnings("unused")
  public static final Parcelable.Creator<TicketCompScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> {
        String token = in.readString();
        String ticketName = in.readString();
        String ticketNote = in.readString();
        PredefinedTicket predefinedTicket = (PredefinedTicket) in.readSerializable();
        return new TicketCompScreen(token, ticketName, ticketNote, predefinedTicket);
      });

  /**
   * Name, note and group are copied from the detail screen's edit state so they can be written
   * onto the transaction once the comp is confirmed, rather than only when the detail screen
   * saves.
   */
  private final String ticketName;
  private final String ticketNote;
  private final PredefinedTicket lastSelectedGroup;
  /**
   * Token of the employee who passed the permission check on the detail screen; it is looked up
   * again when the comp is confirmed.
   */
  private final String authorizedEmployeeToken;

  public TicketCompScreen(String authorizedEmployeeToken, String ticketName,
      String ticketNote, PredefinedTicket lastSelectedGroup) {
    this.ticketName = ticketName;
    this.ticketNote = ticketNote;
    this.lastSelectedGroup = lastSelectedGroup;
    this.authorizedEmployeeToken = authorizedEmployeeToken;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SELLER_FLOW_TICKET_COMP;
  }

  /**
   * The superclass state is written first, and the four fields follow in the order CREATOR reads
   * them back.
   */
  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeString(authorizedEmployeeToken);
    out.writeString(ticketName);
    out.writeString(ticketNote);
    out.writeSerializable(lastSelectedGroup);
  }

  @Override public int screenLayout() {
    return R.layout.void_comp_view;
  }

  @Subcomponent(modules = Module.class)
  public interface Component extends VoidCompView.Component {
  }

  @dagger.Module
  public abstract static class Module {
    /**
     * Makes this screen's Presenter the instance handed to any view that injects the generic
     * VoidCompPresenter.
     */
    @Binds abstract VoidCompPresenter provideVoidCompPresenter(Presenter presenter);
  }

  public static class Presenter extends VoidCompPresenter<CatalogDiscount> {

    /**
     * Stays null until onEnterScope runs, so onPrimaryClicked depends on the scope having been
     * entered.
     */
    private TicketCompScreen screen;

    private final Analytics analytics;
    private final Flow flow;
    private final Transaction transaction;
    private final TransactionComps transactionComps;
    private final EmployeeManagement employeeManagement;
    /**
     * Formatted once, as a zero amount in the injected currency, and inserted into the help text
     * each time it is built.
     */
    private final CharSequence zeroAmount;

    @SuppressWarnings("unused")
    @Inject public Presenter(final Analytics analytics, final Res res,
        final CompDiscountsCache compDiscountsCache, final Flow flow,
        final Transaction transaction, final TransactionComps transactionComps,
        final EmployeeManagement employeeManagement, final Formatter<Money> moneyFormatter,
        final CurrencyCode currency) {
      super(res, compDiscountsCache);
      this.analytics = analytics;
      this.flow = flow;
      this.transaction = transaction;
      this.transactionComps = transactionComps;
      this.employeeManagement = employeeManagement;
      zeroAmount = moneyFormatter.format(new Money(0L, currency));
    }

    @Override protected void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);
      // The screen is recovered from the scope's key so its saved ticket fields are available to
      // the click handlers.
      screen = (TicketCompScreen) RegisterTreeKey.get(scope);
    }

    @Override public void onCancelClicked() {
      analytics.logAction(RegisterActionName.COMP_CART_CANCELED);
      flow.goBack();
    }

    @Override public void onPrimaryClicked() {
      // The subscription is disposed when the view detaches, so if the view goes away before the
      // employee lookup finishes, nothing on the transaction changes. A lookup that finds no
      // employee still completes, with an empty Optional, so the comp goes ahead without an
      // employee.
      Rx2Views.disposeOnDetach(getView(), () ->
          employeeManagement.oneEmployeeProtoByToken(screen.authorizedEmployeeToken)
              .map(Optional::of)
              .toSingle(Optional.empty())
              .subscribe(optional -> {
                // The edited name, note and group are applied before comping, so they are not lost
                // when the flow skips back past the ticket screens.
                transaction.setOpenTicketNameAndNote(screen.ticketName, screen.ticketNote);
                transaction.setPredefinedTicket(screen.lastSelectedGroup);
                analytics.logAction(RegisterActionName.COMP_CART_COMPED);
                // getValueOrNull passes null as the employee when the lookup found none.
                transactionComps.compAllItems(getCheckedReason(), optional.getValueOrNull());
                // Pops every screen up to and including the first TicketScreen, which also removes
                // the detail screen beneath this card.
                Flows.goBackPast(flow, TicketScreen.class);
              })
      );
    }

    @Override protected int getCancelButtonTextResourceId() {
      return com.squareup.orderentry.R.string.comp_ticket;
    }

    @Override protected int getPrimaryButtonTextResourceId() {
      return R.string.comp_initial;
    }

    @Override protected int getReasonHeaderTextResourceId() {
      return R.string.comp_reason;
    }

    @Override
    protected String getHelpText() {
      // Fills the zero_amount placeholder with the amount formatted in the constructor.
      return res.phrase(com.squareup.orderentry.R.string.comp_ticket_help_text)
          .put("zero_amount", zeroAmount)
          .format()
          .toString();
    }

    /**
     * Tells the shared void/comp presenter that the whole ticket is being comped, not a single
     * item.
     */
    @Override public boolean isCompingTicket() {
      return true;
    }
  }
}

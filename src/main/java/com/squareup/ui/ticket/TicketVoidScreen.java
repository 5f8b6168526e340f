/*
 * Defines a card screen that asks for a reason before voiding an open ticket, and the presenter
 * that performs the void. The screen holds the authorizing employee's token, the ticket name, the
 * note and the predefined ticket, and writes them to a parcel in the order CREATOR reads them
 * back. Module binds Presenter as the VoidCompPresenter for the shared void/comp layout. When the
 * presenter enters its scope, it takes this screen from the scope. On the primary button it looks
 * up the employee, copies the saved ticket details onto the transaction, voids with the checked
 * reason and leaves navigation to OpenTicketsRunner.
 */
package com.squareup.ui.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.RegisterViewName;
import com.squareup.compvoidcontroller.VoidController;
import com.squareup.configure.item.R;
import com.squareup.configure.item.VoidCompPresenter;
import com.squareup.configure.item.VoidCompView;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.protos.client.bills.Cart;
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
@WithComponent(TicketVoidScreen.Component.class)
public final class TicketVoidScreen extends InTicketScope implements LayoutScreen,
    TicketScreen {

  /**
   * Used in onPrimaryClicked to look up the employee passed to the void call; if the lookup finds
   * no employee for the token, the void still runs with a null employee.
   */
  private final String authorizedEmployeeToken;
  private final String ticketName;
  private final String ticketNote;
  private final Cart.FeatureDetails.OpenTicket.PredefinedTicket predefinedTicket;

  public TicketVoidScreen(
      String authorizedEmployeeToken,
      String ticketName,
      String ticketNote,
      Cart.FeatureDetails.OpenTicket.PredefinedTicket predefinedTicket) {
    this.authorizedEmployeeToken = authorizedEmployeeToken;
    this.ticketName = ticketName;
    this.ticketNote = ticketNote;
    this.predefinedTicket = predefinedTicket;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SELLER_FLOW_TICKET_VOID;
  }

  /**
   * The three strings are written first and the predefined ticket last, as a Serializable, which
   * is the order CREATOR reads them in; changing the order on one side only would shift the values
   * into the wrong fields.
   */
  @Override
  protected void doWriteToParcel(Parcel outParcel, int flags) {
    super.doWriteToParcel(outParcel, flags);
    outParcel.writeString(authorizedEmployeeToken);
    outParcel.writeString(ticketName);
    outParcel.writeString(ticketNote);
    outParcel.writeSerializable(predefinedTicket);
  }

  @Override public int screenLayout() {
    return R.layout.void_comp_view;
  }

  /**
   * Each read here must mirror one write in doWriteToParcel, in the same order and of the same
   * kind.
   */
  public static final Parcelable.Creator<TicketVoidScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          inParcel -> new TicketVoidScreen((String) inParcel.readString(),
              (String) inParcel.readString(),
              (String) inParcel.readString(),
              (Cart.FeatureDetails.OpenTicket.PredefinedTicket) inParcel.readSerializable()));

  @dagger.Module
  public abstract static class Module {
    /**
     * VoidCompView's component asks for a VoidCompPresenter, and this binding makes it receive
     * this screen's Presenter.
     */
    @Binds abstract VoidCompPresenter provideVoidCompPresenter(Presenter presenter);
  }

  @Subcomponent(modules = Module.class)
  public interface Component extends VoidCompView.Component { }

  public static class Presenter extends VoidCompPresenter<String> {

    private final Analytics analytics;
    private final Flow flow;
    private final Transaction transaction;
    private final VoidController voidController;
    private final OpenTicketsRunner openTicketsRunner;
    private final EmployeeManagement employeeManagement;

    /**
     * Set in onEnterScope; onPrimaryClicked reads the token and ticket details from it, so a click
     * before the scope is entered would find it null.
     */
    private TicketVoidScreen screen;

    @Inject
    public Presenter(Analytics analytics,
        Res res,
        Flow flow,
        Transaction transaction,
        VoidReasonsCache voidReasonsCache,
        VoidController voidController,
        OpenTicketsRunner openTicketsRunner,
        EmployeeManagement employeeManagement) {
      super(res, voidReasonsCache);
      this.analytics = analytics;
      this.flow = flow;
      this.transaction = transaction;
      this.voidController = voidController;
      this.openTicketsRunner = openTicketsRunner;
      this.employeeManagement = employeeManagement;
    }

    @Override
    protected void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);
      screen = (TicketVoidScreen) RegisterTreeKey.get(scope);
    }

    @Override
    public void onCancelClicked() {
      analytics.logAction(RegisterActionName.VOID_CART_CANCELED);
      flow.goBack();
    }

    @Override
    public void onPrimaryClicked() {
      // The work is registered through Rx2Views.disposeOnDetach with the view.
      // toSingle(Optional.empty()) turns a lookup that completes with no employee into an empty
      // Optional instead of an error, so the subscriber always gets a value.
      Rx2Views.disposeOnDetach(getView(),
          () -> employeeManagement.oneEmployeeProtoByToken(screen.authorizedEmployeeToken)
              .map(Optional::of)
              .toSingle(Optional.empty())
              .subscribe(authorizedEmployee -> {
                // The name, note and predefined ticket go onto the transaction before the void
                // call, so the void sees the values captured when this screen was built.
                transaction.setOpenTicketNameAndNote(screen.ticketName, screen.ticketNote);
                transaction.setPredefinedTicket(screen.predefinedTicket);
                voidController.voidTransactionTicket((String) getCheckedReason(),
                    authorizedEmployee.getValueOrNull());
                // Navigation happens inside the subscriber, only after voidTransactionTicket has
                // returned.
                openTicketsRunner.finishVoidTicketFromCartMenu(flow);
              }));
    }

    @Override protected int getPrimaryButtonTextResourceId() {
      return R.string.void_initial;
    }

    @Override
    protected int getCancelButtonTextResourceId() {
      // Unlike the other labels, this string comes from the orderentry resources rather than the
      // configure.item ones.
      return com.squareup.orderentry.R.string.void_ticket;
    }

    @Override protected int getReasonHeaderTextResourceId() {
      return R.string.void_uppercase_reason;
    }

    @Override public boolean isVoidingTicket() {
      return true;
    }
  }
}

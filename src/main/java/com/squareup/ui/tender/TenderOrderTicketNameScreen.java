/*
 * Defines the card-style screen on which the order ticket is named during tender, inside
 * TenderScope. It supplies the view layout and analytics name, and its Component injects
 * TenderOrderTicketNameView.
 */
package com.squareup.ui.tender;

import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.ui.WithComponent;
import com.squareup.ui.tender.legacy.R;

import dagger.Subcomponent;

/**
 * The screen where the user can choose a name for the current order ticket.
 */
@CardScreen
@WithComponent(TenderOrderTicketNameScreen.Component.class)
public final class TenderOrderTicketNameScreen extends InTenderScope
    implements LayoutScreen {
  /**
   * The screen has no fields, so the parcel creator ignores the parcel's contents and always
   * returns a new instance.
   */
  public static final Parcelable.Creator<TenderOrderTicketNameScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> new TenderOrderTicketNameScreen());

  TenderOrderTicketNameScreen() {
    // Always places the screen under the TenderScope singleton, so its component is created as a
    // child of TenderScope's component.
    super(TenderScope.INSTANCE);
  }

  @Override public int screenLayout() {
    return R.layout.tender_order_ticket_name_view;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.PAYMENT_FLOW_ENTER_TICKET_BEFORE;
  }

  /**
   * Exposed by TenderScope.Component as tenderOrderTicketName(); the view's constructor looks this
   * interface up in its context to inject itself.
   */
  @Subcomponent
  public interface Component {
    void inject(TenderOrderTicketNameView view);
  }
}

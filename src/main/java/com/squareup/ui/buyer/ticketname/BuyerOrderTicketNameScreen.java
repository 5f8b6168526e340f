/*
 * Describes the buyer-flow screen for entering an order ticket name: it names the layout and
 * analytics view, scopes itself under a BuyerScope, and saves that scope to a Parcel and restores
 * it through CREATOR.
 */
package com.squareup.ui.buyer.ticketname;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.ui.WithComponent;
import com.squareup.ui.buyer.BuyerScope;
import com.squareup.ui.buyer.PaymentExempt;
import com.squareup.ui.buyerflow.R;
import com.squareup.ui.main.InBuyerScope;

import dagger.Subcomponent;

@WithComponent(BuyerOrderTicketNameScreen.Component.class)
public final class BuyerOrderTicketNameScreen extends InBuyerScope implements LayoutScreen, PaymentExempt {

  /**
   * Reads back the single BuyerScope written by doWriteToParcel, so any value added to the parcel
   * must be written and read in the same order.
   */
  public static final Parcelable.Creator<BuyerOrderTicketNameScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> {
        BuyerScope buyerScope = parcel.readParcelable(BuyerScope.class.getClassLoader());
        return new BuyerOrderTicketNameScreen(buyerScope);
      });

  public BuyerOrderTicketNameScreen(BuyerScope buyerScope) {
    super(buyerScope);
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.PAYMENT_FLOW_ENTER_TICKET_AFTER_AUTH;
  }

  @Override protected void doWriteToParcel(Parcel outState, int flags) {
    super.doWriteToParcel(outState, flags);
    outState.writeParcelable(buyerPath, flags);
  }

  @Override public int screenLayout() {
    return R.layout.buyer_order_ticket_name_view;
  }

  /**
   * Gives BuyerOrderTicketNameView its presenter; the view calls inject from its constructor.
   */
  @Subcomponent
  public interface Component {
    void inject(BuyerOrderTicketNameView view);
  }
}

/*
 * Navigation key for the invoice-paid screen inside the buyer scope. It carries the unique key,
 * remaining balance, smart card reader id and last-payment flag that InvoicePaidPresenter reads on
 * entering scope. It also names the layout to inflate and declares the subcomponent that injects
 * InvoicePaidView.
 */
package com.squareup.ui.buyer.invoice;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.cardreader.CardReaderId;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.protos.common.Money;
import com.squareup.ui.WithComponent;
import com.squareup.ui.buyer.BuyerScope;
import com.squareup.ui.buyer.PaymentExempt;
import com.squareup.ui.buyerflow.R;
import com.squareup.ui.main.InBuyerScope;

import dagger.Subcomponent;

/**
 * Displays the result of a successful invoice payment.
 */
@WithComponent(InvoicePaidScreen.Component.class) public class InvoicePaidScreen extends InBuyerScope
    implements LayoutScreen, PaymentExempt {
  public final String uniqueKey;
  final Money remainingBalance;
  final CardReaderId smartCardReaderId;
  final boolean isLastPayment;

  /**
   * Used only by CREATOR. A screen rebuilt from a parcel has a null key, balance and reader id,
   * and isLastPayment set to false, since only buyerPath is written.
   */
  private InvoicePaidScreen(BuyerScope parent) {
    this(parent, null /* uniqueKey */, null /* remainingBalance */, null /* smartCardReaderId */,
        false /* isLastPayment */);
  }

  public InvoicePaidScreen(BuyerScope parent, String uniqueKey, Money remainingBalance,
      CardReaderId smartCardReaderId, boolean isLastPayment) {
    super(parent);
    this.uniqueKey = uniqueKey;
    this.remainingBalance = remainingBalance;
    this.smartCardReaderId = smartCardReaderId;
    this.isLastPayment = isLastPayment;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    // CREATOR reads back exactly this one parcelable, so any field added to the parcel must be
    // written here and read there in the same order.
    dest.writeParcelable(buyerPath, flags);
  }

  public static final Parcelable.Creator<InvoicePaidScreen> CREATOR = ContainerTreeKey.PathCreator.fromParcel(in -> {
    BuyerScope buyerScope = (BuyerScope) in.readParcelable(BuyerScope.class.getClassLoader());
    return new InvoicePaidScreen(buyerScope);
  });

  @Override public int screenLayout() {
    return R.layout.invoice_paid_view;
  }

  @Subcomponent
  public interface Component {
    void inject(InvoicePaidView view);
  }
}

/*
 * Defines the parcelable screen key for the invoice confirmation inside a buyer scope, naming its
 * layout and the Dagger subcomponent that injects the view.
 */
package com.squareup.ui.invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.ui.WithComponent;
import com.squareup.ui.buyer.BuyerScope;
import com.squareup.ui.buyer.InInvoiceSentSavedScreen;
import com.squareup.ui.buyerflow.R;
import com.squareup.ui.main.InBuyerScope;

import dagger.Subcomponent;

@WithComponent(InvoiceSentSavedScreen.Component.class)
public class InvoiceSentSavedScreen extends InBuyerScope implements LayoutScreen,
    InInvoiceSentSavedScreen {

  /**
   * Rebuilds the screen from a parcel by reading back the BuyerScope written in doWriteToParcel.
   */
  public static final Parcelable.Creator<InvoiceSentSavedScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          in -> {
            BuyerScope buyerPath = in.readParcelable(BuyerScope.class.getClassLoader());
            return new InvoiceSentSavedScreen(buyerPath);
          });

  public InvoiceSentSavedScreen(BuyerScope buyerPath) {
    super(buyerPath);
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    // buyerPath is written here and is the only value the CREATOR reads back, so the two must stay
    // in step.
    dest.writeParcelable(buyerPath, flags);
  }

  @Override public int screenLayout() {
    return R.layout.invoice_sent_save_view;
  }

  /**
   * The view's constructor looks up this subcomponent from its context to get its presenter
   * injected.
   */
  @Subcomponent
  public interface Component {
    void inject(InvoiceSentSavedView view);
  }
}

/*
 * Describes the invoice list screen as a single navigation key inside the invoices applet scope:
 * its layout, its place in the container, its analytics name and a Dagger subcomponent that
 * injects the history view, the filter drop-down view and the service helper.
 */
package com.squareup.invoices.ui;

import android.content.Context;
import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.dagger.SingleIn;
import com.squareup.invoices.ClientInvoiceServiceHelper;
import com.squareup.invoices.applet.impl.R;
import com.squareup.ui.WithComponent;

import dagger.Subcomponent;

@WithComponent(InvoiceHistoryScreen.Component.class)
public final class InvoiceHistoryScreen extends InInvoicesAppletScope
    implements LayoutScreen, HasSpot {
  /**
   * The one instance of this screen; the private constructor stops any other from being made.
   */
  public static final InvoiceHistoryScreen INSTANCE = new InvoiceHistoryScreen();
  /**
   * Restoring from a Parcel hands back INSTANCE instead of building a new object.
   */
  public static final Parcelable.Creator<InvoiceHistoryScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  @Override
  public int screenLayout() {
    return R.layout.invoices_applet_invoice_history_view;
  }

  @Override
  public Spot getSpot(Context context) {
    // Spots.HERE is returned for every context.
    return Spots.HERE;
  }

  @Override
  public RegisterViewName getAnalyticsName() {
    return RegisterViewName.INVOICES_LIST;
  }

  private InvoiceHistoryScreen() {}

  /**
   * Objects bound with this scope are shared by everything this subcomponent injects.
   */
  @SingleIn(InvoiceHistoryScreen.class)
  @Subcomponent
  public interface Component {
    void inject(InvoiceHistoryView view);

    void inject(InvoiceFilterDropDownView view);

    void inject(ClientInvoiceServiceHelper helper);
  }
}

/*
 * Card screen in the CRM scope that inflates the customer invoice layout. It takes its coordinator
 * from the CustomerProfileComponent found through the card view. It writes its CrmScope to a
 * parcel, and CREATOR reads that scope back to rebuild the screen. Runner is the contract the
 * coordinator uses to page invoices, report loading and navigate.
 */
package com.squareup.ui.crm.cards;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.coordinators.Coordinator;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.crmviewcustomer.R;
import com.squareup.dagger.Components;
import com.squareup.datafetch.AbstractLoader;
import com.squareup.protos.client.invoice.InvoiceDisplayDetails;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.util.Optional;

import io.reactivex.Observable;

@CardScreen public class CustomerInvoiceScreen extends InCrmScope implements CoordinatorProvider, LayoutScreen {
  @SuppressWarnings("unused")
  public static final Parcelable.Creator<CustomerInvoiceScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> {
        // Reads the scope that doWriteToParcel writes, so the two must stay in the same order.
        final CrmScope crmScope = parcel.readParcelable(CrmScope.class.getClassLoader());
        return new CustomerInvoiceScreen(crmScope);
      });

  public CustomerInvoiceScreen(CrmScope crmPath) {
    super(crmPath);
  }

  @Override public int screenLayout() {
    return R.layout.crm_customer_invoice_view;
  }

  @Override public Coordinator provideCoordinator(View coordinatorCardView) {
    return Components.component(coordinatorCardView, CrmScope.CustomerProfileComponent.class)
        .customerInvoiceCoordinator();
  }

  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeParcelable(crmPath, flags);
  }

  public interface Runner {
    /**
     * The coordinator calls this with its next-page size whenever a near-end trigger fires.
     */
    void loadMoreInvoices(Integer nextPageSize);
    /**
     * Each result carries the loaded pages as lists and a flag that tells whether more pages can
     * be requested.
     */
    Observable<AbstractLoader.LoaderState.Results<String, InvoiceDisplayDetails>> invoiceResults();
    /**
     * A present value means a load is running, and the coordinator uses it only to show the
     * progress bar.
     */
    Observable<Optional<AbstractLoader.LoaderState.Progress<String>>> loadingInvoices();

    void closeCustomerInvoiceScreen();
    void showInvoiceReadOnlyScreen(InvoiceDisplayDetails invoiceDisplayDetails);
  }
}

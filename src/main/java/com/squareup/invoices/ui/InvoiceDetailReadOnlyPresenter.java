/*
 * Drives a read-only invoice detail card. When its scope is entered, it reads the invoice id from
 * the screen key and tells the CrmInvoiceListRunner which invoice is current. When the view loads,
 * it subscribes to the runner's display details and, for each emission that matches the id,
 * refreshes the list state, action bar, template sections, detail sections and cart items. The up
 * button clears the current invoice before going back, and the primary button hands off to the
 * invoices applet to show the full invoice. onEnterScope must run before onLoad, because the
 * onLoad filter reads screen.
 */
package com.squareup.invoices.ui;

import android.os.Bundle;

import com.squareup.common.invoices.R;
import com.squareup.invoices.InvoiceCountryFeatureSupport;
import com.squareup.invoices.ListState;
import com.squareup.invoicesappletapi.InvoicesAppletRunner;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.client.invoice.Invoice;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.text.MediumForm;
import com.squareup.text.MediumFormNoYear;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.ui.cart.CartEntryViewsFactory;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Clock;
import com.squareup.util.OptionalExtensionsKt;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2Views;

import flow.Flow;

import java.text.DateFormat;

import javax.inject.Inject;

import mortar.MortarScope;

public class InvoiceDetailReadOnlyPresenter
    extends AbstractInvoiceDetailPresenter<InvoiceDetailReadOnlyView> {

  CrmInvoiceListRunner scopeRunner;
  InvoicesAppletRunner appletRunner;
  /**
   * Set in onEnterScope and read by the filter in onLoad; it is null until the scope has been
   * entered.
   */
  InvoiceDetailReadOnlyScreen screen;

  @Inject InvoiceDetailReadOnlyPresenter(CartEntryViewsFactory cartEntryViewsFactory,
      CrmInvoiceListRunner crmInvoiceListRunner,
      Res res,
      Flow flow,
      @MediumForm DateFormat dateWithYearFormat,
      @MediumFormNoYear DateFormat dateWithoutYearFormat,
      Formatter<Money> moneyFormatter,
      Clock clock,
      Features features,
      InvoicesAppletRunner appletRunner,
      PhoneNumberHelper phoneNumberHelper,
      MerchantCountryCodeProvider merchantCountryCodeProvider,
      InvoiceCountryFeatureSupport invoiceCountryFeatureSupport) {
    super(cartEntryViewsFactory,
        res,
        flow,
        dateWithYearFormat,
        dateWithoutYearFormat,
        moneyFormatter,
        clock,
        features,
        phoneNumberHelper,
        merchantCountryCodeProvider,
        invoiceCountryFeatureSupport);

    scopeRunner = crmInvoiceListRunner;
    this.appletRunner = appletRunner;
  }

  @Override protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);
    // The key found for this scope is cast to the read-only screen, so this presenter only works
    // under that screen; any other key type throws ClassCastException.
    screen = (InvoiceDetailReadOnlyScreen) RegisterTreeKey.get(scope);

    scopeRunner.setCurrentInvoiceId(screen.getInvoiceId());
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    InvoiceDetailReadOnlyView view = getView();
    // The subscription is disposed when this view detaches, so an old view stops receiving updates
    // once a new one loads. The filter drops details for any other invoice, for example a late
    // emission for the previously viewed id.
    Rx2Views.disposeOnDetach(view, () -> scopeRunner.getCurrentInvoiceDisplayDetails()
        .compose(OptionalExtensionsKt.mapIfPresentObservable())
        .filter(displayDetails -> displayDetails.invoice.id_pair.server_id.equals(screen.getInvoiceId()))
        .subscribe(InvoiceDisplayDetails -> {
          view.changeListState(ListState.SHOW_INVOICES);

          updateActionBar(InvoiceDisplayDetails.invoice,
              InvoiceDisplayDetails.invoice.id_pair.server_id);
          updateSharedInvoiceTemplateSections(InvoiceDisplayDetails.invoice);
          updateInvoiceDisplayDetailsSections(InvoiceDisplayDetails);
          populateItems(InvoiceDisplayDetails.invoice.cart);
        })
    );
  }

  private void updateActionBar(Invoice invoice, String id) {
    MarinActionBar.Config.Builder builder = createActionBarConfigForInvoice(invoice);
    builder.showUpButton(() -> {
      scopeRunner.clearCurrentInvoice();
      flow.goBack();
    }).setPrimaryButtonText(res.getString(R.string.invoice_detail_show_full_invoice))
        .showPrimaryButton(() -> {
          scopeRunner.onViewFullInvoice();

          appletRunner.viewFullInvoiceDetail(id);
        });
    getView().setActionBarConfig(builder.build());
  }
}

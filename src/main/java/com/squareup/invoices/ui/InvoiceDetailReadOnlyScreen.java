/*
 * Navigation key for the read-only invoice detail card. It carries the invoice id and the key of
 * the screen it was opened from, builds its name from the id, and writes both values to a Parcel
 * and restores them through CREATOR. It also declares the layout and the Dagger subcomponent that
 * injects its view.
 */
package com.squareup.invoices.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.invoices.detail.legacy.impl.R;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;

import dagger.Subcomponent;

@CardScreen
@WithComponent(InvoiceDetailReadOnlyScreen.Component.class)
public class InvoiceDetailReadOnlyScreen extends RegisterTreeKey implements LayoutScreen {

  private final RegisterTreeKey parentKey;
  private final String invoiceId;

  @Override public String getName() {
    // Appending the id gives screens for different invoices different names, for example the base
    // name followed by "-A" for invoice A and "-B" for invoice B.
    return super.getName() + "-" + invoiceId;
  }

  @Override public RegisterTreeKey getParentKey() {
    return parentKey;
  }

  public InvoiceDetailReadOnlyScreen(String invoiceId, RegisterTreeKey parentKey) {
    this.parentKey = parentKey;
    this.invoiceId = invoiceId;
  }

  String getInvoiceId() {
    return invoiceId;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    // The id is written first and the parent key second, and CREATOR reads them in the same order;
    // changing only one side breaks restoring the screen.
    dest.writeString(invoiceId);
    dest.writeParcelable(parentKey, flags);
  }

  @SuppressWarnings("unused") public static final Parcelable.Creator<InvoiceDetailReadOnlyScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(source -> {
        String invoiceId = source.readString();
        RegisterTreeKey parentKey =
            (RegisterTreeKey) source.readParcelable(RegisterTreeKey.class.getClassLoader());
        return new InvoiceDetailReadOnlyScreen(invoiceId, parentKey);
      });

  @Override public int screenLayout() {
    return R.layout.invoice_read_only_detail_view;
  }

  public interface ParentComponent {
    Component invoiceDetailReadOnlyScreen();
  }

  @Subcomponent
  public interface Component {
    void inject(InvoiceDetailReadOnlyView invoiceDetailReadOnlyView);
  }
}

/*
 * A navigation key nested under the invoices applet scope and bound to its own empty component
 * through the annotation. The private constructor leaves INSTANCE as the only instance, and
 * CREATOR is built from that instance for parcelling.
 */
package com.squareup.invoices.ui;

import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.ui.WithComponent;

@WithComponent(InvoiceBillHistoryScope.Component.class)
public class InvoiceBillHistoryScope extends InInvoicesAppletScope {
  public interface Component { }

  public static final InvoiceBillHistoryScope INSTANCE = new InvoiceBillHistoryScope();
  public static final Parcelable.Creator<InvoiceBillHistoryScope> CREATOR
          = ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private InvoiceBillHistoryScope() { }
}

package com.squareup.invoices.ui;

import com.squareup.ui.main.RegisterTreeKey;

/**
 * Base for keys nested directly in {@link InvoicesAppletScope}.
 */
public abstract class InInvoicesAppletScope extends RegisterTreeKey {
  /**
   * Final, so every subclass stays a direct child of the applet scope.
   */
  @Override public final RegisterTreeKey getParentKey() {
    return InvoicesAppletScope.INSTANCE;
  }
}

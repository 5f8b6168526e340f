package com.squareup.ui.crm.applet;

import com.squareup.ui.main.RegisterTreeKey;

/**
 * Use this for any screen that should be reachable only from the customers applet.
 */
public abstract class InCustomersAppletScope extends RegisterTreeKey {
  /**
   * Final, so no subclass can re-parent itself. Every such screen always nests under the one
   * CustomersAppletScope instance.
   */
  @Override public final Object getParentKey() {
    return CustomersAppletScope.INSTANCE;
  }
}

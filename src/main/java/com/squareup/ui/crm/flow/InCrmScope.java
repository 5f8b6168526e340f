package com.squareup.ui.crm.flow;

import com.squareup.ui.main.RegisterTreeKey;

/**
 * A screen of the customer flows, nested under the CRM path it was opened in (a {@link CrmScope}
 * or another screen's path). Subclasses write {@link #crmPath} to their parcel and read it back in
 * their CREATOR.
 */
public abstract class InCrmScope extends RegisterTreeKey {
  public final RegisterTreeKey crmPath;

  protected InCrmScope(RegisterTreeKey crmPath) {
    this.crmPath = crmPath;
  }

  @Override public Object getParentKey() {
    return crmPath;
  }
}

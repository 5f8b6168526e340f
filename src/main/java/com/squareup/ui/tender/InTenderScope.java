package com.squareup.ui.tender;

import com.squareup.ui.main.RegisterTreeKey;

/**
 * A screen of the tender flow, nested under the tender key it was opened in (usually
 * {@link TenderScope#INSTANCE}). Subclasses write {@link #getParentKey()} to their parcel and read
 * it back in their CREATOR.
 */
public abstract class InTenderScope extends RegisterTreeKey {
  public final TenderScopeTreeKey tenderPath;

  protected InTenderScope(TenderScopeTreeKey tenderPath) {
    this.tenderPath = tenderPath;
  }

  @Override public RegisterTreeKey getParentKey() {
    return tenderPath.getRegisterTreeKey();
  }
}

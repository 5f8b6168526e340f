/*
 * Base for screen keys whose parent in the key tree is the singleton LoyaltySettingsScope.
 */
package com.squareup.loyaltysettings;

import com.squareup.ui.main.RegisterTreeKey;

public abstract class InLoyaltySettingsScope extends RegisterTreeKey {

  @Override
  public final Object getParentKey() {
    return LoyaltySettingsScope.INSTANCE;
  }
}

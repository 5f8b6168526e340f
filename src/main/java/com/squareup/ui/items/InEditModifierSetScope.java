/*
 * Base key for screens nested inside the editing of one modifier set. The constructor builds an
 * EditModifierSetScope for the given id once, and getParentKey always returns that same object.
 */
package com.squareup.ui.items;

import com.squareup.ui.main.RegisterTreeKey;

public abstract class InEditModifierSetScope extends RegisterTreeKey {
  public final String modifierSetId;
  private final EditModifierSetScope parent;

  protected InEditModifierSetScope(String modifierSetId) {
    this.modifierSetId = modifierSetId;
    parent = new EditModifierSetScope(modifierSetId);
  }

  @Override public final Object getParentKey() {
    return parent;
  }
}

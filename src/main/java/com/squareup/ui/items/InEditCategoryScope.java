/*
 * Base key for screens nested inside the editing of one category. The constructor builds an
 * EditCategoryScope for the given id once, and getParentKey returns that same object every time.
 */
package com.squareup.ui.items;

import com.squareup.ui.main.RegisterTreeKey;

public abstract class InEditCategoryScope extends RegisterTreeKey {
  public final String categoryId;
  private final EditCategoryScope parent;

  protected InEditCategoryScope(String categoryId) {
    this.categoryId = categoryId;
    parent = new EditCategoryScope(categoryId);
  }

  @Override public final Object getParentKey() {
    return parent;
  }
}

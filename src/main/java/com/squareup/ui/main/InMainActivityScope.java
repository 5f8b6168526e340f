package com.squareup.ui.main;

/** A {@link RegisterTreeKey} below {@link MainActivityScope}. */
public abstract class InMainActivityScope extends RegisterTreeKey {
  @Override public Object getParentKey() {
    return MainActivityScope.INSTANCE;
  }
}

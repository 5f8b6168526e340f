package com.squareup.ui.activity;

import com.squareup.ui.main.RegisterTreeKey;

/**
 * Base for keys nested directly in {@link ActivityAppletScope}.
 */
public abstract class InActivityAppletScope extends RegisterTreeKey {
  /**
   * Final, so every subclass stays a direct child of the applet scope.
   */
  @Override public final RegisterTreeKey getParentKey() {
    return ActivityAppletScope.INSTANCE;
  }
}

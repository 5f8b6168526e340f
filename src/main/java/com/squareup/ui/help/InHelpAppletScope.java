package com.squareup.ui.help;

import com.squareup.ui.main.RegisterTreeKey;

/** A {@link RegisterTreeKey} below {@link HelpAppletScope}. */
public abstract class InHelpAppletScope extends RegisterTreeKey {
  @Override public Object getParentKey() {
    return HelpAppletScope.INSTANCE;
  }
}

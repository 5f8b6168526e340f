package com.squareup.configure.item;

import com.squareup.ui.main.RegisterTreeKey;

/**
 * Base for the keys shown inside a {@link ConfigureItemScope}; returns that scope as the parent
 * key. Subclasses parcel the scope themselves, after {@code super.doWriteToParcel}.
 */
public abstract class InConfigureItemScope extends RegisterTreeKey {
  public final ConfigureItemScope configureItemPath;

  protected InConfigureItemScope(ConfigureItemScope configureItemPath) {
    this.configureItemPath = configureItemPath;
  }

  @Override public final ConfigureItemScope getParentKey() {
    return configureItemPath;
  }
}

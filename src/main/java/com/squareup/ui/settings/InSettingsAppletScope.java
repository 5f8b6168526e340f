package com.squareup.ui.settings;

import android.content.Context;

import com.squareup.container.ContainerTreeKey;
import com.squareup.ui.main.RegisterTreeKey;

import mortar.MortarScope;

/** A {@link RegisterTreeKey} below {@link SettingsAppletScope}. */
public abstract class InSettingsAppletScope extends RegisterTreeKey {
  /** The key of the scope of {@code context}. */
  public static InSettingsAppletScope get(Context context) {
    return ContainerTreeKey.get(MortarScope.getScope(context));
  }

  @Override public Object getParentKey() {
    return SettingsAppletScope.INSTANCE;
  }
}

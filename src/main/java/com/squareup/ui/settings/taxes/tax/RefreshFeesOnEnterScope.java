/*
 * Each time its scope is entered, asks FeesEditor to read and passes sidebarRefresher.refresh as
 * the callback for that read.
 */
package com.squareup.ui.settings.taxes.tax;

import com.squareup.settings.server.FeesEditor;
import com.squareup.ui.settings.SidebarRefresher;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

/**
 * Reads {@link com.squareup.settings.server.FeesEditor} whenever the scope is entered, then
 * refreshes the sidebar.
 */
public class RefreshFeesOnEnterScope implements Scoped {
  private final FeesEditor feesEditor;
  private final SidebarRefresher sidebarRefresher;

  @Inject public RefreshFeesOnEnterScope(FeesEditor feesEditor,
      SidebarRefresher sidebarRefresher) {
    this.feesEditor = feesEditor;
    this.sidebarRefresher = sidebarRefresher;
  }

  @Override public void onEnterScope(MortarScope scope) {
    // Nothing is subscribed or held here, so onExitScope has nothing to undo and every new entry
    // starts another read.
    feesEditor.read(sidebarRefresher::refresh);
  }

  @Override public void onExitScope() { }
}

/*
 * A Dagger Factory for RefreshFeesOnEnterScope: get pulls a FeesEditor and a SidebarRefresher from
 * their providers on each call and builds a new instance with them. create only stores the two
 * providers, and newInstance builds from values already in hand. No instance is cached here, so
 * two get calls give two separate objects.
 */
package com.squareup.ui.settings.taxes.tax;

import com.squareup.settings.server.FeesEditor;
import com.squareup.ui.settings.SidebarRefresher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshFeesOnEnterScope_Factory implements Factory<RefreshFeesOnEnterScope> {
  private final Provider<FeesEditor> feesEditorProvider;

  private final Provider<SidebarRefresher> sidebarRefresherProvider;

  public RefreshFeesOnEnterScope_Factory(
      Provider<FeesEditor> feesEditorProvider,
      Provider<SidebarRefresher> sidebarRefresherProvider) {
    this.feesEditorProvider = feesEditorProvider;
    this.sidebarRefresherProvider = sidebarRefresherProvider;
  }

  @Override
  public RefreshFeesOnEnterScope get() {
    // Arguments go in constructor order, the editor before the refresher.
    return newInstance(feesEditorProvider.get(), sidebarRefresherProvider.get());
  }

  public static RefreshFeesOnEnterScope_Factory create(
      Provider<FeesEditor> feesEditorProvider,
      Provider<SidebarRefresher> sidebarRefresherProvider) {
    return new RefreshFeesOnEnterScope_Factory(feesEditorProvider, sidebarRefresherProvider);
  }

  public static RefreshFeesOnEnterScope newInstance(FeesEditor feesEditor,
      SidebarRefresher sidebarRefresher) {
    return new RefreshFeesOnEnterScope(feesEditor, sidebarRefresher);
  }
}

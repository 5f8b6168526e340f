/*
 * Dagger members injector for AppletSectionsListView. On every injectMembers call it takes a
 * presenter from the provider and assigns it through injectPresenter to the view's package-visible
 * field.
 */
package com.squareup.applet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppletSectionsListView_MembersInjector
    implements MembersInjector<AppletSectionsListView> {
  private final Provider<AppletSectionsListPresenter> presenterProvider;

  public AppletSectionsListView_MembersInjector(Provider<AppletSectionsListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AppletSectionsListView> create(Provider<AppletSectionsListPresenter> presenterProvider) {
    return new AppletSectionsListView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AppletSectionsListView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AppletSectionsListView instance,
      AppletSectionsListPresenter presenter) {
    // Writes the field directly, so the field must stay non-private.
    instance.presenter = presenter;
  }
}

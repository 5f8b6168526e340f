/*
 * Supplies CropCustomDesignSettingsCoordinator to Dagger from a runner provider and a Picasso
 * provider. get() reads both providers on every call and builds a new coordinator through
 * newInstance. create stores the providers without resolving them, so the dependencies are looked
 * up only when get() runs.
 */
package com.squareup.ui.settings.giftcards;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CropCustomDesignSettingsCoordinator_Factory implements Factory<CropCustomDesignSettingsCoordinator> {
  private final Provider<CropCustomDesignSettingsScreen.Runner> runnerProvider;

  private final Provider<Picasso> picassoProvider;

  public CropCustomDesignSettingsCoordinator_Factory(
      Provider<CropCustomDesignSettingsScreen.Runner> runnerProvider,
      Provider<Picasso> picassoProvider) {
    this.runnerProvider = runnerProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public CropCustomDesignSettingsCoordinator get() {
    // Providers are read in constructor-argument order, runner first and then Picasso.
    return newInstance(runnerProvider.get(), picassoProvider.get());
  }

  public static CropCustomDesignSettingsCoordinator_Factory create(
      Provider<CropCustomDesignSettingsScreen.Runner> runnerProvider,
      Provider<Picasso> picassoProvider) {
    return new CropCustomDesignSettingsCoordinator_Factory(runnerProvider, picassoProvider);
  }

  public static CropCustomDesignSettingsCoordinator newInstance(
      CropCustomDesignSettingsScreen.Runner runner, Picasso picasso) {
    return new CropCustomDesignSettingsCoordinator(runner, picasso);
  }
}

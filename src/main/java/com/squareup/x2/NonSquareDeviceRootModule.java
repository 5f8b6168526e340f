package com.squareup.x2;

import dagger.Module;
import dagger.Provides;

/** The app-wide bindings of a phone or tablet that is not the maker's own seller hardware. */
@Module
public abstract class NonSquareDeviceRootModule {
  /** No buyer-facing display to drive. */
  @Provides static MaybeX2SellerScreenRunner provideMaybeX2SellerScreenRunner() {
    return new MaybeX2SellerScreenRunner.NoOpForProd();
  }

  @Provides static X2SaveCustomerLifecycle provideX2SaveCustomerLifecycle(
      MaybeX2SellerScreenRunner runner) {
    return runner;
  }
}

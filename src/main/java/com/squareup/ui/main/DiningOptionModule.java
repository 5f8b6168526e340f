package com.squareup.ui.main;

import com.squareup.jailkeeper.services.JailKeeperService;
import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoSet;

/** The dining options load with the other services the app waits for before it opens. */
@Module
public abstract class DiningOptionModule {
  @Binds @IntoSet abstract JailKeeperService bindDiningOptionJailKeeperService(
      DiningOptionJailKeeperService jailKeeperService);
}

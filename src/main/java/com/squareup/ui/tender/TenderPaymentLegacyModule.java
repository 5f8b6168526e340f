package com.squareup.ui.tender;

import com.squareup.dagger.ActivityScope;
import com.squareup.dagger.ForScope;
import com.squareup.dagger.SingleIn;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import mortar.Scoped;

/**
 * One tender starter for the activity. It joins the activity scope's Scoped set, so it listens to
 * the checkout flow's events while the activity lives.
 */
@Module
public abstract class TenderPaymentLegacyModule {
  @SingleIn(ActivityScope.class)
  @Binds abstract TenderStarter bindTenderStarter(RealTenderStarter starter);

  @ForScope(ActivityScope.class)
  @Provides @IntoSet static Scoped provideTenderStarterAsScoped(TenderStarter starter) {
    return (RealTenderStarter) starter;
  }
}

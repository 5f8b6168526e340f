/*
 * Builds R12Tutorial objects from providers of Features, Analytics, an R12ForceableContentLauncher
 * and Res. get resolves three of these right away but hands over the launcher as a Lazy, so
 * building the tutorial does not build the launcher. create only stores the four providers, and
 * newInstance takes ready values plus a Lazy.
 */
package com.squareup.help.tutorials.content;

import com.squareup.analytics.Analytics;
import com.squareup.settings.server.Features;
import com.squareup.ui.main.R12ForceableContentLauncher;
import com.squareup.util.Res;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class R12Tutorial_Factory implements Factory<R12Tutorial> {
  private final Provider<Features> featuresProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<R12ForceableContentLauncher> r12TutorialLauncherProvider;

  private final Provider<Res> resProvider;

  public R12Tutorial_Factory(
      Provider<Features> featuresProvider,
      Provider<Analytics> analyticsProvider,
      Provider<R12ForceableContentLauncher> r12TutorialLauncherProvider,
      Provider<Res> resProvider
  ) {
    this.featuresProvider = featuresProvider;
    this.analyticsProvider = analyticsProvider;
    this.r12TutorialLauncherProvider = r12TutorialLauncherProvider;
    this.resProvider = resProvider;
  }

  @Override
  public R12Tutorial get() {
    // DoubleCheck.lazy puts off getting the launcher until the tutorial first calls get on the
    // Lazy, and then returns that same instance. Each call here makes a new Lazy, so the stored
    // launcher belongs to one tutorial and is not shared between tutorials.
    return newInstance(featuresProvider.get(), analyticsProvider.get(),
        DoubleCheck.lazy(r12TutorialLauncherProvider), resProvider.get());
  }

  public static R12Tutorial_Factory create(
      Provider<Features> featuresProvider,
      Provider<Analytics> analyticsProvider,
      Provider<R12ForceableContentLauncher> r12TutorialLauncherProvider,
      Provider<Res> resProvider
  ) {
    return new R12Tutorial_Factory(featuresProvider, analyticsProvider, r12TutorialLauncherProvider,
        resProvider);
  }

  public static R12Tutorial newInstance(Features features, Analytics analytics,
      Lazy<R12ForceableContentLauncher> r12TutorialLauncherLazy, Res res) {
    return new R12Tutorial(features, analytics, r12TutorialLauncherLazy, res);
  }
}

/*
 * Supplies R6Tutorial objects. Features and Res are resolved at once, while the
 * R6ForceableContentLauncher provider is wrapped in a Lazy, so the launcher is obtained only when
 * the tutorial asks for it.
 */
package com.squareup.help.tutorials.content;

import com.squareup.settings.server.Features;
import com.squareup.ui.main.R6ForceableContentLauncher;
import com.squareup.util.Res;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class R6Tutorial_Factory implements Factory<R6Tutorial> {
  private final Provider<Features> featuresProvider;

  private final Provider<R6ForceableContentLauncher> r6TutorialLauncherProvider;

  private final Provider<Res> resProvider;

  public R6Tutorial_Factory(
      Provider<Features> featuresProvider,
      Provider<R6ForceableContentLauncher> r6TutorialLauncherProvider,
      Provider<Res> resProvider
  ) {
    this.featuresProvider = featuresProvider;
    this.r6TutorialLauncherProvider = r6TutorialLauncherProvider;
    this.resProvider = resProvider;
  }

  @Override
  public R6Tutorial get() {
    // A new Lazy is created on each call. Within one tutorial the launcher is fetched at most once
    // and then reused, but two tutorials from this factory each fetch their own.
    return newInstance(featuresProvider.get(), DoubleCheck.lazy(r6TutorialLauncherProvider),
        resProvider.get());
  }

  public static R6Tutorial_Factory create(
      Provider<Features> featuresProvider,
      Provider<R6ForceableContentLauncher> r6TutorialLauncherProvider,
      Provider<Res> resProvider
  ) {
    return new R6Tutorial_Factory(featuresProvider, r6TutorialLauncherProvider, resProvider);
  }

  /**
   * Takes a Lazy that is already wrapped, so a caller outside injection must supply its own
   * deferred launcher.
   */
  public static R6Tutorial newInstance(Features features,
      Lazy<R6ForceableContentLauncher> r6TutorialLauncherLazy, Res res) {
    return new R6Tutorial(features, r6TutorialLauncherLazy, res);
  }
}

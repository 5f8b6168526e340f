/*
 * Supplies SingleImagePicassoFactory objects to dependency injection. It holds eight providers,
 * one per constructor parameter. Each get reads all of them in constructor order and builds a new
 * factory through newInstance, while create and the public constructor are two ways to assemble
 * the same set of providers.
 */
package com.squareup.merchantimages;

import android.app.Application;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.picasso.Cache;
import com.squareup.picasso.pollexor.EnsureThumborRequestTransformer;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class SingleImagePicassoFactory_Factory implements Factory<SingleImagePicassoFactory> {
  private final Provider<Application> contextProvider;

  private final Provider<Cache> memoryCacheProvider;

  /**
   * Should yield the root cache directory. The constructor adds the merchant-images folder itself,
   * so a directory that already includes it would nest it twice.
   */
  private final Provider<File> cacheDirProvider;

  private final Provider<RxSharedPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * Typed as EnsureThumborRequestTransformer to match the constructor, which then stores it only
   * as a plain Picasso.RequestTransformer.
   */
  private final Provider<EnsureThumborRequestTransformer> requestTransformerProvider;

  /**
   * Chooses the downloader implementation, such as OkHttp3DownloaderFactory.
   */
  private final Provider<SingleImagePicassoFactory.DownloaderFactory> downloaderFactoryProvider;

  public SingleImagePicassoFactory_Factory(Provider<Application> contextProvider,
      Provider<Cache> memoryCacheProvider, Provider<File> cacheDirProvider,
      Provider<RxSharedPreferences> preferencesProvider, Provider<Gson> gsonProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<EnsureThumborRequestTransformer> requestTransformerProvider,
      Provider<SingleImagePicassoFactory.DownloaderFactory> downloaderFactoryProvider) {
    this.contextProvider = contextProvider;
    this.memoryCacheProvider = memoryCacheProvider;
    this.cacheDirProvider = cacheDirProvider;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.requestTransformerProvider = requestTransformerProvider;
    this.downloaderFactoryProvider = downloaderFactoryProvider;
  }

  @Override
  public SingleImagePicassoFactory get() {
    // Every parameter has a distinct type, so a reordered argument list fails to compile rather
    // than wiring dependencies into the wrong slots.
    return newInstance(contextProvider.get(), memoryCacheProvider.get(), cacheDirProvider.get(), preferencesProvider.get(), gsonProvider.get(), connectivityMonitorProvider.get(), requestTransformerProvider.get(), downloaderFactoryProvider.get());
  }

  /**
   * Static shortcut for the constructor, taking the providers in the same order.
   */
  public static SingleImagePicassoFactory_Factory create(
      Provider<Application> contextProvider, Provider<Cache> memoryCacheProvider,
      Provider<File> cacheDirProvider, Provider<RxSharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<EnsureThumborRequestTransformer> requestTransformerProvider,
      Provider<SingleImagePicassoFactory.DownloaderFactory> downloaderFactoryProvider) {
    return new SingleImagePicassoFactory_Factory(contextProvider, memoryCacheProvider, cacheDirProvider, preferencesProvider, gsonProvider, connectivityMonitorProvider, requestTransformerProvider, downloaderFactoryProvider);
  }

  /**
   * Builds one factory from ready values without any providers; the same root cache-directory rule
   * applies here.
   */
  public static SingleImagePicassoFactory newInstance(Application context, Cache memoryCache,
      File cacheDir, RxSharedPreferences rxPreferences,
      Gson gson, ConnectivityMonitor connectivityMonitor,
      EnsureThumborRequestTransformer requestTransformer,
      SingleImagePicassoFactory.DownloaderFactory downloaderFactory) {
    return new SingleImagePicassoFactory(context, memoryCache, cacheDir, rxPreferences, gson, connectivityMonitor, requestTransformer, downloaderFactory);
  }
}

package com.squareup

import android.app.Application
import com.jakewharton.picasso.OkHttp3Downloader
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.http.UnauthenticatedClient
import com.squareup.picasso.Cache
import com.squareup.picasso.Picasso
import com.squareup.picasso.pollexor.EnsureThumborRequestTransformer
import com.squareup.ui.main.NoThumbor
import dagger.Module
import dagger.Provides
import java.io.File
import okhttp3.OkHttpClient
import com.squareup.util.Cache as CacheDir

/**
 * The app's image loaders: both share the memory cache and a disk cache under the cache
 * directory; the plain one sends its requests through Thumbor, the [NoThumbor] one loads them as
 * they are.
 */
@Module
object PicassoModule {
  private const val DISK_CACHE_SIZE = 50L * 1024 * 1024

  @Provides @SingleIn(AppScope::class)
  fun providePicasso(
    application: Application,
    memoryCache: Cache,
    @CacheDir cacheDir: File,
    @UnauthenticatedClient client: OkHttpClient,
    transformer: EnsureThumborRequestTransformer
  ): Picasso = builder(application, memoryCache, cacheDir, client)
    .requestTransformer(transformer)
    .build()

  @Provides @SingleIn(AppScope::class) @NoThumbor
  fun provideNoThumborPicasso(
    application: Application,
    memoryCache: Cache,
    @CacheDir cacheDir: File,
    @UnauthenticatedClient client: OkHttpClient
  ): Picasso = builder(application, memoryCache, cacheDir, client).build()

  private fun builder(
    application: Application,
    memoryCache: Cache,
    cacheDir: File,
    client: OkHttpClient
  ): Picasso.Builder = Picasso.Builder(application)
    .memoryCache(memoryCache)
    .downloader(OkHttp3Downloader(File(cacheDir, "picasso"), DISK_CACHE_SIZE, client))
    .indicatorsEnabled(false)
}

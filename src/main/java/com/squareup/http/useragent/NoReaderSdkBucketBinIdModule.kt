package com.squareup.http.useragent

import dagger.Module
import dagger.Provides

/** For the apps that are not the Reader SDK: their User-Agent names no bucket bin id. */
@Module
object NoReaderSdkBucketBinIdModule {
  @Provides @ReaderSdkBucketBinId fun provideReaderSdkBucketBinId(): String? = null
}

package com.squareup.http.useragent

import dagger.Module

/** The point of sale app runs without a reader SDK bucket bin id: it binds none. */
@Module
object NoReaderSdkBucketBinIdModule

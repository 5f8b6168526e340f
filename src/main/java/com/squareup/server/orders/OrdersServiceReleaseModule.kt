package com.squareup.server.orders

import dagger.Module

/** The orders service of a release build: the one on the server. */
@Module(includes = [OrdersServiceModule::class])
object OrdersServiceReleaseModule

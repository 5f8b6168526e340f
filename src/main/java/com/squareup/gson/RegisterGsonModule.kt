package com.squareup.gson

import com.google.gson.Gson
import com.squareup.RegisterGsonProvider
import dagger.Module
import dagger.Provides

/** The Gson of the stored payment tasks and the event streams, as [RegisterGson]. */
@Module
object RegisterGsonModule {
  @Provides @RegisterGson fun provideRegisterGson(): Gson = RegisterGsonProvider.gson()
}

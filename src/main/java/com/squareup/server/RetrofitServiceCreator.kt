package com.squareup.server

import com.squareup.api.ServiceCreator
import retrofit2.Retrofit

/** A [ServiceCreator] whose services call the server through [retrofit]. */
class RetrofitServiceCreator(private val retrofit: Retrofit) : ServiceCreator {
  override fun <T> create(service: Class<T>): T = retrofit.create(service)
}

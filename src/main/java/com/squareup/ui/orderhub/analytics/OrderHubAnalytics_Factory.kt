/*
 * Builds OrderHubAnalytics for Dagger from providers of its five dependencies. get() asks each
 * provider for a value on every call and passes the values to newInstance, so each call creates a
 * new OrderHubAnalytics. create only wraps the providers, and newInstance calls the constructor
 * directly.
 */
package com.squareup.ui.orderhub.analytics

import com.google.gson.Gson
import com.squareup.analytics.Analytics
import com.squareup.settings.server.Features
import com.squareup.util.Res
import dagger.internal.Factory
import java.util.Locale
import javax.inject.Provider

class OrderHubAnalytics_Factory(
  private val analytics: Provider<Analytics>,
  private val locale: Provider<Locale>,
  private val res: Provider<Res>,
  private val gson: Provider<Gson>,
  private val features: Provider<Features>
) : Factory<OrderHubAnalytics> {
  override fun get(): OrderHubAnalytics {
    return newInstance(analytics.get(), locale.get(), res.get(), gson.get(), features.get())
  }

  companion object {
    @JvmStatic
    fun create(
      analytics: Provider<Analytics>,
      locale: Provider<Locale>,
      res: Provider<Res>,
      gson: Provider<Gson>,
      features: Provider<Features>
    ): OrderHubAnalytics_Factory {
      return OrderHubAnalytics_Factory(analytics, locale, res, gson, features)
    }

    @JvmStatic
    fun newInstance(
      analytics: Analytics,
      locale: Locale,
      res: Res,
      gson: Gson,
      features: Features
    ): OrderHubAnalytics {
      return OrderHubAnalytics(analytics, locale, res, gson, features)
    }
  }
}

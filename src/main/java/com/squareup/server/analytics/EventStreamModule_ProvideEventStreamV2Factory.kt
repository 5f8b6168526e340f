/*
 * Builds an EventstreamV2 for the dependency graph from sixteen Providers. create only stores the
 * Providers and resolves none of them. Each get() call then resolves every Provider in turn and
 * passes the values to EventStreamModule.provideEventStreamV2. The result is rejected if it is
 * null. This factory keeps no instance itself, so each get() call goes through to the module
 * method again.
 */
package com.squareup.server.analytics

import android.app.Application
import com.f2prateek.rx.preferences2.Preference
import com.google.gson.Gson
import com.squareup.analytics.HoldLogEventsStatus
import com.squareup.consent.status.analytics.Es2EventFilterPolicy
import com.squareup.eventstream.v2.EventstreamV2
import com.squareup.identifiers.AppIdentifiers
import com.squareup.settings.server.Features
import com.squareup.util.Device
import com.squareup.util.PosBuild
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Holds Providers rather than values, so no dependency is resolved until get() is called.
 */
public class EventStreamModule_ProvideEventStreamV2Factory(
  private val context: Provider<Application>,
  private val uploader: Provider<Es2BatchUploader>,
  private val userAgent: Provider<String>,
  private val gson: Provider<Gson>,
  private val installationId: Provider<String>,
  private val device: Provider<Device>,
  private val identifiers: Provider<AppIdentifiers>,
  private val readerSdkApplicationId: Provider<String>,
  private val productVersionName: Provider<String>,
  private val productVersionCode: Provider<Int>,
  private val posBuild: Provider<PosBuild>,
  private val features: Provider<Features>,
  private val eventFilterPolicy: Provider<Es2EventFilterPolicy>,
  private val holdLogEventsStatus: Provider<HoldLogEventsStatus>,
  private val useWorkManager: Provider<Preference<Boolean>>,
  private val useMaxFlushInterval: Provider<Preference<Boolean>>,
) : Factory<EventstreamV2> {
  /**
   * Arguments are positional, and four of them are plain Strings (userAgent, installationId,
   * readerSdkApplicationId, productVersionName). Reordering them would still compile but would
   * hand the wrong values to the module.
   */
  public override fun `get`(): EventstreamV2 = provideEventStreamV2(
    context.`get`(),
    uploader.`get`(),
    userAgent.`get`(),
    gson.`get`(),
    installationId.`get`(),
    device.`get`(),
    identifiers.`get`(),
    readerSdkApplicationId.`get`(),
    productVersionName.`get`(),
    productVersionCode.`get`(),
    posBuild.`get`(),
    features.`get`(),
    eventFilterPolicy.`get`(),
    holdLogEventsStatus.`get`(),
    useWorkManager.`get`(),
    useMaxFlushInterval.`get`(),
  )

  public companion object {
    @JvmStatic
    public fun create(
      context: Provider<Application>,
      uploader: Provider<Es2BatchUploader>,
      userAgent: Provider<String>,
      gson: Provider<Gson>,
      installationId: Provider<String>,
      device: Provider<Device>,
      identifiers: Provider<AppIdentifiers>,
      readerSdkApplicationId: Provider<String>,
      productVersionName: Provider<String>,
      productVersionCode: Provider<Int>,
      posBuild: Provider<PosBuild>,
      features: Provider<Features>,
      eventFilterPolicy: Provider<Es2EventFilterPolicy>,
      holdLogEventsStatus: Provider<HoldLogEventsStatus>,
      useWorkManager: Provider<Preference<Boolean>>,
      useMaxFlushInterval: Provider<Preference<Boolean>>,
    ): EventStreamModule_ProvideEventStreamV2Factory =
        EventStreamModule_ProvideEventStreamV2Factory(context, uploader, userAgent, gson,
        installationId, device, identifiers, readerSdkApplicationId, productVersionName,
        productVersionCode, posBuild, features, eventFilterPolicy, holdLogEventsStatus,
        useWorkManager, useMaxFlushInterval)

    // readerSdkApplicationId is the only nullable parameter, so null is passed through to the
    // module. If the module returns null, checkNotNull throws a NullPointerException carrying the
    // given message instead of returning.
    @JvmStatic
    public fun provideEventStreamV2(
      context: Application,
      uploader: Es2BatchUploader,
      userAgent: String,
      gson: Gson,
      installationId: String,
      device: Device,
      identifiers: AppIdentifiers,
      readerSdkApplicationId: String?,
      productVersionName: String,
      productVersionCode: Int,
      posBuild: PosBuild,
      features: Features,
      eventFilterPolicy: Es2EventFilterPolicy,
      holdLogEventsStatus: HoldLogEventsStatus,
      useWorkManager: Preference<Boolean>,
      useMaxFlushInterval: Preference<Boolean>,
    ): EventstreamV2 =
        Preconditions.checkNotNull(EventStreamModule.provideEventStreamV2(context, uploader, userAgent, gson,
        installationId, device, identifiers, readerSdkApplicationId, productVersionName,
        productVersionCode, posBuild, features, eventFilterPolicy, holdLogEventsStatus,
        useWorkManager, useMaxFlushInterval), "Cannot return null from a non-@Nullable @Provides method")
  }
}

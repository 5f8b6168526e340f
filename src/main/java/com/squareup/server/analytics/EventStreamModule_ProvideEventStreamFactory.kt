/*
 * Supplies an EventStream to Dagger by resolving seventeen dependencies from their providers and
 * passing them to EventStreamModule.provideEventStream. The class holds only the providers, and
 * nothing is resolved until get is called. Each call of get asks every provider again and calls
 * the module method again. create is the static way to build the factory from providers, while the
 * static provideEventStream can also be called directly with values that are already resolved.
 * Both paths end in a null check on what the module returns.
 */
package com.squareup.server.analytics

import android.app.Application
import android.view.WindowManager
import com.f2prateek.rx.preferences2.Preference
import com.google.gson.Gson
import com.squareup.analytics.HoldLogEventsStatus
import com.squareup.consent.status.analytics.Es1EventFilterPolicy
import com.squareup.eventstream.v1.EventStream
import com.squareup.identifiers.AppIdentifiers
import com.squareup.settings.server.Features
import com.squareup.util.Device
import com.squareup.util.PosBuild
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Holding Provider objects instead of values delays resolving each dependency until get runs, so
 * building this factory does not build any of the dependencies.
 */
class EventStreamModule_ProvideEventStreamFactory(
  private val context: Provider<Application>,
  private val uploader: Provider<Es1BatchUploader>,
  private val userAgent: Provider<String>,
  private val gson: Provider<Gson>,
  private val installationId: Provider<String>,
  private val windowManager: Provider<WindowManager>,
  private val device: Provider<Device>,
  private val identifiers: Provider<AppIdentifiers>,
  private val productVersionName: Provider<String>,
  private val productVersionCode: Provider<Int>,
  private val readerSdkApplicationId: Provider<String>,
  private val posBuild: Provider<PosBuild>,
  private val features: Provider<Features>,
  private val eventFilterPolicy: Provider<Es1EventFilterPolicy>,
  private val holdLogEventsStatus: Provider<HoldLogEventsStatus>,
  private val useWorkManager: Provider<Preference<Boolean>>,
  private val useMaxFlushInterval: Provider<Preference<Boolean>>
) : Factory<EventStream> {
  /**
   * Arguments must follow the parameter order of provideEventStream exactly. userAgent,
   * installationId, productVersionName and readerSdkApplicationId are all strings, so swapping any
   * two of them would still compile but would pass the wrong values.
   */
  override fun get(): EventStream = provideEventStream(
      context.get(),
      uploader.get(),
      userAgent.get(),
      gson.get(),
      installationId.get(),
      windowManager.get(),
      device.get(),
      identifiers.get(),
      productVersionName.get(),
      productVersionCode.get(),
      readerSdkApplicationId.get(),
      posBuild.get(),
      features.get(),
      eventFilterPolicy.get(),
      holdLogEventsStatus.get(),
      useWorkManager.get(),
      useMaxFlushInterval.get()
  )

  companion object {
    // @JvmStatic lets Java callers use create and provideEventStream as plain static methods on
    // the factory class, without going through Companion.
    @JvmStatic
    fun create(
      context: Provider<Application>,
      uploader: Provider<Es1BatchUploader>,
      userAgent: Provider<String>,
      gson: Provider<Gson>,
      installationId: Provider<String>,
      windowManager: Provider<WindowManager>,
      device: Provider<Device>,
      identifiers: Provider<AppIdentifiers>,
      productVersionName: Provider<String>,
      productVersionCode: Provider<Int>,
      readerSdkApplicationId: Provider<String>,
      posBuild: Provider<PosBuild>,
      features: Provider<Features>,
      eventFilterPolicy: Provider<Es1EventFilterPolicy>,
      holdLogEventsStatus: Provider<HoldLogEventsStatus>,
      useWorkManager: Provider<Preference<Boolean>>,
      useMaxFlushInterval: Provider<Preference<Boolean>>
    ): EventStreamModule_ProvideEventStreamFactory = EventStreamModule_ProvideEventStreamFactory(
        context,
        uploader,
        userAgent,
        gson,
        installationId,
        windowManager,
        device,
        identifiers,
        productVersionName,
        productVersionCode,
        readerSdkApplicationId,
        posBuild,
        features,
        eventFilterPolicy,
        holdLogEventsStatus,
        useWorkManager,
        useMaxFlushInterval
    )

    // readerSdkApplicationId is the only parameter declared nullable, so a null from its provider
    // is passed straight on to the module. If the module's return value is null,
    // Preconditions.checkNotNull throws a NullPointerException with the given message rather than
    // putting null into the graph.
    @JvmStatic
    fun provideEventStream(
      context: Application,
      uploader: Es1BatchUploader,
      userAgent: String,
      gson: Gson,
      installationId: String,
      windowManager: WindowManager,
      device: Device,
      identifiers: AppIdentifiers,
      productVersionName: String,
      productVersionCode: Int,
      readerSdkApplicationId: String?,
      posBuild: PosBuild,
      features: Features,
      eventFilterPolicy: Es1EventFilterPolicy,
      holdLogEventsStatus: HoldLogEventsStatus,
      useWorkManager: Preference<Boolean>,
      useMaxFlushInterval: Preference<Boolean>
    ): EventStream = Preconditions.checkNotNull(
        EventStreamModule.provideEventStream(
            context,
            uploader,
            userAgent,
            gson,
            installationId,
            windowManager,
            device,
            identifiers,
            productVersionName,
            productVersionCode,
            readerSdkApplicationId,
            posBuild,
            features,
            eventFilterPolicy,
            holdLogEventsStatus,
            useWorkManager,
            useMaxFlushInterval
        ),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}

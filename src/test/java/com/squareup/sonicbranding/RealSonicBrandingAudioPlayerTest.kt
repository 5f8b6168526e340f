/*
 * Builds a real sonic branding player over a media player, an analytics wrapper that reads device
 * volume, and payment sound settings stored in shared preferences. Analytics is a proxy that only
 * collects logged events, and only the sonic branding feature is enabled. The test plays the
 * Mastercard success tone twice: once with card network sounds allowed, which logs one event, and
 * once after turning them off, which logs nothing.
 */
package com.squareup.sonicbranding

import android.content.Context
import android.media.AudioManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.analytics.Analytics
import com.squareup.brandaudio.MediaPlayerFactory
import com.squareup.brandaudio.RealBrandAudioVolume
import com.squareup.brandaudio.RealSinglePlayBrandAudioPlayer
import com.squareup.cardreader.lcr.CrAudioVisualId.CR_AUDIO_VISUAL_MASTERCARD_SUCCESS
import com.squareup.checkoutflow.settings.paymentsounds.RealPaymentSoundSettings
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.settings.server.Features
import com.squareup.thread.executor.HandlerSerialExecutor
import io.reactivex.Observable
import java.lang.reflect.Proxy
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RealSonicBrandingAudioPlayerTest {
  private val app = RuntimeEnvironment.getApplication()
  private val events = mutableListOf<EventStreamEvent>()
  /**
   * The proxy records only logEvent calls whose first argument is an EventStreamEvent, and returns
   * null for every call.
   */
  private val analytics = Proxy.newProxyInstance(
      Analytics::class.java.classLoader, arrayOf(Analytics::class.java)
  ) { _, method, args ->
    if (method.name == "logEvent" && args[0] is EventStreamEvent) events += args[0] as EventStreamEvent
    null
  } as Analytics
  /**
   * Only READER_FW_SONIC_BRANDING reads as enabled, through both the observable and the direct
   * check.
   */
  private val sonicBrandingEnabled = object : Features {
    override fun enabled(feature: Features.Feature) = Observable.just(isEnabled(feature))
    override fun isEnabled(feature: Features.Feature) = feature == Features.Feature.READER_FW_SONIC_BRANDING
  }
  /**
   * The settings live in a private preferences file named "sounds".
   */
  private val settings = RealPaymentSoundSettings(
      RxSharedPreferences.create(app.getSharedPreferences("sounds", Context.MODE_PRIVATE)),
      sonicBrandingEnabled
  )
  private val audioManager = app.getSystemService(AudioManager::class.java)
  private val player = RealSonicBrandingAudioPlayer(
      RealSinglePlayBrandAudioPlayer(app, HandlerSerialExecutor(Looper.getMainLooper()), MediaPlayerFactory()),
      SonicBrandingAudioPlayerAnalytics(analytics, RealBrandAudioVolume(audioManager)),
      settings
  )

  @Test fun `a card brand's success tone plays and is logged with the checkout and volume, unless payment sounds are off`() {
    // The music stream is set to its maximum so that the logged volume percent is 100.
    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0)
    // With no stored value, card network sounds start out allowed.
    assertTrue(settings.allowCardNetworkSounds)

    player.playSonicBrandingAudio(CR_AUDIO_VISUAL_MASTERCARD_SUCCESS, "checkout-1")
    // Exactly one event was logged, and it is a SonicBrandingEvent.
    val event = events.single() as SonicBrandingAudioPlayerAnalytics.SonicBrandingEvent
    assertEquals("checkout-1", event.checkout_client_id)
    assertEquals(100, event.device_volume_percent)

    // Once card network sounds are off, the second play logs nothing, so the event count stays at
    // one.
    settings.allowCardNetworkSounds = false
    player.playSonicBrandingAudio(CR_AUDIO_VISUAL_MASTERCARD_SUCCESS, "checkout-2")
    assertEquals(1, events.size)
  }
}

/*
 * Supplies RealOrderNotificationAudioPlayer instances for dependency injection. create wraps a
 * provider of the audio player. get resolves it on each call and passes it to newInstance, which
 * calls the constructor.
 */
package com.squareup.ui.orderhub.monitor

import com.squareup.brandaudio.SinglePlayBrandAudioPlayer
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "RedundantVisibilityModifier",
    "unused",
)
public class RealOrderNotificationAudioPlayer_Factory(
  private val audioPlayer: Provider<SinglePlayBrandAudioPlayer>,
) : Factory<RealOrderNotificationAudioPlayer> {
  /**
   * Resolves the audio player provider on every call and builds a new player from it.
   */
  override fun `get`(): RealOrderNotificationAudioPlayer = newInstance(audioPlayer.get())

  public companion object {
    @JvmStatic
    public fun create(audioPlayer: Provider<SinglePlayBrandAudioPlayer>):
        RealOrderNotificationAudioPlayer_Factory = RealOrderNotificationAudioPlayer_Factory(audioPlayer)

    // Constructs a player directly from an already-resolved audio player, so two calls yield two
    // separate instances.
    @JvmStatic
    public fun newInstance(audioPlayer: SinglePlayBrandAudioPlayer):
        RealOrderNotificationAudioPlayer = RealOrderNotificationAudioPlayer(audioPlayer)
  }
}

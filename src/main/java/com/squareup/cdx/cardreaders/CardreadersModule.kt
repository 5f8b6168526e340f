/*
 * Binds the app-wide card reader stack in AppScope: native constants, connection and
 * workflow-runner factories, a remote messenger, NFC detection, and a lifecycle listener that also
 * joins the Mortar Scoped set. The companion adds threads, preferences and audio plumbing. There
 * are two handlers: @Pos runs on the main looper and @Lcr on its own started HandlerThread. The
 * companion also passes the squarewave library its parent dependencies and builds the audio player
 * from the output sample rate and a track finisher.
 */
package com.squareup.cdx.cardreaders

import android.app.Application
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.telephony.TelephonyManager
import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.badbus.BadEventSink
import com.squareup.cardreader.CardReaderConstants
import com.squareup.cardreader.NativeCardReaderConstants
import com.squareup.cardreader.RealRemoteCardreaderMessenger
import com.squareup.cardreader.RemoteCardreaderMessenger
import com.squareup.cardreaders.CardreaderConnectionFactory
import com.squareup.cardreaders.CardreaderWorkflowRunner
import com.squareup.cardreaders.CardreaderWorkflowRunnerFactory
import com.squareup.cardreaders.CardreadersLifecycleListener
import com.squareup.cardreaders.Lcr
import com.squareup.cardreaders.NfcTagDetector
import com.squareup.cardreaders.Pos
import com.squareup.cardreaders.R6AudioThread
import com.squareup.cardreaders.RealCardreaderConnectionFactory
import com.squareup.cardreaders.RealCardreaderWorkflowRunner
import com.squareup.cardreaders.RealCardreaderWorkflowRunnerFactory
import com.squareup.cardreaders.RealCardreadersLifecycleListener
import com.squareup.cardreaders.RealNfcTagDetector
import com.squareup.cardreaders.SavedCardreaders
import com.squareup.dagger.AppScope
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import com.squareup.gson.SimpleGson
import com.squareup.settings.DeviceSettings
import com.squareup.settings.getGsonScalar
import com.squareup.squarewave.library.SquarewaveLibraryComponent
import com.squareup.squarewave.library.SquarewaveLibraryFactoryModule
import com.squareup.squarewave.wav.InputSampleRate
import com.squareup.squarewave.wav.OutputSampleRate
import com.squareup.thread.executor.Executors
import com.squareup.thread.executor.MainThread
import com.squareup.wavpool.swipe.AndroidAudioPlayer
import com.squareup.wavpool.swipe.AndroidDeviceParamsModule
import com.squareup.wavpool.swipe.AudioPlayer
import com.squareup.wavpool.swipe.AudioTrackFinisher
import com.squareup.wavpool.swipe.SwipeBus
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import java.util.concurrent.Executor
import javax.inject.Provider
import mortar.Scoped

/**
 * Provides app-lifetime cardreaders related dependencies.
 */
@ContributesTo(AppScope::class)
@Module(includes = [AndroidDeviceParamsModule::class, SquarewaveLibraryFactoryModule::class])
abstract class CardreadersModule {

  /**
   * Callers that ask for CardReaderConstants get the native-backed values.
   */
  @Binds
  abstract fun provideCardreaderConstants(nativeCardReaderConstants: NativeCardReaderConstants): CardReaderConstants

  /**
   * Expose the [CardreaderConnectionFactory] with [AppScope] lifetime
   */
  @Binds
  abstract fun provideCardreaderConnectionFactory(
    realCardreaderConnectionFactory: RealCardreaderConnectionFactory
  ): CardreaderConnectionFactory

  @Binds
  abstract fun provideRemoteCardreaderMessenger(messenger: RealRemoteCardreaderMessenger): RemoteCardreaderMessenger

  /**
   * A bean that's injectable but with auto-tear-down in Mortar.
   */
  @Binds
  @IntoSet
  @ForScope(AppScope::class)
  abstract fun provideScopedLifecycleListener(lifecycleListener: RealCardreadersLifecycleListener): Scoped

  /**
   * A non-Mortar dependency that mostly concerns the system implications of injected
   * listeners.
   */
  @Binds
  abstract fun provideLifecycleListener(lifecycleListener: RealCardreadersLifecycleListener): CardreadersLifecycleListener

  /**
   * Internal, so only this module's own code can refer to the binding method.
   */
  @Binds
  internal abstract fun provideNfcTagDetector(nfcTagDetector: RealNfcTagDetector): NfcTagDetector

  /**
   * Expose the [CardreaderWorkflowRunner] with [AppScope] lifetime.
   * See [RealCardreaderWorkflowRunner] for details.
   */
  @Binds
  abstract fun provideCardreaderWorkflowRunner(
    cardreaderWorkflowRunner: RealCardreaderWorkflowRunner
  ): CardreaderWorkflowRunner

  @Binds
  abstract fun provideCardreaderWorkflowRunnerFactory(
    factory: RealCardreaderWorkflowRunnerFactory
  ): CardreaderWorkflowRunnerFactory

  companion object {
    /**
     * Prefixed to worker thread names, so the LCR thread appears as "Sq-LCR" in thread dumps.
     */
    private const val SQUARE_THREAD_NAME_PREFIX = "Sq-"

    @SingleIn(AppScope::class)
    @Pos
    @Provides
    fun providePosHandler(): Handler = Handler(Looper.getMainLooper())

    /**
     * Same as [providePosHandler] but creates a new thread for Lcr
     */
    @SingleIn(AppScope::class)
    @Lcr
    @Provides
    fun provideLcrHandler(): Handler {
      // @SingleIn ensures only one such thread is created per AppScope. Nothing here quits it, so
      // it runs for the app's lifetime.
      val workerThread = HandlerThread("${SQUARE_THREAD_NAME_PREFIX}LCR").apply {
        // The thread has to be started before its looper is read, because HandlerThread returns no
        // looper from a thread that is not alive.
        start()
      }
      return Handler(workerThread.looper)
    }

    /**
     * Unscoped, so every injection point gets a new single-thread executor named "R6 Audio
     * Thread", and its tasks run in submission order.
     */
    @R6AudioThread
    @Provides
    fun provideSerialAudioThreadExecutor(): Executor =
      Executors.newSingleThreadExecutor("R6 Audio Thread")

    /**
     * Unscoped, so each injection builds a new Preference wrapper over the same stored key.
     */
    @Provides
    fun provideSavedCardreadersPreference(
      @DeviceSettings preferences: RxSharedPreferences,
      @SimpleGson gson: Gson
    ): Preference<SavedCardreaders> {
      // Stored as Gson JSON under "cdx-saved-ble-cardreaders-key". Reads return
      // SavedCardreaders.NULL when nothing has been saved.
      return preferences.getGsonScalar<SavedCardreaders>(
        "cdx-saved-ble-cardreaders-key",
        gson,
        SavedCardreaders.NULL
      )
    }

    /**
     * Adapts bindings from this graph into the ParentComponent the squarewave library expects.
     * Each accessor returns the instance captured at provision time.
     */
    @Provides
    fun provideSquarewaveDeps(
      swipeBus: SwipeBus,
      badEventSink: BadEventSink,
      application: Application,
      mainThread: MainThread,
      telephonyManager: TelephonyManager
    ): SquarewaveLibraryComponent.ParentComponent =
      object : SquarewaveLibraryComponent.ParentComponent {
        override fun swipeBus(): SwipeBus = swipeBus
        override fun badEventSink(): BadEventSink = badEventSink
        override fun application(): Application = application
        override fun mainThread(): MainThread = mainThread
        override fun telephonyManager(): TelephonyManager = telephonyManager
      }

    /**
     * The input sample rate is passed as a Provider, so the finisher reads the value when it needs
     * it, not when it is built.
     */
    @Provides
    fun provideAudioTrackFinisher(
      mainThread: MainThread,
      @InputSampleRate sampleRateProvider: Provider<Int>
    ): AudioTrackFinisher = AudioTrackFinisher(mainThread, sampleRateProvider)

    /**
     * Provides an [AudioPlayer] that makes standard Android API calls.
     */
    @Provides
    @SingleIn(AppScope::class)
    fun provideAudioPlayer(
      @OutputSampleRate outputSampleRate: Int,
      audioTrackFinisher: AudioTrackFinisher
    ): AudioPlayer {
      // Always reports ready, so the player never waits on a main-thread readiness check.
      val paramsOnMainReady = Provider<Boolean> { true }
      // The logger drops what it is told.
      return AndroidAudioPlayer(
          outputSampleRate,
          audioTrackFinisher,
          paramsOnMainReady,
          AudioPlayer.Logger { _, _, _ -> }
      )
    }
  }
}

/*
 * Dagger factory for LcrFactory: it holds a Provider for each constructor argument and, on get,
 * pulls a value from every provider in constructor order and builds a new LcrFactory through
 * newInstance. The static create and newInstance are exposed to Java callers through JvmStatic.
 */
package com.squareup.cardreaders

import com.squareup.server.DamagedReaderService
import dagger.internal.Factory
import javax.inject.Provider

@Suppress(
    names = ["KotlinInternal", "KotlinInternalInJava", "RedundantVisibilityModifier"]
)
internal class LcrFactory_Factory(
  private val loggerFactory: Provider<StateLoggerFactory>,
  private val readerStatusInitWorkflowFactory: Provider<ReaderStatusInitializationWorkflowFactory>,
  private val tamperService: Provider<DamagedReaderService>,
  private val nativeLoggingEnabled: Provider<Boolean>
) : Factory<LcrFactory> {
  /**
   * Nothing is cached here: each get call constructs a new LcrFactory and calls every provider
   * again.
   */
  public override fun `get`(): LcrFactory = newInstance(
      loggerFactory.get(), readerStatusInitWorkflowFactory.get(), tamperService.get(),
      nativeLoggingEnabled.get())

  public companion object {
    @JvmStatic
    public fun create(
      loggerFactory: Provider<StateLoggerFactory>,
      readerStatusInitWorkflowFactory: Provider<ReaderStatusInitializationWorkflowFactory>,
      tamperService: Provider<DamagedReaderService>,
      nativeLoggingEnabled: Provider<Boolean>
    ): LcrFactory_Factory = LcrFactory_Factory(loggerFactory, readerStatusInitWorkflowFactory,
        tamperService, nativeLoggingEnabled)

    // Skips the providers entirely and passes the given arguments straight to the constructor.
    @JvmStatic
    public fun newInstance(
      loggerFactory: StateLoggerFactory,
      readerStatusInitWorkflowFactory: ReaderStatusInitializationWorkflowFactory,
      tamperService: DamagedReaderService,
      nativeLoggingEnabled: Boolean
    ): LcrFactory = LcrFactory(loggerFactory, readerStatusInitWorkflowFactory, tamperService,
        nativeLoggingEnabled)
  }
}

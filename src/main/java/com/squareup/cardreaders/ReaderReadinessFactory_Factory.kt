/*
 * Implements Dagger's Factory for ReaderReadinessFactory by holding one Provider per constructor
 * dependency and resolving them on demand. get() reads each provider once and passes the values,
 * in constructor order, to newInstance, which calls the constructor; create only wraps the
 * providers in a new factory. Because get() resolves the providers on every call, each call
 * returns a new ReaderReadinessFactory, and whether its dependencies are shared depends on how
 * each provider scopes its value.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.SecureSessionService
import com.squareup.cardreaders.logging.CardreadersEventLogger
import dagger.internal.Factory
import io.reactivex.Scheduler
import javax.inject.Provider

class ReaderReadinessFactory_Factory(
  private val firmwareUpdateWorkflowFactory: Provider<FirmwareUpdateWorkflowFactory>,
  private val secureSessionService: Provider<SecureSessionService>,
  private val secureSessionRetryRequests: Provider<SecureSessionRetryRequests>,
  private val loggerFactory: Provider<StateLoggerFactory>,
  private val eventLogger: Provider<CardreadersEventLogger>,
  private val mainScheduler: Provider<Scheduler>
) : Factory<ReaderReadinessFactory> {
  override fun get(): ReaderReadinessFactory {
    // Arguments must follow newInstance's parameter order. All six parameter types differ, so a
    // misordered argument fails to compile.
    return newInstance(
        firmwareUpdateWorkflowFactory .get(),
        secureSessionService .get(),
        secureSessionRetryRequests .get(),
        loggerFactory .get(), eventLogger .get(), mainScheduler .get())
  }

  companion object {
    /**
     * JvmStatic lets Java callers reach create and newInstance as static methods on
     * ReaderReadinessFactory_Factory instead of going through Companion.
     */
    @JvmStatic
    fun create(
      firmwareUpdateWorkflowFactory: Provider<FirmwareUpdateWorkflowFactory>,
      secureSessionService: Provider<SecureSessionService>,
      secureSessionRetryRequests: Provider<SecureSessionRetryRequests>,
      loggerFactory: Provider<StateLoggerFactory>,
      eventLogger: Provider<CardreadersEventLogger>,
      mainScheduler: Provider<Scheduler>
    ): ReaderReadinessFactory_Factory = ReaderReadinessFactory_Factory(
        firmwareUpdateWorkflowFactory,
        secureSessionService,
        secureSessionRetryRequests, loggerFactory, eventLogger, mainScheduler
    )

    @JvmStatic
    fun newInstance(
      firmwareUpdateWorkflowFactory: FirmwareUpdateWorkflowFactory,
      secureSessionService: SecureSessionService,
      secureSessionRetryRequests: SecureSessionRetryRequests,
      loggerFactory: StateLoggerFactory,
      eventLogger: CardreadersEventLogger,
      mainScheduler: Scheduler
    ): ReaderReadinessFactory = ReaderReadinessFactory(
        firmwareUpdateWorkflowFactory,
        secureSessionService,
        secureSessionRetryRequests, loggerFactory, eventLogger, mainScheduler
    )
  }
}

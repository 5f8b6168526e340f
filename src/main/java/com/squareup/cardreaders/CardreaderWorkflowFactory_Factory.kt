/*
 * Dagger Factory that supplies CardreaderWorkflowFactory instances from eight providers, one per
 * constructor dependency. create only wraps the providers. get resolves each provider and passes
 * the values to newInstance, which calls the constructor directly with the arguments in the same
 * order.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.CardreaderMessenger
import com.squareup.cardreaders.logging.CardreadersEventLogger
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Unchecked cast warnings are suppressed for the whole class.
 */
@Suppress("UNCHECKED_CAST")
internal class CardreaderWorkflowFactory_Factory(
  private val readerMessenger: Provider<CardreaderMessenger>,
  private val cardreaderConnectionFactory: Provider<CardreaderConnectionFactory>,
  private val loggerFactory: Provider<StateLoggerFactory>,
  private val lcrFactory: Provider<LcrFactory>,
  private val readinessWorkflowFactory: Provider<ReaderReadinessFactory>,
  private val eventWorkflowFactory: Provider<ReaderEventWorkflowFactory>,
  private val coreDumpWorkflowFactory: Provider<CoreDumpWorkflowFactory>,
  private val cardreadersEventLogger: Provider<CardreadersEventLogger>
) : Factory<CardreaderWorkflowFactory> {
  /**
   * Calls get on all eight providers on every call, so each call builds a new
   * CardreaderWorkflowFactory. Whether the dependencies themselves are shared depends on how each
   * provider is scoped.
   */
  override fun get(): CardreaderWorkflowFactory = newInstance(readerMessenger.get(),
      cardreaderConnectionFactory.get(), loggerFactory.get(), lcrFactory.get(),
      readinessWorkflowFactory.get(), eventWorkflowFactory.get(), coreDumpWorkflowFactory.get(),
      cardreadersEventLogger.get())

  /**
   * JvmStatic lets Java callers use create and newInstance as static methods on the class.
   */
  companion object {
    // Only stores the providers; none is resolved until get is called.
    @JvmStatic
    fun create(
      readerMessenger: Provider<CardreaderMessenger>,
      cardreaderConnectionFactory: Provider<CardreaderConnectionFactory>,
      loggerFactory: Provider<StateLoggerFactory>,
      lcrFactory: Provider<LcrFactory>,
      readinessWorkflowFactory: Provider<ReaderReadinessFactory>,
      eventWorkflowFactory: Provider<ReaderEventWorkflowFactory>,
      coreDumpWorkflowFactory: Provider<CoreDumpWorkflowFactory>,
      cardreadersEventLogger: Provider<CardreadersEventLogger>
    ): CardreaderWorkflowFactory_Factory = CardreaderWorkflowFactory_Factory(readerMessenger,
        cardreaderConnectionFactory, loggerFactory, lcrFactory, readinessWorkflowFactory,
        eventWorkflowFactory, coreDumpWorkflowFactory, cardreadersEventLogger)

    // Takes already resolved dependencies, so callers can build the factory without providers. The
    // argument order must match the constructor's.
    @JvmStatic
    fun newInstance(
      readerMessenger: CardreaderMessenger,
      cardreaderConnectionFactory: CardreaderConnectionFactory,
      loggerFactory: StateLoggerFactory,
      lcrFactory: LcrFactory,
      readinessWorkflowFactory: ReaderReadinessFactory,
      eventWorkflowFactory: ReaderEventWorkflowFactory,
      coreDumpWorkflowFactory: CoreDumpWorkflowFactory,
      cardreadersEventLogger: CardreadersEventLogger
    ): CardreaderWorkflowFactory = CardreaderWorkflowFactory(readerMessenger,
        cardreaderConnectionFactory, loggerFactory, lcrFactory, readinessWorkflowFactory,
        eventWorkflowFactory, coreDumpWorkflowFactory, cardreadersEventLogger)
  }
}

/*
 * Dagger factory for the module's set provider. create wraps three Providers. Each get pulls one
 * instance from each Provider and passes them through the static provideForAppScopedAsSet, which
 * delegates to ForAppScopedModule and rejects a null result.
 */
package com.squareup

import com.squareup.backgroundjob.log.BackgroundJobLogger
import com.squareup.payment.offline.StoreAndForwardJobCreator
import com.squareup.queue.QueueJobCreator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import mortar.Scoped

class ForAppScopedModule_ProvideForAppScopedAsSetFactory(
  private val backgroundJobLogger: Provider<BackgroundJobLogger>,
  private val queueJobCreator: Provider<QueueJobCreator>,
  private val storeAndForwardJobCreator: Provider<StoreAndForwardJobCreator>
) : Factory<Set<Scoped>> {
  /**
   * Builds a new three-element set on every call, because the module method calls setOf each time.
   */
  override fun get(): Set<Scoped> {
    return provideForAppScopedAsSet(
      backgroundJobLogger.get(), queueJobCreator.get(), storeAndForwardJobCreator.get()
    )
  }

  companion object {
    @JvmStatic
    fun create(
      backgroundJobLogger: Provider<BackgroundJobLogger>,
      queueJobCreator: Provider<QueueJobCreator>,
      storeAndForwardJobCreator: Provider<StoreAndForwardJobCreator>
    ): ForAppScopedModule_ProvideForAppScopedAsSetFactory {
      return ForAppScopedModule_ProvideForAppScopedAsSetFactory(
        backgroundJobLogger, queueJobCreator, storeAndForwardJobCreator
      )
    }

    @JvmStatic
    fun provideForAppScopedAsSet(
      backgroundJobLogger: BackgroundJobLogger,
      queueJobCreator: QueueJobCreator,
      storeAndForwardJobCreator: StoreAndForwardJobCreator
    ): Set<Scoped> {
      // Throws NullPointerException with this message if the module method yields null, so callers
      // only ever receive a non-null set.
      return Preconditions.checkNotNull(
          ForAppScopedModule.provideForAppScopedAsSet(
            backgroundJobLogger, queueJobCreator, storeAndForwardJobCreator
          ),
          "Cannot return null from a non-@Nullable @Provides method"
      )
    }
  }
}

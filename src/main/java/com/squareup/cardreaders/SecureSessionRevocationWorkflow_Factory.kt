/*
 * Dagger factory that builds a SecureSessionRevocationWorkflow from a messenger provider and a
 * StateLogger provider. The static create and newInstance methods let callers build the factory,
 * or the workflow itself, without going through Dagger's graph.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.SingleCardreaderMessenger
import dagger.internal.Factory
import javax.inject.Provider

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public class SecureSessionRevocationWorkflow_Factory(
  private val readerMessenger: Provider<SingleCardreaderMessenger>,
  private val logger: Provider<StateLogger>,
) : Factory<SecureSessionRevocationWorkflow> {
  /**
   * Each call reads both providers again, so whether workflows share a messenger or logger depends
   * on how those providers are scoped.
   */
  override fun `get`(): SecureSessionRevocationWorkflow = newInstance(readerMessenger.get(),
      logger.get())

  public companion object {
    @JvmStatic
    public fun create(readerMessenger: Provider<SingleCardreaderMessenger>,
        logger: Provider<StateLogger>): SecureSessionRevocationWorkflow_Factory =
        SecureSessionRevocationWorkflow_Factory(readerMessenger, logger)

    @JvmStatic
    public fun newInstance(readerMessenger: SingleCardreaderMessenger, logger: StateLogger):
        SecureSessionRevocationWorkflow = SecureSessionRevocationWorkflow(readerMessenger, logger)
  }
}

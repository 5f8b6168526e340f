/*
 * Builds RealCardreaders instances for Dagger from eleven Providers, one per constructor
 * dependency. create wraps the Providers in a factory. get() resolves every Provider and passes
 * the results to newInstance, which calls the RealCardreaders constructor. Nothing is cached here,
 * so whether instances are shared depends on the Providers and the scope around this factory.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.BluetoothUtils
import com.squareup.cardreader.loader.LibraryLoader
import com.squareup.ms.MsFactory
import com.squareup.settings.server.Features

import dagger.internal.Factory

import javax.inject.Provider

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmStatic

class RealCardreaders_Factory(
  private val cardreaderWorkflowRunnerFactory: Provider<CardreaderWorkflowRunnerFactory>,
  private val coroutineContext: Provider<CoroutineContext>,
  private val savedCardreaders: Provider<CardreaderStore>,
  private val supportedCardreaders: Provider<SupportedCardreaders>,
  private val libraryLoader: Provider<LibraryLoader>,
  private val msFactory: Provider<MsFactory>,
  private val bleUtils: Provider<BluetoothUtils>,
  private val bleCardreaderSearcher: Provider<BleCardreaderSearcher>,
  private val retrySecureSession: Provider<SecureSessionRetryRequests>,
  private val lifecycleListener: Provider<CardreadersLifecycleListener>,
  private val features: Provider<Features>
) : Factory<RealCardreaders> {

  /**
   * Each call invokes get() once on all eleven Providers and builds a new RealCardreaders. The
   * Providers decide whether those dependencies are fresh or shared. The argument order must match
   * the parameter order of newInstance.
   */
  override fun get(): RealCardreaders = newInstance(
      cardreaderWorkflowRunnerFactory.get(), coroutineContext.get(), savedCardreaders.get(),
      supportedCardreaders.get(), libraryLoader.get(), msFactory.get(), bleUtils.get(),
      bleCardreaderSearcher.get(), retrySecureSession.get(), lifecycleListener.get(),
      features.get()
  )

  companion object {
    // Only stores the Providers and resolves none of them. Lookups are deferred until get(), so a
    // dependency that is costly or not yet bindable is not touched at construction time.
    @JvmStatic
    fun create(
      cardreaderWorkflowRunnerFactory: Provider<CardreaderWorkflowRunnerFactory>,
      coroutineContext: Provider<CoroutineContext>,
      savedCardreaders: Provider<CardreaderStore>,
      supportedCardreaders: Provider<SupportedCardreaders>,
      libraryLoader: Provider<LibraryLoader>,
      msFactory: Provider<MsFactory>,
      bleUtils: Provider<BluetoothUtils>,
      bleCardreaderSearcher: Provider<BleCardreaderSearcher>,
      retrySecureSession: Provider<SecureSessionRetryRequests>,
      lifecycleListener: Provider<CardreadersLifecycleListener>,
      features: Provider<Features>
    ): RealCardreaders_Factory = RealCardreaders_Factory(
        cardreaderWorkflowRunnerFactory, coroutineContext, savedCardreaders, supportedCardreaders,
        libraryLoader, msFactory, bleUtils, bleCardreaderSearcher, retrySecureSession,
        lifecycleListener, features
    )

    // Passes its arguments positionally to the RealCardreaders constructor in the same order. If
    // that constructor gains, drops or reorders a parameter, this method, create, get and the
    // fields all need the same change.
    @JvmStatic
    fun newInstance(
      cardreaderWorkflowRunnerFactory: CardreaderWorkflowRunnerFactory,
      coroutineContext: CoroutineContext,
      savedCardreaders: CardreaderStore,
      supportedCardreaders: SupportedCardreaders,
      libraryLoader: LibraryLoader,
      msFactory: MsFactory,
      bleUtils: BluetoothUtils,
      bleCardreaderSearcher: BleCardreaderSearcher,
      retrySecureSession: SecureSessionRetryRequests,
      lifecycleListener: CardreadersLifecycleListener,
      features: Features
    ): RealCardreaders = RealCardreaders(
        cardreaderWorkflowRunnerFactory, coroutineContext, savedCardreaders, supportedCardreaders,
        libraryLoader, msFactory, bleUtils, bleCardreaderSearcher, retrySecureSession,
        lifecycleListener, features
    )
  }
}

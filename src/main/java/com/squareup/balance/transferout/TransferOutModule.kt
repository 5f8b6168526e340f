package com.squareup.balance.transferout

import dagger.Binds
import dagger.Module
import dagger.Provides

/**
 * Provides bindings for Transfer Out to Bank Account flow, including views.
 */
@Module
abstract class TransferOutModule {
  companion object {
    @Provides fun provideTransferOutViewFactory(): TransferOutViewBuilder =
      RealTransferOutViewBuilder
  }

  /**
   * Injecting TransferOutWorkflow yields RealTransferOutWorkflow.
   */
  @Binds
  abstract fun bindTransferOutWorkflow(workflow: RealTransferOutWorkflow): TransferOutWorkflow
}

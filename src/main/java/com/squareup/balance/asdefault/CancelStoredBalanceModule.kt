/*
 * Dagger module that binds each cancel stored balance workflow interface to its Real
 * implementation, so code injecting either interface receives the matching Real class.
 */
package com.squareup.balance.asdefault

import com.squareup.balance.asdefault.cancel.CancelStoredBalanceErrorWorkflow
import com.squareup.balance.asdefault.cancel.CancelStoredBalanceWorkflow
import com.squareup.balance.asdefault.cancel.RealCancelStoredBalanceErrorWorkflow
import com.squareup.balance.asdefault.cancel.RealCancelStoredBalanceWorkflow

import dagger.Binds
import dagger.Module

@Module
@JvmSuppressWildcards
internal abstract class CancelStoredBalanceModule {
  @Binds abstract fun bindsCancelStoredBalanceWorkflow(
    workflow: RealCancelStoredBalanceWorkflow
  ): CancelStoredBalanceWorkflow

  @Binds abstract fun bindsCancelStoredBalanceErrorWorkflow(
    workflow: RealCancelStoredBalanceErrorWorkflow
  ): CancelStoredBalanceErrorWorkflow
}

/*
 * Singleton factory that supplies the no-op debit card result handler from
 * BalanceAppletScopeComponent.NoOpModule. Both get and the static
 * providesLinkDebitCardWorkflowResultHandler delegate to the module and throw a
 * NullPointerException via Preconditions.checkNotNull if it returns null; create returns this same
 * object.
 */
package com.squareup.ui.balance

import com.squareup.debitcard.LinkDebitCardWorkflowRunner.LinkDebitCardWorkflowResultHandler
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object BalanceAppletScopeComponent_NoOpModule_ProvidesLinkDebitCardWorkflowResultHandlerFactory :
    Factory<LinkDebitCardWorkflowResultHandler> {
  override fun `get`(): LinkDebitCardWorkflowResultHandler =
      providesLinkDebitCardWorkflowResultHandler()

  @JvmStatic
  public fun create():
      BalanceAppletScopeComponent_NoOpModule_ProvidesLinkDebitCardWorkflowResultHandlerFactory =
      this

  @JvmStatic
  public fun providesLinkDebitCardWorkflowResultHandler(): LinkDebitCardWorkflowResultHandler =
      Preconditions.checkNotNull(
        BalanceAppletScopeComponent.NoOpModule.providesLinkDebitCardWorkflowResultHandler(),
        "Cannot return null from a non-@Nullable @Provides method",
      )
}

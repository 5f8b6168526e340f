package com.squareup.ui.balance

import com.squareup.banklinking.LinkBankAccountScope
import com.squareup.banklinking.LinkBankAccountWorkflowRunner.LinkBankAccountWorkflowResultHandler
import com.squareup.banklinking.RealBankLinkingStarter.NoopLinkBankAccountWorkflowResultHandler
import com.squareup.dagger.SingleIn
import com.squareup.debitcard.LinkDebitCardScope
import com.squareup.debitcard.LinkDebitCardWorkflowRunner.LinkDebitCardWorkflowResultHandler
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

@SingleIn(BalanceAppletScope::class)
@Subcomponent(modules = [BalanceAppletScopeComponent.NoOpModule::class])
internal interface BalanceAppletScopeComponent :
  BalanceAppletScope.Component,
  LinkDebitCardScope.ParentComponent,
  LinkBankAccountScope.ParentComponent {

  /** Parent component of [BalanceAppletScopeComponent]. */
  interface ParentComponent {
    /**
     * Lets an enclosing component create this subcomponent.
     */
    fun balanceAppletScopeComponent(): BalanceAppletScopeComponent
  }

  /** Provides link debit card and link bank account result handlers that ignore the result. */
  @Module
  object NoOpModule {
    /**
     * The link debit card scope under this component needs a result handler. This one discards the
     * result, so finishing that flow triggers nothing in this applet.
     */
    @Provides
    fun providesLinkDebitCardWorkflowResultHandler():
      LinkDebitCardWorkflowResultHandler =
      object : LinkDebitCardWorkflowResultHandler {
        override fun onLinkDebitCardResult() {}
      }

    /** The link bank account scope under this component likewise needs one; it discards it too. */
    @Provides
    fun providesLinkBankAccountWorkflowResultHandler():
      LinkBankAccountWorkflowResultHandler = NoopLinkBankAccountWorkflowResultHandler
  }
}

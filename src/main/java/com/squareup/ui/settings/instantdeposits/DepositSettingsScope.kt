/*
 * Defines the Mortar scope shared by the deposit settings screens, together with its Dagger
 * subcomponent. The component hands out the scope runner and the two screen coordinators. It also
 * extends several child scopes' ParentComponent interfaces, so those flows can build their own
 * components from it. The module binds DepositSettingsScopeRunner as the result handler for each
 * of those flows, so all their results return to the runner. When Mortar builds the scope,
 * register fetches the runner from this component and registers it with the scope.
 */
package com.squareup.ui.settings.instantdeposits

import android.os.Parcel
import android.os.Parcelable
import com.squareup.balance.asdefault.CancelStoredBalanceModule
import com.squareup.balance.asdefault.cancel.CancelStoredBalanceErrorWorkflowRunner
import com.squareup.balance.asdefault.cancel.CancelStoredBalanceWorkflow
import com.squareup.balance.asdefault.cancel.CancelStoredBalanceWorkflowRunner
import com.squareup.banklinking.CancelVerificationScope
import com.squareup.banklinking.CancelVerificationWorkflowRunner
import com.squareup.banklinking.LinkBankAccountScope
import com.squareup.banklinking.LinkBankAccountWorkflowRunner
import com.squareup.banklinking.ResendEmailScope
import com.squareup.container.ContainerTreeKey
import com.squareup.container.RegistersInScope
import com.squareup.dagger.Components
import com.squareup.dagger.SingleIn
import com.squareup.debitcard.LinkDebitCardScope
import com.squareup.debitcard.LinkDebitCardWorkflowRunner
import com.squareup.debitcard.VerifyCardChangeScope
import com.squareup.ui.WithComponent
import com.squareup.ui.settings.InSettingsAppletScope
import com.squareup.ui.settings.instantdeposits.linkbankdialog.LinkBankAccountDialogScope
import com.squareup.ui.settings.instantdeposits.linkbankdialog.LinkBankAccountDialogWorkflowRunner
import dagger.Binds
import dagger.Subcomponent
import mortar.MortarScope

@WithComponent(DepositSettingsScope.Component::class)
object DepositSettingsScope : InSettingsAppletScope(), RegistersInScope {
  /**
   * Bindings annotated with SingleIn(DepositSettingsScope) are shared by everything that resolves
   * them from this component.
   */
  @Subcomponent(modules = [Module::class])
  @SingleIn(DepositSettingsScope::class)
  interface Component :
    LinkDebitCardScope.ParentComponent,
    CancelSquareCardScope.ParentComponent,
    VerifyCardChangeScope.ParentComponent,
    LinkBankAccountScope.ParentComponent,
    ResendEmailScope.ParentComponent,
    CancelVerificationScope.ParentComponent,
    LinkBankAccountDialogScope.ParentComponent {

    fun scopeRunner(): DepositSettingsScopeRunner

    fun depositScheduleCoordinator(): DepositScheduleCoordinator

    fun depositSettingsCoordinator(): DepositSettingsCoordinator

    fun storedBalanceWorkflow(): CancelStoredBalanceWorkflow
  }

  @dagger.Module(
    includes = [CancelStoredBalanceModule::class]
  )
  abstract class Module {
    @Binds
    abstract fun bindsCancelStoredBalanceWorkflowResultHandler(
      runner: DepositSettingsScopeRunner
    )
      : CancelStoredBalanceWorkflowRunner.CancelStoredBalanceWorkflowResultHandler

    @Binds
    abstract fun bindsCancelStoredBalanceErrorWorkflowResultHandler(
      runner: DepositSettingsScopeRunner
    )
      : CancelStoredBalanceErrorWorkflowRunner.CancelStoredBalanceErrorWorkflowResultHandler

    @Binds abstract fun bindsAutomaticDepositsHandler(
      runner: DepositSettingsScopeRunner
    ) : CancelStoredBalanceWorkflowRunner.AutomaticDepositSettings

    @Binds
    abstract fun bindsLinkDebitCardWorkflowResultHandler(
      runner: DepositSettingsScopeRunner
    ) : LinkDebitCardWorkflowRunner.LinkDebitCardWorkflowResultHandler

    @Binds
    abstract fun bindsLinkBankAccountWorkflowResultHandler(
      runner: DepositSettingsScopeRunner
    ) : LinkBankAccountWorkflowRunner.LinkBankAccountWorkflowResultHandler

    @Binds
    abstract fun bindsLinkBankAccountDialogResultHandler(
      runner: DepositSettingsScopeRunner
    ): LinkBankAccountDialogWorkflowRunner.LinkBankAccountDialogResultHandler

    @Binds
    abstract fun bindsCancelVerificationWorkflowResultHandler(
      runner: DepositSettingsScopeRunner
    ) : CancelVerificationWorkflowRunner.CancelVerificationWorkflowResultHandler
  }

  /**
   * Unparcelling always returns the singleton scope object.
   */
  @JvmField val CREATOR: Parcelable.Creator<DepositSettingsScope> =
    object : ContainerTreeKey.PathCreator<DepositSettingsScope>() {
      override fun newArray(size: Int): Array<DepositSettingsScope?> = arrayOfNulls(size)

      override fun doCreateFromParcel(`in`: Parcel) = DepositSettingsScope
    }

  /**
   * Registering gives the runner the scope's Mortar enter and exit callbacks, so its lifetime
   * follows this scope rather than any single screen.
   */
  override fun register(scope: MortarScope) {
    scope.register(Components.component(scope, Component::class.java).scopeRunner())
  }
}

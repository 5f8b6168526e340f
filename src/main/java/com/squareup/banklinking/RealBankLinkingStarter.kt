/*
 * Chooses how bank linking should start and starts it. The choice comes from bank account settings
 * and a feature flag. variant() maps each settings state to NONE, NATIVE or WEB.
 * maybeStartBankLinking acts on the first variant only while a Mortar scope is held between
 * onEnterScope and onExitScope, and the subscription is disposed when that scope exits. NATIVE
 * sets BootstrapScreen in Flow; its parent Scope registers the workflow runner's services, and the
 * screen then starts a new workflow. WEB opens a URL taken from resources.
 */
package com.squareup.banklinking

import com.squareup.banklinking.BankLinkingStarter.Variant
import com.squareup.banklinking.BankLinkingStarter.Variant.NATIVE
import com.squareup.banklinking.BankLinkingStarter.Variant.NONE
import com.squareup.banklinking.BankLinkingStarter.Variant.WEB
import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.Components
import com.squareup.dagger.SingleIn
import com.squareup.mortar.disposeOnExit
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import com.squareup.ui.main.InMainActivityScope
import com.squareup.util.BrowserLauncher
import com.squareup.util.Res
import dagger.Lazy
import flow.Flow
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import mortar.MortarScope

@SingleIn(ActivityScope::class)
class RealBankLinkingStarter @Inject constructor(
  private val bankAccountSettings: BankAccountSettings,
  private val res: Res,
  private val browserLauncher: BrowserLauncher,
  private val features: Features,
  private val flow: Lazy<Flow>
) : BankLinkingStarter {

  /**
   * Non-null only between onEnterScope and onExitScope; while it is null, maybeStartBankLinking
   * returns without doing anything.
   */
  private var scope: MortarScope? = null
  override fun onEnterScope(scope: MortarScope) {
    this.scope = scope
  }

  override fun onExitScope() {
    this.scope = null
  }

  override fun variant(): Observable<Variant> {
    return bankAccountSettings.state()
        .map {
          // NONE wins whenever linking isn't shown, whatever the flag says; if linking is shown,
          // the flag on gives NATIVE and the flag off gives WEB.
          when {
            !it.showLinkBankAccount() -> Variant.NONE
            features.isEnabled(Feature.BANK_LINK_IN_APP) -> Variant.NATIVE
            else -> Variant.WEB
          }
        }
  }

  override fun maybeStartBankLinking() {
    val scope = scope ?: return
    // firstOrError takes a single value, so later settings updates don't start linking again, and
    // disposeOnExit cancels the subscription when the captured scope exits.
    variant()
        .firstOrError()
        .subscribe { startBankLinking(it) }
        .disposeOnExit(scope)
  }

  private fun startBankLinking(variant: Variant) {
    when (variant) {
      NONE -> {
      }
      // Flow is resolved through Lazy only at this point.
      NATIVE -> flow.get().set(BootstrapScreen)
      WEB -> browserLauncher.launchBrowser(
          res.getString(R.string.link_bank_account_url)
      )
    }
  }

  /**
   * Parent scope that registers the link bank account workflow runner's services.
   */
  @Parcelize
  object Scope : InMainActivityScope() {
    override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
      val runner = Components.component(
          parentScope,
          LinkBankAccountWorkflowRunner.ParentComponent::class.java
      )
          .linkBankAccountWorkflowRunner()
      // The runner comes from the parent scope's component, and its services are registered on the
      // child builder that BootstrapScreen names as its parent.
      return super.buildScope(parentScope)
          .apply {
            runner.registerServices(this)
          }
    }
  }

  /**
   * Leaf screen in the Flow backstack, but a bootstrap node in the main activity tree.
   */
  object BootstrapScreen : BackStackedBootstrapTreeKey() {
    override fun getParentKey(): Any = Scope

    override fun doRegister(scope: MortarScope) {
      // Props are passed positionally and are the same fixed values for every start from here.
      val props = LinkBankAccountProps(false, false, false, null)
      LinkBankAccountWorkflowRunner.startNewWorkflow(scope, props)
    }
  }

  object NoopLinkBankAccountWorkflowResultHandler : LinkBankAccountWorkflowRunner
  .LinkBankAccountWorkflowResultHandler {
    // Results are ignored: the body is empty.
    override fun onLinkBankAccountResult() {
    }
  }
}

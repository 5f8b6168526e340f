/*
 * Registers an online checkout tender option in activity scope. Anvil binds the object both as the
 * OnlineCheckoutTenderOptionFactory and as one entry in the multibound set of TenderOptionFactory
 * instances, so tender selection sees it next to the other factories. Reading tenderOption builds
 * an UpdatedTenderOption from the ONLINE_CHECKOUT tap name, a constant title, a constant false
 * check and the shared noOpWorkflow.
 */
package com.squareup.onlinestore.checkoutflow

import com.squareup.analytics.RegisterTapName
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionFactory
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionInput
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionResult
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption
import com.squareup.container.PosLayering
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.stateless

/**
 * Online checkout tender option whose enablement workflow renders nothing and which is never
 * enabled.
 */
@ContributesBinding(ActivityScope::class, ignoreQualifier = true)
@ContributesMultibinding(
    scope = ActivityScope::class,
    boundType = TenderOptionFactory::class
)
@ForScope(ActivityScope::class)
object NoOpOnlineCheckoutTenderOptionFactory : OnlineCheckoutTenderOptionFactory {
  /**
   * Defined as a getter, not a stored value, so each read constructs a new key object.
   */
  override val tenderOptionKey: TenderOption.TenderOptionKey
    get() = TenderOption.TenderOptionKey("")
  override val tenderOption: UpdatedTenderOption
    get() = UpdatedTenderOption(
        RegisterTapName.ONLINE_CHECKOUT,
        { "Online Checkout" },
        { false },
        noOpWorkflow
    )

  /**
   * This is declared after tenderOption, which works only because tenderOption is a getter that
   * runs after the object is initialized. A stored initializer there would read this field while
   * it is still null. The stateless workflow ignores its input, emits no output and renders an
   * empty layer map.
   */
  private val noOpWorkflow = Workflow.stateless<TenderOptionInput, TenderOptionResult,
      Map<PosLayering, Screen<*, *>>> {
    mapOf()
  }
}

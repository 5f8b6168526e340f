/*
 * Publishes RealOrderPaymentViewBuilder and the ActivityScope annotation class as two public
 * top-level KClass values, pairing the class with its scope under this hint package.
 */
package anvil.hint.binding.com.squareup.checkoutflow.core.orderpaymentui

import com.squareup.checkoutflow.core.orderpaymentui.RealOrderPaymentViewBuilder
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

public val com_squareup_checkoutflow_core_orderpaymentui_RealOrderPaymentViewBuilder_reference: KClass<RealOrderPaymentViewBuilder> = RealOrderPaymentViewBuilder::class

/**
 * Pairs the class with ActivityScope rather than LoggedInScope.
 */
public val com_squareup_checkoutflow_core_orderpaymentui_RealOrderPaymentViewBuilder_scope: KClass<ActivityScope> = ActivityScope::class

/*
 * Links CheckoutFlowServiceModule to AppScope through two KClass constants that share a name
 * prefix and hold only class literals.
 */
package anvil.hint.merge.com.squareup.checkoutflow.core.services

import com.squareup.checkoutflow.core.services.CheckoutFlowServiceModule
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

val com_squareup_checkoutflow_core_services_CheckoutFlowServiceModule_reference:
    KClass<CheckoutFlowServiceModule> = CheckoutFlowServiceModule::class

val com_squareup_checkoutflow_core_services_CheckoutFlowServiceModule_scope:
    KClass<AppScope> = AppScope::class

/*
 * Pairs OrderManagerUtilModule with AppScope as two public top-level KClass constants, named alike
 * except for their reference and scope suffixes.
 */
package anvil.hint.merge.com.squareup.ui.orderhub

import com.squareup.dagger.AppScope
import com.squareup.ui.orderhub.OrderManagerUtilModule
import kotlin.reflect.KClass

public val com_squareup_ui_orderhub_OrderManagerUtilModule_reference: KClass<OrderManagerUtilModule> =
    OrderManagerUtilModule::class

public val com_squareup_ui_orderhub_OrderManagerUtilModule_scope: KClass<AppScope> = AppScope::class

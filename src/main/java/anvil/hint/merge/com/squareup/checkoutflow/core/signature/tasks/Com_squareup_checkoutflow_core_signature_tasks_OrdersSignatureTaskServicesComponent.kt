/*
 * Ties OrdersSignatureTaskServicesComponent to LoggedInScope with a pair of KClass constants
 * sharing one name prefix.
 */
package anvil.hint.merge.com.squareup.checkoutflow.core.signature.tasks

import com.squareup.checkoutflow.core.signature.tasks.OrdersSignatureTaskServicesComponent
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

val com_squareup_checkoutflow_core_signature_tasks_OrdersSignatureTaskServicesComponent_reference:
    KClass<OrdersSignatureTaskServicesComponent> = OrdersSignatureTaskServicesComponent::class

/**
 * Scope partner of the reference above; renaming either one without the other breaks the shared
 * prefix that pairs them.
 */
val com_squareup_checkoutflow_core_signature_tasks_OrdersSignatureTaskServicesComponent_scope:
    KClass<LoggedInScope> = LoggedInScope::class

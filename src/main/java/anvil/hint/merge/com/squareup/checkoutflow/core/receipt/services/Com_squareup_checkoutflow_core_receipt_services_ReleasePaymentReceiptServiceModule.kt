/*
 * Pairs ReleasePaymentReceiptServiceModule with AppScope by exposing both as KClass constants
 * under one shared name prefix.
 */
package anvil.hint.merge.com.squareup.checkoutflow.core.receipt.services

import com.squareup.checkoutflow.core.receipt.services.ReleasePaymentReceiptServiceModule
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

val com_squareup_checkoutflow_core_receipt_services_ReleasePaymentReceiptServiceModule_reference:
    KClass<ReleasePaymentReceiptServiceModule> = ReleasePaymentReceiptServiceModule::class

/**
 * The matching name prefix is the only thing tying this scope to the reference above.
 */
val com_squareup_checkoutflow_core_receipt_services_ReleasePaymentReceiptServiceModule_scope:
    KClass<AppScope> = AppScope::class

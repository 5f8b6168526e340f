/*
 * Pairs OrderReceiptModule with ActivityScope, the only ActivityScope pairing here, through two
 * KClass constants sharing a name prefix.
 */
package anvil.hint.merge.com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.receipt.OrderReceiptModule
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

val com_squareup_checkoutflow_receipt_OrderReceiptModule_reference:
    KClass<OrderReceiptModule> = OrderReceiptModule::class

val com_squareup_checkoutflow_receipt_OrderReceiptModule_scope:
    KClass<ActivityScope> = ActivityScope::class

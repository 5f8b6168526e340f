/*
 * Ties ReceiptEmailMarketingTaskComponent to LoggedInScope through two KClass constants; this
 * package also holds the order-receipt and SMS pairings.
 */
package anvil.hint.merge.com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.receipt.ReceiptEmailMarketingTaskComponent
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

val com_squareup_checkoutflow_receipt_ReceiptEmailMarketingTaskComponent_reference:
    KClass<ReceiptEmailMarketingTaskComponent> = ReceiptEmailMarketingTaskComponent::class

val com_squareup_checkoutflow_receipt_ReceiptEmailMarketingTaskComponent_scope:
    KClass<LoggedInScope> = LoggedInScope::class

/*
 * Pairs SmsMarketingTaskComponent with LoggedInScope as two class-literal constants whose shared
 * name prefix is the only link between them.
 */
package anvil.hint.merge.com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.receipt.SmsMarketingTaskComponent
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

val com_squareup_checkoutflow_receipt_SmsMarketingTaskComponent_reference:
    KClass<SmsMarketingTaskComponent> = SmsMarketingTaskComponent::class

val com_squareup_checkoutflow_receipt_SmsMarketingTaskComponent_scope:
    KClass<LoggedInScope> = LoggedInScope::class

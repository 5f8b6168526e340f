/*
 * Pairs InvoicesAppletModule with ActivityScope as a reference value and a scope value named after
 * the module's full dotted name.
 */
package anvil.hint.merge.com.squareup.invoices

import com.squareup.dagger.ActivityScope
import com.squareup.invoices.InvoicesAppletModule
import kotlin.reflect.KClass

val com_squareup_invoices_InvoicesAppletModule_reference: KClass<InvoicesAppletModule> =
    InvoicesAppletModule::class

val com_squareup_invoices_InvoicesAppletModule_scope: KClass<ActivityScope> = ActivityScope::class

/*
 * Marks RealShareInvoiceUrlLauncher as joining an ActivityScope multibinding, next to the link
 * translator hint in the same package.
 */
package anvil.hint.multibinding.com.squareup.invoices

import com.squareup.dagger.ActivityScope
import com.squareup.invoices.RealShareInvoiceUrlLauncher
import kotlin.reflect.KClass

/**
 * The value is the class literal of the concrete type, so no instance is created here.
 */
val com_squareup_invoices_RealShareInvoiceUrlLauncher_reference: KClass<RealShareInvoiceUrlLauncher> = RealShareInvoiceUrlLauncher::class

val com_squareup_invoices_RealShareInvoiceUrlLauncher_scope: KClass<ActivityScope> = ActivityScope::class

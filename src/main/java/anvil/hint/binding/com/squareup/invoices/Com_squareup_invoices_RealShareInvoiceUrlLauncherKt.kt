/*
 * Pairs RealShareInvoiceUrlLauncher with the ActivityScope class as two public top-level KClass
 * values, with no logic.
 */
package anvil.hint.binding.com.squareup.invoices

import com.squareup.dagger.ActivityScope
import com.squareup.invoices.RealShareInvoiceUrlLauncher
import kotlin.reflect.KClass

public val com_squareup_invoices_RealShareInvoiceUrlLauncher_reference: KClass<RealShareInvoiceUrlLauncher> =
  RealShareInvoiceUrlLauncher::class

/**
 * Holds the scope class under the same name prefix as the launcher reference.
 */
public val com_squareup_invoices_RealShareInvoiceUrlLauncher_scope: KClass<ActivityScope> =
    ActivityScope::class

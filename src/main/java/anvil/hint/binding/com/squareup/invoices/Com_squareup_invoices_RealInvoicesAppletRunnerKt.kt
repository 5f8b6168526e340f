/*
 * Pairs RealInvoicesAppletRunner with the ActivityScope class as two public top-level KClass
 * values, with no logic.
 */
package anvil.hint.binding.com.squareup.invoices

import com.squareup.dagger.ActivityScope
import com.squareup.invoices.RealInvoicesAppletRunner
import kotlin.reflect.KClass

public val com_squareup_invoices_RealInvoicesAppletRunner_reference: KClass<RealInvoicesAppletRunner> =
  RealInvoicesAppletRunner::class

/**
 * Holds the scope class under the same name prefix as the runner reference.
 */
public val com_squareup_invoices_RealInvoicesAppletRunner_scope: KClass<ActivityScope> = ActivityScope::class

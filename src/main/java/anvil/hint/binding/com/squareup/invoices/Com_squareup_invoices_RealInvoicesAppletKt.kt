/*
 * Pairs RealInvoicesApplet with the ActivityScope class as two public top-level KClass values,
 * with no logic.
 */
package anvil.hint.binding.com.squareup.invoices

import com.squareup.dagger.ActivityScope
import com.squareup.invoices.RealInvoicesApplet
import kotlin.reflect.KClass

public val com_squareup_invoices_RealInvoicesApplet_reference: KClass<RealInvoicesApplet> =
  RealInvoicesApplet::class

/**
 * Shares its name prefix with the reference value above.
 */
public val com_squareup_invoices_RealInvoicesApplet_scope: KClass<ActivityScope> = ActivityScope::class

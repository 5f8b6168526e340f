/*
 * Lists RealConvertOrAcceptWorkflow, from the estimate detail accept package, next to
 * ActivityScope as two KClass constants with matching name prefixes.
 */
package anvil.hint.binding.com.squareup.invoices.estimates.detail.accept

import com.squareup.dagger.ActivityScope
import com.squareup.invoices.estimates.detail.accept.RealConvertOrAcceptWorkflow
import kotlin.reflect.KClass

public val com_squareup_invoices_estimates_detail_accept_RealConvertOrAcceptWorkflow_reference:
    KClass<RealConvertOrAcceptWorkflow> = RealConvertOrAcceptWorkflow::class

/**
 * The same ActivityScope as every other scope entry in these files.
 */
public val com_squareup_invoices_estimates_detail_accept_RealConvertOrAcceptWorkflow_scope:
    KClass<ActivityScope> = ActivityScope::class

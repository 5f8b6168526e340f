/*
 * Declares RealDiscountsWorkflow and the LoggedInScope annotation class as a matched pair of
 * public KClass constants.
 */
package anvil.hint.binding.com.squareup.discounts

import com.squareup.dagger.LoggedInScope
import com.squareup.discounts.RealDiscountsWorkflow
import kotlin.reflect.KClass

public val com_squareup_discounts_RealDiscountsWorkflow_reference: KClass<RealDiscountsWorkflow> =
    com.squareup.discounts.RealDiscountsWorkflow::class

/**
 * Mirrors the view builder's scope value so both discounts classes name the same scope.
 */
public val com_squareup_discounts_RealDiscountsWorkflow_scope: KClass<LoggedInScope> =
    com.squareup.dagger.LoggedInScope::class

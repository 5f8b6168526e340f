/*
 * Exposes RealAddMoneyEligibility and ActivityScope as two public top-level KClass values, read as
 * one class-and-scope pair.
 */
package anvil.hint.binding.com.squareup.balance.transferin

import com.squareup.balance.transferin.RealAddMoneyEligibility
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

/**
 * The _reference and _scope suffixes let a reader tell the two halves of the pair apart.
 */
public val com_squareup_balance_transferin_RealAddMoneyEligibility_reference: KClass<RealAddMoneyEligibility> = RealAddMoneyEligibility::class

public val com_squareup_balance_transferin_RealAddMoneyEligibility_scope: KClass<ActivityScope> = ActivityScope::class

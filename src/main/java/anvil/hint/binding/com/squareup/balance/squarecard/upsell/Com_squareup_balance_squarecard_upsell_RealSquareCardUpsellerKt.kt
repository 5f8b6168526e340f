/*
 * Holds RealSquareCardUpseller and ActivityScope as two public KClass constants that are read
 * together as one class-and-scope pair.
 */
package anvil.hint.binding.com.squareup.balance.squarecard.upsell

import com.squareup.balance.squarecard.upsell.RealSquareCardUpseller
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

public val com_squareup_balance_squarecard_upsell_RealSquareCardUpseller_reference: KClass<RealSquareCardUpseller> = RealSquareCardUpseller::class

/**
 * Both values are top-level vals, so each is set once when this file's class initializes.
 */
public val com_squareup_balance_squarecard_upsell_RealSquareCardUpseller_scope: KClass<ActivityScope> = ActivityScope::class

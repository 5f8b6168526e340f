/*
 * Pairs RealLocalReceiptNumberGenerator with LoggedInScope through two public top-level KClass
 * values whose names share the class's fully qualified prefix.
 */
package anvil.hint.multibinding.com.squareup.receiptnumbergenerator

import com.squareup.dagger.LoggedInScope
import com.squareup.receiptnumbergenerator.RealLocalReceiptNumberGenerator
import kotlin.reflect.KClass

public val com_squareup_receiptnumbergenerator_RealLocalReceiptNumberGenerator_reference:
    KClass<RealLocalReceiptNumberGenerator> = RealLocalReceiptNumberGenerator::class

/**
 * This is the same LoggedInScope used by the push notifier's pair.
 */
public val com_squareup_receiptnumbergenerator_RealLocalReceiptNumberGenerator_scope:
    KClass<LoggedInScope> = LoggedInScope::class

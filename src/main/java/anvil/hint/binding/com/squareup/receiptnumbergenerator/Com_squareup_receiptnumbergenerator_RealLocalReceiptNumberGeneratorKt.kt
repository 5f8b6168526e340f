/*
 * Pairs RealLocalReceiptNumberGenerator with LoggedInScope as two top-level KClass values, the
 * reference naming the bound class and the scope naming the component scope it belongs to.
 */
package anvil.hint.binding.com.squareup.receiptnumbergenerator

import com.squareup.dagger.LoggedInScope
import com.squareup.receiptnumbergenerator.RealLocalReceiptNumberGenerator
import kotlin.reflect.KClass

public val com_squareup_receiptnumbergenerator_RealLocalReceiptNumberGenerator_reference: KClass<
    RealLocalReceiptNumberGenerator
    > =
  RealLocalReceiptNumberGenerator::class

public val com_squareup_receiptnumbergenerator_RealLocalReceiptNumberGenerator_scope: KClass<
    LoggedInScope
    > =
  LoggedInScope::class

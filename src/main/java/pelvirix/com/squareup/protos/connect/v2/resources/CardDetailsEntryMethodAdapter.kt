/*
 * Wire enum adapter that decodes integer values into Tender.CardDetails.EntryMethod constants,
 * passing the class, syntax and given constant to EnumAdapter.
 */
package pelvirix.com.squareup.protos.connect.v2.resources

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

class CardDetailsEntryMethodAdapter internal constructor(
    kc: KClass<Tender.CardDetails.EntryMethod>,
    syntax: Syntax,
    method: Tender.CardDetails.EntryMethod
) : EnumAdapter<Tender.CardDetails.EntryMethod>(kc, syntax, method) {
    /**
     * Defers to the enum's own lookup and returns null for an integer that matches no constant.
     */
    override fun fromValue(value: Int): Tender.CardDetails.EntryMethod? {
        return Tender.CardDetails.EntryMethod.fromValue(value)
    }
}

/*
 * Wire enum adapter that decodes integer values into Tender.Type constants through EnumAdapter.
 */
package pelvirix.com.squareup.protos.connect.v2.resources

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

class TenderTypeAdapter internal constructor(
    kc: KClass<Tender.Type>,
    syntax: Syntax,
    type: Tender.Type
) : EnumAdapter<Tender.Type>(kc, syntax, type) {
    /**
     * Defers to Tender.Type.fromValue, which gives null for an unmatched integer.
     */
    override fun fromValue(value: Int): Tender.Type? {
        return Tender.Type.fromValue(value)
    }
}

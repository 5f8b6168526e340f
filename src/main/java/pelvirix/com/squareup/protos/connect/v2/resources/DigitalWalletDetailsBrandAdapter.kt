/*
 * Wire enum adapter that decodes integer values into Tender.DigitalWalletDetails.Brand constants,
 * passing the class, syntax and given constant to EnumAdapter.
 */
package pelvirix.com.squareup.protos.connect.v2.resources

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

class DigitalWalletDetailsBrandAdapter internal constructor(
    kc: KClass<Tender.DigitalWalletDetails.Brand>,
    syntax: Syntax,
    brand: Tender.DigitalWalletDetails.Brand
) : EnumAdapter<Tender.DigitalWalletDetails.Brand>(kc, syntax, brand) {
    /**
     * Defers to the enum's own lookup and returns null for an integer that matches no constant.
     */
    override fun fromValue(value: Int): Tender.DigitalWalletDetails.Brand? {
        return Tender.DigitalWalletDetails.Brand.fromValue(value)
    }
}

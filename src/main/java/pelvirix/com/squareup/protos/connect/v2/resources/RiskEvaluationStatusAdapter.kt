/*
 * Wire enum adapter that decodes integer values into Tender.RiskEvaluation.Status constants,
 * passing the class, syntax and given constant to EnumAdapter.
 */
package pelvirix.com.squareup.protos.connect.v2.resources

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

class RiskEvaluationStatusAdapter internal constructor(
    kc: KClass<Tender.RiskEvaluation.Status>,
    syntax: Syntax,
    status: Tender.RiskEvaluation.Status
) : EnumAdapter<Tender.RiskEvaluation.Status>(kc, syntax, status) {
    /**
     * Defers to the enum's own lookup and returns null for an integer that matches no constant.
     */
    override fun fromValue(value: Int): Tender.RiskEvaluation.Status? {
        return Tender.RiskEvaluation.Status.fromValue(value)
    }
}

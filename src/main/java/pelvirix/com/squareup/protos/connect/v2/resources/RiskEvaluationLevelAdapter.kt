/*
 * Wire enum adapter that decodes integer values into Tender.RiskEvaluation.Level constants,
 * passing the class, syntax and given constant to EnumAdapter.
 */
package pelvirix.com.squareup.protos.connect.v2.resources

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

class RiskEvaluationLevelAdapter internal constructor(
    kc: KClass<Tender.RiskEvaluation.Level>,
    syntax: Syntax,
    level: Tender.RiskEvaluation.Level
) : EnumAdapter<Tender.RiskEvaluation.Level>(kc, syntax, level) {
    /**
     * Defers to the enum's own lookup and returns null for an integer that matches no constant.
     */
    override fun fromValue(value: Int): Tender.RiskEvaluation.Level? {
        return Tender.RiskEvaluation.Level.fromValue(value)
    }
}

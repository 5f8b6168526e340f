package com.squareup.loyalty

import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.util.Res
import java.util.Locale
import javax.inject.Inject

/** Words how the merchant's loyalty program gives points, from its accrual rules. */
class LoyaltyRulesFormatter @Inject constructor(
  private val loyaltySettings: LoyaltySettings,
  private val pointsTermsFormatter: PointsTermsFormatter,
  private val moneyFormatter: Formatter<Money>
) {
  /**
   * What a buyer does to earn points ("Earn 1 Star for every $10 spent"), followed by the offer
   * to redeem them for rewards when [withRedeemForRewards]; null when the program has no rule.
   */
  fun loyaltyProgramRequirements(res: Res, locale: Locale, withRedeemForRewards: Boolean): String? {
    val rules = loyaltySettings.accrualRules() ?: return null
    val requirement = rules.spend_rate_rules?.let { spend ->
      val points = spend.points ?: 0L
      res.phrase(R.string.loyalty_rule_spend)
        .put("points", pointsTermsFormatter.pointsWithSuffix(points, res, locale))
        .put("spend", moneyFormatter.format(spend.spend).toString())
        .format().toString()
    } ?: rules.visit_rules?.let { visit ->
      val points = visit.points ?: 0L
      val minimum = visit.minimum_spend
      if (minimum != null && (minimum.amount ?: 0L) > 0L) {
        res.phrase(R.string.loyalty_rule_visit_with_minimum)
          .put("points", pointsTermsFormatter.pointsWithSuffix(points, res, locale))
          .put("minimum", moneyFormatter.format(minimum).toString())
          .format().toString()
      } else {
        res.phrase(R.string.loyalty_rule_visit)
          .put("points", pointsTermsFormatter.pointsWithSuffix(points, res, locale))
          .format().toString()
      }
    } ?: rules.item_rules?.let {
      pointsTermsFormatter.plural(R.string.loyalty_rule_item, res)
    } ?: return if (withRedeemForRewards) pointsTermsFormatter.plural(R.string.loyalty_rule_redeem_for_rewards, res) else null
    return if (withRedeemForRewards) {
      res.phrase(R.string.loyalty_rule_and_redeem_for_rewards)
        .put("rule", requirement)
        .format().toString()
    } else {
      requirement
    }
  }
}

package com.squareup.referrals

import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.dagger.AppScope
import com.squareup.experiments.AbConfiguration
import com.squareup.experiments.CustomerType
import com.squareup.experiments.Experiment

/**
 * Experiment that, in treatment, stops the generic local referrals notification from being sent.
 */
@ContributesMultibinding(
  boundType = Experiment::class,
  scope = AppScope::class
)
/**
 * Bound into the Experiment multibinding; ReferralNotificationsSource suppresses the referrals
 * notification only when this resolves to Treatment.
 */
object DoNotSendGenericNotificationExperiment : Experiment.AbExperiment {
  override val configuration: AbConfiguration = AbConfiguration(
      "referrals_remove_generic_notif_android",
      CustomerType.Authenticated,
      "treatment",
      "control"
  )
}

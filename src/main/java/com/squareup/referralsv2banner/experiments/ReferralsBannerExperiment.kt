/*
 * Registers an A/B experiment into the app-scoped set of Experiment bindings through multibinding.
 */
package com.squareup.referralsv2banner.experiments

import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.dagger.AppScope
import com.squareup.experiments.AbConfiguration
import com.squareup.experiments.CustomerType
import com.squareup.experiments.Experiment

@ContributesMultibinding(AppScope::class, boundType = Experiment::class)
public object ReferralsBannerExperiment : Experiment.AbExperiment {
  /**
   * Passes the experiment key, the authenticated customer type, and the strings "treatment" and
   * "control" positionally to AbConfiguration.
   */
  override val configuration: AbConfiguration = AbConfiguration(
      "add_referral_banner_to_report_applet_android",
      CustomerType.Authenticated,
      "treatment",
      "control"
  )
}

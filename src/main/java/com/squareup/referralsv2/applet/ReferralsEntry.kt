package com.squareup.referralsv2.applet

import com.squareup.permissions.Permission
import com.squareup.referralsv2.ui.ReferralAndRewardsProps
import com.squareup.ui.model.resources.TextModel
import kotlinx.coroutines.flow.Flow

/**
 * Defines a referrals entry.
 */
interface ReferralsEntry {

  /**
   * User visible name of this entry.
   */
  val title: TextModel<String>

  /**
   * Props to launch the referrals workflow for this entry.
   */
  val referralsPropToLaunch: ReferralAndRewardsProps

  /**
   * Controls when [title] is visible.
   */
  val visibility: Flow<Boolean>

  /**
   * Permissions needed to open this entry.
   */
  val permissions: Set<Permission>
}

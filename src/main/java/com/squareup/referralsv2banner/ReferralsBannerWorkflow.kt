package com.squareup.referralsv2banner

import com.squareup.workflow1.Workflow

/**
 * The referrals banner over the reports screen: takes no props, emits Unit when the merchant taps
 * the banner to send a referral.
 */
interface ReferralsBannerWorkflow : Workflow<Unit, Unit, Any>

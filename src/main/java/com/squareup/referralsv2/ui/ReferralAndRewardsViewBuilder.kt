package com.squareup.referralsv2.ui

import com.squareup.workflow.pos.PosViewBuilder

/**
 * Builds the views of [ReferralAndRewardsWorkflow]'s screens. Adds no members of its own beyond
 * PosViewBuilder.
 */
interface ReferralAndRewardsViewBuilder : PosViewBuilder

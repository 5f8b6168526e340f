package com.squareup.referralsv2.settings

import com.squareup.protos.client.ClientAction

/** Returns a ClientAction for the "View / Send Referrals" Client Action (view_free_processing) */
fun viewSendReferralClientAction(): ClientAction = ClientAction.Builder()
  .view_free_processing(ClientAction.ViewFreeProcessing())
  .build()

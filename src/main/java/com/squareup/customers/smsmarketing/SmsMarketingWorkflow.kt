package com.squareup.customers.smsmarketing

import com.squareup.workflow1.Workflow

/** Offers the buyer the merchant's text message marketing after a receipt choice. */
interface SmsMarketingWorkflow : Workflow<SmsMarketingProps, SmsMarketingOutput, SmsMarketingScreen>

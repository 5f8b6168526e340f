package com.squareup.customers.smsmarketing

import com.squareup.workflow.pos.PosViewBuilder

/** The views of the SMS marketing prompt's screens. */
interface SmsMarketingViewBuilder : PosViewBuilder

/*
 * Token paired with opt-ins that show the client's built-in copy.
 */
@file:JvmName("RealEmailMarketingOptInCopyFormatterKt")

package com.squareup.customers.marketing.impl

const val HARDCODED_TOKEN_V1 = "HARDCODED_V1"

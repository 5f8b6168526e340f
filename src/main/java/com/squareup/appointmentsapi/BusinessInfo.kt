package com.squareup.appointmentsapi

/** The business's booking settings that service editing reads. */
data class BusinessInfo(val noShowProtectionEnabled: Boolean)

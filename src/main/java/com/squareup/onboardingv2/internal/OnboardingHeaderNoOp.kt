package com.squareup.onboardingv2.internal

/** Click handler that does nothing. */
internal val OnboardingHeaderNoOp = {}

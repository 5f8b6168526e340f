package com.squareup.balance.onboarding.auth

import com.squareup.workflow.pos.PosViewBuilder

/**
 * Marker interface for the onboarding authorization view builder.
 */
interface OnboardingAuthViewBuilder : PosViewBuilder

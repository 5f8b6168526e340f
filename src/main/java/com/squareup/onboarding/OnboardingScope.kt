package com.squareup.onboarding

/**
 * The onboarding activity's scope: a marker for the bindings contributed to that activity's graph.
 */
abstract class OnboardingScope private constructor()

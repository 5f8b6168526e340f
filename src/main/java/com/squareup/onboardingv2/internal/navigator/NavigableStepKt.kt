package com.squareup.onboardingv2.internal.navigator

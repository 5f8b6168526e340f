package com.squareup.onboarding.flow

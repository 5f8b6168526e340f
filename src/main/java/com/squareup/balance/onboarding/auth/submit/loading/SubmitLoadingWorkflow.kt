package com.squareup.balance.onboarding.auth.submit.loading

package com.squareup.balance.onboarding.auth.kyc.missingfield

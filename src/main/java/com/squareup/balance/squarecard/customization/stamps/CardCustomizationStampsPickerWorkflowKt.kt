package com.squareup.balance.squarecard.customization.stamps

package com.squareup.balance.squarecard.customization.sending

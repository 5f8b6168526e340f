package com.squareup.balance.squarecard.customization.signature

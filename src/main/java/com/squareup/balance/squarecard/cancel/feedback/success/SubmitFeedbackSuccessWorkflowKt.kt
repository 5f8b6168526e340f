package com.squareup.balance.squarecard.cancel.feedback.success

package com.squareup.balance.squarecard.order.prep.failure

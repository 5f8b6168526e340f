package com.squareup.balance.squarecard.order.collect

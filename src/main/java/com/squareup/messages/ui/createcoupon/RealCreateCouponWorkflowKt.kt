package com.squareup.messages.ui.createcoupon

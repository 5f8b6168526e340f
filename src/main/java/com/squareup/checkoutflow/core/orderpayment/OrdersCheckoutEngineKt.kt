package com.squareup.checkoutflow.core.orderpayment

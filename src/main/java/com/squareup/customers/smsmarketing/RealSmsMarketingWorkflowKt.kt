package com.squareup.customers.smsmarketing

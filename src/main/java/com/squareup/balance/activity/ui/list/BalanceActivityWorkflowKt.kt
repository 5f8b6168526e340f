package com.squareup.balance.activity.ui.list

package com.squareup.ordernotifications

import com.squareup.workflow.pos.PosViewBuilder

/** The views of the order notifications offer. */
interface OrderNotificationsViewBuilder : PosViewBuilder

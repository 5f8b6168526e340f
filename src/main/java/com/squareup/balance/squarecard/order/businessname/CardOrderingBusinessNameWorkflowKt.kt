/*
 * Screens keyed by the container layer each one is shown in.
 */
package com.squareup.balance.squarecard.order.businessname

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen

typealias OrderingSquareCardScreen =
  Map<PosLayering, Screen<*, *>>

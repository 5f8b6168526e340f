package com.squareup.checkout.v2.data.opentickets

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Passes what the open tickets screens tell on to the checkout applet, which listens to
 * [ticketHomeScreenRequests] and [openTicketsScreenClosings]; one instance per activity, so both
 * sides meet.
 */
@SingleIn(ActivityScope::class)
class RealCheckoutAppletOpenTicketsInteractions @Inject constructor() :
  CheckoutAppletOpenTicketsInteractions {
  private val homeScreenRequests = PublishRelay.create<Unit>()
  private val screenClosings = PublishRelay.create<Unit>()

  val ticketHomeScreenRequests: Observable<Unit> get() = homeScreenRequests
  val openTicketsScreenClosings: Observable<Unit> get() = screenClosings

  override fun userRequestedTicketHomeScreen() = homeScreenRequests.accept(Unit)

  override fun openTicketsScreenClosing() = screenClosings.accept(Unit)
}

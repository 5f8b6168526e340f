/*
 * Defines the sign-up screen key. It carries the cancelOnBack flag, names the layout and analytics
 * view, slides in from the right, and declares the Dagger subcomponent that injects
 * CreateAccountView under LoggedOutScope. The flag survives parcelling as one byte, written by
 * doWriteToParcel and read back by CREATOR.
 */
package com.squareup.loggedout.createaccount.legacy

import android.content.Context
import android.os.Parcel
import com.squareup.analytics.RegisterViewName
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.spot.HasSpot
import com.squareup.container.spot.Spot
import com.squareup.container.spot.Spots
import com.squareup.dagger.SingleIn
import com.squareup.loggedout.LoggedOutScope
import com.squareup.loggedout.impl.R
import com.squareup.ui.WithComponent
import com.squareup.ui.loggedout.InLoggedOutActivityScope
import dagger.Subcomponent

/**
 * The sign-up screen.
 */
@WithComponent(CreateAccountScreen.Component::class)
class CreateAccountScreen(val cancelOnBack : Boolean) : InLoggedOutActivityScope(), LayoutScreen, HasSpot {

  override fun getAnalyticsName() = RegisterViewName.WELCOME_CREATE

  override fun screenLayout(): Int = R.layout.create_account_view

  @SingleIn(CreateAccountScreen::class)
  @Subcomponent
  interface Component {
    fun inject(view: CreateAccountView)
  }

  @ContributesTo(LoggedOutScope::class)
  interface ParentComponent {
    /**
     * Contributed to LoggedOutScope so that scope's component can create the screen's
     * subcomponent.
     */
    fun createAccountScreenComponent(): Component
  }

  override fun doWriteToParcel(
    outputParcel: Parcel,
    flags: Int
  ) {
    // Writes one byte, which CREATOR must read back in the same order.
    outputParcel.writeByte(if (cancelOnBack) 1.toByte() else 0.toByte())
  }

  override fun getSpot(context: Context): Spot {
    return Spots.RIGHT
  }

  companion object {
    /** Required for [ContainerTreeKey]. */
    @JvmField
    val CREATOR: ContainerTreeKey.PathCreator<CreateAccountScreen> =
      ContainerTreeKey.PathCreator.fromParcel { inputParcel ->
        CreateAccountScreen(inputParcel.readByte() != 0.toByte())
      }
  }
}

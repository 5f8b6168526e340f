/*
 * Defines a card screen for adjusting a customer's loyalty points. It inflates the
 * crm_adjust_points layout, grows over the screen beneath it, and gets its coordinator from the
 * Dagger subcomponent found through the view. The Runner interface lists what the host must
 * supply: the running adjustment and save state as Observables, plus calls to enter, save and
 * cancel an adjustment and set its reason. Parceling writes the CRM path after the superclass
 * data, and CREATOR reads it back to rebuild the screen.
 */
package com.squareup.ui.crm.cards.loyalty

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.container.spot.HasSpot
import com.squareup.container.spot.Spot
import com.squareup.container.spot.Spots
import com.squareup.coordinators.Coordinator
import com.squareup.coordinators.CoordinatorProvider
import com.squareup.crmscreens.R
import com.squareup.dagger.Components
import com.squareup.dagger.SingleIn
import com.squareup.loyalty.LoyaltyServiceHelper
import com.squareup.ui.ErrorsBarPresenter
import com.squareup.ui.ErrorsBarView
import com.squareup.ui.WithComponent
import com.squareup.ui.crm.flow.InCrmScope
import com.squareup.ui.main.RegisterTreeKey
import dagger.Subcomponent
import io.reactivex.Observable

@CardScreen
@WithComponent(AdjustPointsScreen.Component::class)
class AdjustPointsScreen(crmPath: RegisterTreeKey) : InCrmScope(crmPath), LayoutScreen, HasSpot,
  CoordinatorProvider {
  @Subcomponent
  @SingleIn(AdjustPointsScreen::class)
  @ErrorsBarPresenter.SharedScope
  interface Component : ErrorsBarView.Component {
    fun adjustPointsCoordinator(): AdjustPointsCoordinator
  }

  interface Runner {
    val adjustmentType: ViewLoyaltyBalanceScreen.Runner.AdjustmentType

    fun currentAdjustment(): Observable<Int>

    fun adjustPointsLoadingState(): Observable<AdjustPointsLoadingState>

    fun closeAdjustPointsScreen()

    fun saveAdjustmentAmount()

    fun enterAdjustment(amount: Int)

    fun getLoyaltyStatusPoints(): Int

    fun canGoNegative(): Boolean

    fun shouldShowSmsDisclaimer(): Boolean

    fun setAdjustReason(reason: LoyaltyServiceHelper.AdjustPointsReason)
  }

  /**
   * Save progress for an adjustment, emitted by Runner.adjustPointsLoadingState().
   */
  enum class AdjustPointsLoadingState {
    NOT_SAVED_YET,
    LOADING,
    ERROR,
  }

  override fun screenLayout(): Int = R.layout.crm_adjust_points

  override fun getSpot(context: Context): Spot = Spots.GROW_OVER

  override fun provideCoordinator(view: View): Coordinator {
    // The Component is looked up through the view rather than held by the screen, so the
    // coordinator comes from the subcomponent scoped to AdjustPointsScreen.
    val component = Components.component(view, Component::class.java)
    return component.adjustPointsCoordinator()
  }

  override fun doWriteToParcel(
    parcel: Parcel,
    flags: Int,
  ) {
    super.doWriteToParcel(parcel, flags)
    // This must follow the superclass write so that CREATOR reads the path at the matching
    // position. A null path read back makes the !! in CREATOR throw.
    parcel.writeParcelable(crmPath, flags)
  }

  companion object {
    /** Restores the screen from a parcel.  */
    @JvmField
    val CREATOR: Parcelable.Creator<AdjustPointsScreen> = ContainerTreeKey.PathCreator.fromParcel { source: Parcel ->
      AdjustPointsScreen(
        source.readParcelable(
          RegisterTreeKey::class.java.classLoader,
        )!!,
      )
    }
  }
}

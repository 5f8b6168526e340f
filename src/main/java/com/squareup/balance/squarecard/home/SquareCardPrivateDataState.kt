package com.squareup.balance.squarecard.home

import android.os.Parcelable
import com.squareup.balance.squarecard.carddetails.SquareCardPrivateCardDetails
import kotlinx.parcelize.Parcelize
import java.util.UUID

/**
 * State of the private card data (card details) shown on the Square Card home screen.
 *
 * A [RequiresDataFetch] state means the private data still has to be fetched; the
 * [LoadedState] states hold the outcome.
 */
internal sealed class SquareCardPrivateDataState : Parcelable {
  /**
   * [key] is a random identifier generated for each instance.
   */
  sealed class RequiresDataFetch : SquareCardPrivateDataState() {
    /**
     * Both subtypes are objects, so each has a single key for the life of the process, and the two
     * keys differ.
     */
    val key: String = UUID.randomUUID().toString()

    @Parcelize
    object RefreshAfterToggle : RequiresDataFetch()
    @Parcelize
    object RefreshAfterTwoFactor : RequiresDataFetch()
  }

  sealed class InitialState : SquareCardPrivateDataState() {
    @Parcelize
    object ShowInitialPrivateDetails : InitialState()
    @Parcelize
    object DoNotShowPrivateDetails : InitialState()

    companion object {
      /**
       * The feature flag from props alone picks whether card details start shown or hidden.
       */
      fun fromProps(props: SquareCardHomeProps): InitialState =
          if (props.isCardDetailsFeatureEnabled) {
            ShowInitialPrivateDetails
          } else {
            DoNotShowPrivateDetails
          }
    }
  }

  /**
   * ErrorFetchingPrivateData and RequiresTwoFactorAuth sit in here but extend
   * SquareCardPrivateDataState directly, so `is LoadedState` checks do not match them.
   */
  sealed class LoadedState : SquareCardPrivateDataState() {
    @Parcelize
    data class Disabled(
      val details: SquareCardPrivateCardDetails
    ) : LoadedState()

    @Parcelize
    data class Enabled(
      val details: SquareCardPrivateCardDetails
    ) : LoadedState()

    /**
     * An error occurred fetching private card data.
     */
    @Parcelize
    object ErrorFetchingPrivateData : SquareCardPrivateDataState()

    /**
     * The user needs to complete the two-factor auth flow.
     */
    @Parcelize
    object RequiresTwoFactorAuth : SquareCardPrivateDataState()
  }
}

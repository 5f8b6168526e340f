/*
 * Drives reward redemption at checkout as a stateful workflow: a contact is chosen or given by
 * props, then looked up along with its loyalty status, and its rewards are shown; a reward code
 * can also be entered instead. Applying a coupon either puts it straight into holdsCoupons or
 * first runs the add-eligible-item child when the cart lacks a qualifying item. render maps each
 * RedeemRewardState to a card screen or a child workflow and turns outputs into actions that
 * change state or emit Close. ViewRewardsProps are recomputed from the shared holdsCoupons and
 * holdsCustomer through withLatestHoldsCoupons, and state is saved as a Parcelable snapshot that
 * initialState reads back.
 */
package com.squareup.redeemrewards

import android.os.Parcel
import android.os.Parcelable
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkout.HoldsCoupons
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.crm.models.util.RolodexContactHelper
import com.squareup.crm.permissions.DirectoryPermissionChecker
import com.squareup.crm.services.RolodexServiceHelper
import com.squareup.dagger.ActivityScope
import com.squareup.loyalty.LoyaltyServiceHelper
import com.squareup.loyalty.LoyaltySettings
import com.squareup.loyalty.LoyaltyStatusResponse.ErrorRetrievingLoyalty
import com.squareup.loyalty.LoyaltyStatusResponse.GotStatus
import com.squareup.loyalty.LoyaltyStatusResponse.GotStatus.HasLoyalty
import com.squareup.loyalty.analytics.LoyaltyCheckoutAnalytics
import com.squareup.payment.Transaction
import com.squareup.permissions.Permission.CUSTOMER_CONTACT_INFO_READ
import com.squareup.protos.client.coupons.Coupon
import com.squareup.protos.client.coupons.Coupon.Reason.LOYALTY
import com.squareup.protos.client.rolodex.Contact
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.redeemrewards.RedeemRewardProps.ContactTokenAddedToSaleBehavior.RequireContactAddedToSale
import com.squareup.redeemrewards.RedeemRewardProps.ContactTokenAddedToSaleBehavior.StartWithContactMaybeAddedToSale
import com.squareup.redeemrewards.RedeemRewardState.AddingEligibleItemFromCode
import com.squareup.redeemrewards.RedeemRewardState.AddingEligibleItemFromContact
import com.squareup.redeemrewards.RedeemRewardState.ChooseContact
import com.squareup.redeemrewards.RedeemRewardState.ErrorLookingUpContact
import com.squareup.redeemrewards.RedeemRewardState.LookingUpContact
import com.squareup.redeemrewards.RedeemRewardState.UsingRewardCode
import com.squareup.redeemrewards.RedeemRewardState.ViewingRewards
import com.squareup.redeemrewards.ViewRewardsOutput.AddCustomerAndClose
import com.squareup.redeemrewards.ViewRewardsOutput.BackToChooseContact
import com.squareup.redeemrewards.ViewRewardsOutput.RemoveCoupon
import com.squareup.redeemrewards.ViewRewardsOutput.RemoveCustomerAndClose
import com.squareup.redeemrewards.ViewRewardsOutput.StartCouponFlowAndClose
import com.squareup.redeemrewards.ViewRewardsProps.AddContactToSaleBehavior.CanAddContactToSale
import com.squareup.redeemrewards.ViewRewardsProps.AddContactToSaleBehavior.CannotAddContactToSale
import com.squareup.redeemrewards.ViewRewardsProps.LoyaltySectionInfo
import com.squareup.redeemrewards.ViewRewardsProps.RewardTierState
import com.squareup.redeemrewards.addeligible.AddEligibleItemForCouponOutput.Cancelled
import com.squareup.redeemrewards.addeligible.AddEligibleItemForCouponOutput.MatchingItemAdded
import com.squareup.redeemrewards.addeligible.AddEligibleItemForCouponProps
import com.squareup.redeemrewards.addeligible.AddEligibleItemForCouponWorkflow
import com.squareup.redeemrewards.addeligible.toAddEligibleItemForCouponProps
import com.squareup.redeemrewards.bycode.RedeemRewardByCodeOutput
import com.squareup.redeemrewards.bycode.RedeemRewardByCodeWorkflow
import com.squareup.redeemrewards.impl.R
import com.squareup.util.Res
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toSnapshot
import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.reactive.asFlow

private const val LOG_VIEWED_REDEEM_REWARDS_SIDE_EFFECT_KEY = "LOG_VIEWED_REDEEM_REWARDS_SIDE_EFFECT_KEY"

@ContributesBinding(
  boundType = RedeemRewardWorkflow::class,
  scope = ActivityScope::class
)
/**
 * holdsCoupons, holdsCustomer, closeAction and backToChooseContactAction are internal so the
 * separate update classes in this package can reach them through a workflow reference.
 */
internal class RealRedeemRewardWorkflow @Inject constructor(
  private val redeemRewardByCodeWorkflow: RedeemRewardByCodeWorkflow,
  private val viewRewardsWorkflow: ViewRewardsWorkflow,
  private val addEligibleItemForCouponWorkflow: AddEligibleItemForCouponWorkflow,
  private val res: Res,
  internal val holdsCoupons: HoldsCoupons,
  internal val holdsCustomer: Transaction,
  private val rolodex: RolodexServiceHelper,
  private val loyalty: LoyaltyServiceHelper,
  private val loyaltySettings: LoyaltySettings,
  private val permissionChecker: DirectoryPermissionChecker,
  private val loyaltyCheckoutAnalytics: LoyaltyCheckoutAnalytics
) : StatefulWorkflow<RedeemRewardProps, RedeemRewardState, RedeemRewardOutput, Map<PosLayering, Screen<*, *>>>(),
  RedeemRewardWorkflow {

  override fun initialState(
    props: RedeemRewardProps,
    snapshot: Snapshot?
  ): RedeemRewardState {
    // Restore order: a non-empty snapshot wins; otherwise a contact token from props starts a
    // lookup; otherwise the contact chooser opens. A snapshot with zero bytes counts as none.
    return snapshot?.bytes
        ?.takeIf { it.size > 0 }
        ?.let { bytes ->
          val parcel = Parcel.obtain()
          val byteArray = bytes.toByteArray()
          // unmarshall leaves the read position at the end of the data, so it must be reset to 0
          // before reading. The !! throws if the parcel holds a null parcelable.
          parcel.unmarshall(byteArray, 0, byteArray.size)
          parcel.setDataPosition(0)
          val restored = parcel.readParcelable<RedeemRewardState>(Snapshot::class.java.classLoader)!!
          // The parcel is recycled only after the state has been read out of it.
          parcel.recycle()
          restored
        }
      ?: props.contactTokenAddedToSale?.let {
        // The search term starts empty, so backing out of this lookup opens a chooser with no
        // search term.
        LookingUpContact(it, "")
      }
      ?: ChooseContact("")
  }

  override fun render(
    renderProps: RedeemRewardProps,
    renderState: RedeemRewardState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // The analytics call runs as a side effect keyed by a fixed string, so it is launched once
    // while this workflow keeps being rendered, not on every render pass.
    context.runningSideEffect("LOG_VIEWED_REDEEM_REWARDS_SIDE_EFFECT_KEY") {
      loyaltyCheckoutAnalytics.viewedRedeemRewardsScreen()
    }

    val sink = context.actionSink
    return when (renderState) {
      is UsingRewardCode -> {
        context.renderChild(
          child = redeemRewardByCodeWorkflow,
          props = Unit,
          key = REDEEM_BY_CODE_KEY
        ) { output ->
          when (output) {
            is RedeemRewardByCodeOutput.ApplyCoupon -> {
              // Non-null props mean the cart has no qualifying item and the item must be added
              // first; null means the coupon can be applied at once.
              val addEligibleProps =
                shouldLaunchAddEligibleWorkflow(output.coupon, renderProps.includeItemImagesForAddItem)
              if (addEligibleProps != null) {
                action {
                  // fromViewingRewards is carried along so that cancelling the add-item step can
                  // return to code entry with the same origin.
                  state = AddingEligibleItemFromCode(output.coupon, addEligibleProps, renderState.fromViewingRewards)
                }
              } else {
                action {
                  holdsCoupons.apply(output.coupon)
                  setOutput(RedeemRewardOutput.Close)
                }
              }
            }
            // When the flow started from a contact that may be on the sale, closing code entry
            // goes back to the chooser; otherwise it returns to the ViewingRewards that opened
            // code entry, and the !! throws if there was none.
            RedeemRewardByCodeOutput.Close ->
              if (renderProps.contactTokenAddedToSaleBehavior is StartWithContactMaybeAddedToSale) {
                backToChooseContactAction
              } else {
                withLatestHoldsCouponsAction(renderState.fromViewingRewards!!)
              }
          }
        }
      }

      is ChooseContact -> {
        // Idle chooser: the flag is false here and true in LookingUpContact. Choosing a contact
        // requires a non-null contact_token.
        ChooseContactForRewardScreen(
            res.getString(R.string.choose_contact_for_reward_title),
            renderState.searchTerm,
            false,
            { sink.send(closeAction) },
            { sink.send(searchTermChangedAction(renderState, it)) },
            { sink.send(contactChosenAction(it.contact_token!!)) },
            { sink.send(useRewardCodeAction()) }
        ).asCard()
      }

      is LookingUpContact -> {
        // The worker is keyed by the state's string form, so a new token or search term starts a
        // new lookup, while re-rendering the same state keeps the running one. Its output is
        // already an action, so the handler passes it through.
        val stateString = renderState.toString()
        context.runningWorker(lookupContact(renderState, renderProps), stateString) { it }
        // While the lookup runs, the search, choose and code callbacks do nothing; back closes
        // when the contact came from props, else returns to the chooser.
        ChooseContactForRewardScreen(
            res.getString(R.string.choose_contact_for_reward_title),
            renderState.searchTerm,
            true,
            {
              if (renderProps.contactTokenAddedToSale != null) {
                sink.send(closeAction)
              } else {
                sink.send(backToChooseContactAction)
              }
            },
            {},
            {},
            {}
        ).asCard()
      }

      is AddingEligibleItemFromContact -> {
        context.renderChild(
          addEligibleItemForCouponWorkflow,
          renderState.props,
          ADD_ELIGIBLE_FROM_CONTACT_KEY
        ) {
          when (it) {
            is MatchingItemAdded -> action {
              holdsCoupons.apply(renderState.couponToAdd)
              // nextState is read from the current state when the action runs, then refreshed, so
              // the newly applied coupon shows as in the cart.
              val viewingRewards = (state as AddingEligibleItemFromContact).nextState
              state = viewingRewards.copy(
                  viewRewardsProps = withLatestHoldsCoupons(viewingRewards.viewRewardsProps, viewingRewards.contact)
              )
            }
            // Cancelling applies nothing and returns to the saved rewards with their in-cart flags
            // refreshed.
            Cancelled -> withLatestHoldsCouponsAction(renderState.nextState)
          }
        }
      }

      is AddingEligibleItemFromCode -> {
        context.renderChild(
          addEligibleItemForCouponWorkflow,
          renderState.props,
          ADD_ELIGIBLE_BY_CODE_KEY
        ) {
          when (it) {
            is MatchingItemAdded -> action {
              // An item matched from code entry ends the whole flow after applying the coupon,
              // unlike the contact path, which returns to the rewards.
              holdsCoupons.apply(renderState.couponToAdd)
              setOutput(RedeemRewardOutput.Close)
            }
            // The return to code entry keeps the ViewingRewards that led here, if any.
            Cancelled -> useRewardCodeAction(renderState.fromViewingRewards)
          }
        }
      }

      is ViewingRewards -> {
        // Each cart discount change refreshes the rewards from renderState. BUFFER keeps every
        // emission when the Observable is turned into a Flowable.
        context.runningWorker(
            holdsCoupons.discountsChanged()
                .toFlowable(BackpressureStrategy.BUFFER)
                .asFlow()
                .asWorker()
        ) {
          withLatestHoldsCouponsAction(renderState)
        }
        context.renderChild(viewRewardsWorkflow, renderState.viewRewardsProps, VIEW_REWARDS_KEY) {
          processViewRewardsOutput(renderState, it, renderProps.includeItemImagesForAddItem)
        }
      }

      is ErrorLookingUpContact -> {
        // The boolean is true when the contact came from props; the back callback then closes
        // instead of returning to the chooser.
        RedeemRewardErrorScreen(
            res.getString(R.string.choose_contact_for_reward_title),
            renderState.errorMessage,
            renderProps.contactTokenAddedToSale != null,
            {
              if (renderProps.contactTokenAddedToSale != null) {
                sink.send(closeAction)
              } else {
                sink.send(backToChooseContactAction)
              }
            }
        ).asCard()
      }
    }
  }

  /**
   * Every screen this workflow renders itself is shown in the CARD_OVER_SHEET layer.
   */
  private fun LayerRendering.asCard(): Map<PosLayering, Screen<*, *>> {
    return asLegacyScreen().toPosLayer(PosLayering.CARD_OVER_SHEET)
  }

  override fun snapshotState(state: RedeemRewardState): Snapshot {
    // Every state must be Parcelable or this cast throws; initialState reads the bytes back with
    // readParcelable.
    return (state as Parcelable).toSnapshot()
  }

  internal val closeAction = action {
    setOutput(RedeemRewardOutput.Close)
  }

  internal val backToChooseContactAction = action {
    // The search term is taken from whatever the current state is, so returning to the chooser
    // keeps what was typed before.
    state = ChooseContact(searchTerm = state.searchTerm)
  }

  private fun lookupContact(
    state: LookingUpContact,
    props: RedeemRewardProps
  ): Worker<WorkflowAction<RedeemRewardProps, RedeemRewardState, RedeemRewardOutput>> {

    // A contact-service failure becomes the error state right away; a success goes on to the
    // loyalty lookup. The !! throws if a success carries no contact.
    val updateStateAfterLookup = rolodex.getContact(state.contactToken)
        .flatMap {
          when (it) {
            is ShowFailure -> {
              Single.just(
                  lookupContactFailedAction(
                      state.contactToken,
                      res.getString(R.string.redeem_rewards_contacts_error_message)))
            }
            is HandleSuccess -> {
              loyaltyGetStatusForContact(state, it.response.contact!!, props)
            }
          }
        }
    // The worker emits the single resulting action and then completes.
    return updateStateAfterLookup.asWorker()
  }

  private fun loyaltyGetStatusForContact(
    lookingUpContact: LookingUpContact,
    contact: Contact,
    props: RedeemRewardProps
  ): Single<WorkflowAction<RedeemRewardProps, RedeemRewardState, RedeemRewardOutput>> {
    // GotStatus leads to ViewingRewards keeping the lookup's search term; ErrorRetrievingLoyalty
    // leads to the error state with the fetched contact's token.
    return loyalty.getLoyaltyStatusForContact(contact)
        .map<WorkflowAction<RedeemRewardProps, RedeemRewardState, RedeemRewardOutput>> { response ->
          when (response) {
            is GotStatus -> {
              action {
                state = ViewingRewards(
                    contact,
                    createInitialViewRewardsProps(contact, response, props),
                    lookingUpContact.searchTerm
                )
              }
            }
            ErrorRetrievingLoyalty -> {
              lookupContactFailedAction(
                  contact.contact_token!!,
                  res.getString(R.string.redeem_rewards_contacts_error_message))
            }
          }
        }
  }

  /**
   * Example for the coupon filter: A (LOYALTY, in cart), B (LOYALTY, not in cart) and C (other
   * reason, in cart) give {B=false, C=true}. The loyalty section is built only for HasLoyalty, and
   * the !! calls throw if the account or its token is missing.
   */
  fun createInitialViewRewardsProps(
    contact: Contact,
    gotStatus: GotStatus,
    props: RedeemRewardProps
  ): ViewRewardsProps {
    return ViewRewardsProps(
        when (props.contactTokenAddedToSaleBehavior) {
          is RequireContactAddedToSale -> CannotAddContactToSale
          else -> CanAddContactToSale(
              isContactAddedToSale = contact.isAddedToSale()
          )
        },
        toDisplayName(contact),
        gotStatus.coupons.toMapWithHoldsCoupons()
            .filter {
              // Loyalty coupons that are already in the cart are left out.
              !(it.value && it.key.reason == LOYALTY)
            },
        when (gotStatus) {
          is HasLoyalty ->
            loyaltySectionInfoWithHoldsCoupons(
                gotStatus.currentPoints,
                gotStatus.phoneToken,
                gotStatus.response.loyalty_account!!.loyalty_account_token!!
            )
          else ->
            null
        }
    )
  }

  /**
   * A contact counts as on the sale only when the transaction's customerId equals its
   * contact_token.
   */
  private fun Contact.isAddedToSale(): Boolean = holdsCustomer.customerId == contact_token

  /**
   * Updates the [ViewRewardsProps] with the latest couponIds added to cart.
   */
  internal fun withLatestHoldsCoupons(
    viewRewardsProps: ViewRewardsProps,
    contact: Contact,
    updatedCurrentPoints: Int? = null
  ): ViewRewardsProps {
    // The coupon list is kept as it is and only the in-cart flags are recomputed, so coupons
    // filtered out in createInitialViewRewardsProps stay out. The loyalty section can become null
    // if redemption is no longer allowed.
    return viewRewardsProps.copy(
        addContactToSaleBehavior =
          when (viewRewardsProps.addContactToSaleBehavior) {
            is CanAddContactToSale -> CanAddContactToSale(
                isContactAddedToSale = contact.isAddedToSale()
            )
            CannotAddContactToSale -> CannotAddContactToSale
          },

        coupons = viewRewardsProps.coupons.keys.toList().toMapWithHoldsCoupons(),

        loyaltySectionInfo = viewRewardsProps.loyaltySectionInfo?.let {
          loyaltySectionInfoWithHoldsCoupons(
              updatedCurrentPoints ?: it.currentPoints,
              it.phoneToken,
              it.loyaltyAccountToken
          )
        }
    )
  }

  private fun List<Coupon>.toMapWithHoldsCoupons(): Map<Coupon, Boolean> {
    // Each coupon maps to whether its coupon_id is in the cart; equal coupons collapse to one key.
    return associateWith { holdsCoupons.isCouponAddedToCart(it.coupon_id) }
  }

  private fun loyaltySectionInfoWithHoldsCoupons(
    currentPoints: Int,
    phoneToken: String,
    loyaltyAccountToken: String
  ): LoyaltySectionInfo? {
    val rewardTiers = loyaltySettings.rewardTiers()
    // Returns null when points cannot be redeemed or there are no reward tiers.
    return if (!loyaltySettings.canRedeemPoints() || rewardTiers.isNullOrEmpty()) {
      null
    } else {
      val pendingCoupons = rewardTiers
          .flatMap { holdsCoupons.getAllAddedCoupons(it.coupon_definition_token!!) }

      // Each coupon held in the cart adds the points of the first tier whose
      // coupon_definition_token equals its catalogId; first throws if no tier matches.
      val pendingPoints = pendingCoupons.sumBy {
        rewardTiers.first { rt -> rt.coupon_definition_token == it.catalogId }.points.toInt()
      }

      // Example: 100 current points plus one held coupon from a 50-point tier gives 150. Tiers of
      // 50 and 120 points are both listed, but only the 50-point tier is enabled, since enabled
      // compares against the 100 current points.
      val potentialPoints = currentPoints + pendingPoints

      LoyaltySectionInfo(
          currentPoints,
          potentialPoints,
          phoneToken,
          rewardTiers.filter { it.points <= potentialPoints }
              .map { rewardTier ->
                val couponTokens = holdsCoupons.getAllAddedCoupons(rewardTier.coupon_definition_token!!)
                    .map { discount -> discount.couponToken!! }

                RewardTierState(
                    rewardTier,
                    couponTokens,
                    enabled = rewardTier.points <= currentPoints
                )
              },
          loyaltyAccountToken
      )
    }
  }

  /**
   * The default display name is the fallback, and the flag passed is true when
   * CUSTOMER_CONTACT_INFO_READ is not granted.
   */
  private fun toDisplayName(contact: Contact) = RolodexContactHelper.getNonEmptyDisplayName(
      contact,
      res.getString(com.squareup.crm.models.R.string.crm_contact_default_display_name),
      !permissionChecker.isExperimentalPermissionGranted(CUSTOMER_CONTACT_INFO_READ)
  )

  internal fun searchTermChangedAction(
    chooseContact: ChooseContact,
    newSearchTerm: String
  ) = action {
    // Copies the ChooseContact captured at render time, not the state current when the action
    // runs.
    state = chooseContact.copy(
        searchTerm = newSearchTerm
    )
  }

  internal fun useRewardCodeAction(fromViewingRewards: ViewingRewards? = null) = action {
    // With no argument fromViewingRewards is null, which the StartWithContactMaybeAddedToSale
    // Close branch in render never reads.
    state = UsingRewardCode(searchTerm = state.searchTerm, fromViewingRewards = fromViewingRewards)
  }

  internal fun contactChosenAction(contactToken: String) = action {
    // The new LookingUpContact makes render start the lookup worker.
    state = LookingUpContact(contactToken, state.searchTerm)
  }

  private fun lookupContactFailedAction(
    contactToken: String,
    errorMessage: String
  ) = action {
    // The error state keeps the token and search term, so going back restores the chooser's search
    // term.
    state = ErrorLookingUpContact(contactToken, errorMessage, state.searchTerm)
  }

  private fun withLatestHoldsCouponsAction(viewingRewards: ViewingRewards) = action {
    // Builds from the given ViewingRewards, not from the state current when the action runs.
    state = viewingRewards.copy(
        viewRewardsProps = withLatestHoldsCoupons(viewingRewards.viewRewardsProps, viewingRewards.contact)
    )
  }

  private fun shouldLaunchAddEligibleWorkflow(
    coupon: Coupon,
    includeItemImages: Boolean
  ): AddEligibleItemForCouponProps? {

    // The cart already has one of the entitled items, so just add the coupon.
    if (holdsCoupons.hasQualifyingItem(coupon)) {
      // The cart already has one of the entitled items, so just add the coupon.
      return null
    }

    // This also yields null when the coupon gives no add-eligible props; the caller then applies
    // the coupon directly. The child is told to check inventory first.
    return coupon.toAddEligibleItemForCouponProps(includeItemImages)
        ?.copy(shouldInitiallyCheckInventory = true)
  }

  private fun processViewRewardsOutput(
    viewingRewards: ViewingRewards,
    output: ViewRewardsOutput,
    includeItemImages: Boolean
  ): WorkflowAction<RedeemRewardProps, RedeemRewardState, RedeemRewardOutput> = when (output) {
    is ViewRewardsOutput.ApplyCoupon -> {
      val addEligibleProps = shouldLaunchAddEligibleWorkflow(output.coupon, includeItemImages)
      // The in-cart flags are computed here, before the coupon is applied in either branch below;
      // the updated points from the output replace the current ones when given.
      val updatedRewards = viewingRewards.copy(
          viewRewardsProps = withLatestHoldsCoupons(
              viewingRewards.viewRewardsProps,
              viewingRewards.contact,
              output.maybeUpdatedCurrentPoints
          )
      )

      if (addEligibleProps != null) {
        action {
          // updatedRewards becomes the state to return to once the item is added or cancelled.
          state = AddingEligibleItemFromContact(updatedRewards, output.coupon, addEligibleProps)
        }
      } else {
        action {
          holdsCoupons.apply(output.coupon)
          // Applying a reward also sets the contact as the sale's customer.
          holdsCustomer.setCustomer(viewingRewards.contact, null, null)
          state = updatedRewards
        }
      }
    }
    is RemoveCoupon -> {
      action {
        holdsCoupons.removeCoupon(output.couponToken, false)
        // Without updated points the state is left unchanged after the removal.
        if (output.maybeUpdatedCurrentPoints != null) {
          state = viewingRewards.copy(
              viewRewardsProps = withLatestHoldsCoupons(
                  viewingRewards.viewRewardsProps,
                  viewingRewards.contact,
                  output.maybeUpdatedCurrentPoints
              )
          )
        }
      }
    }
    ViewRewardsOutput.Close -> closeAction
    BackToChooseContact -> backToChooseContactAction
    AddCustomerAndClose -> action {
      holdsCustomer.setCustomer(viewingRewards.contact, null, null)
      setOutput(RedeemRewardOutput.Close)
    }
    RemoveCustomerAndClose -> action {
      holdsCustomer.setCustomer(null, null, null)
      setOutput(RedeemRewardOutput.Close)
    }
    // Code entry remembers these rewards, so its Close comes back here under behaviors other than
    // StartWithContactMaybeAddedToSale.
    StartCouponFlowAndClose -> useRewardCodeAction(viewingRewards)
  }

  /**
   * Distinct keys for the two add-eligible renders mean moving between the code path and the
   * contact path starts a fresh child rather than reusing one.
   */
  companion object {
    private const val ADD_ELIGIBLE_BY_CODE_KEY = "addEligibleItemForCouponWorkflow_code"
    private const val ADD_ELIGIBLE_FROM_CONTACT_KEY = "addEligibleItemForCouponWorkflow_contact"
    private const val REDEEM_BY_CODE_KEY = "redeemRewardByCodeWorkflow"
    private const val VIEW_REWARDS_KEY = "viewRewardsWorkflow"
  }
}

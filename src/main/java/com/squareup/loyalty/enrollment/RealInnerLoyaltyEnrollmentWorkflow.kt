/*
 * Runs the in-checkout loyalty enrollment flow as a state machine. It waits for the tender's
 * loyalty event, prompts the buyer to enroll (optionally showing reward terms), accumulates points
 * for the chosen phone, and ends on an enrolled-status or declined screen. render builds the
 * screen for the current LoyaltyEnrollmentState and runs workers whose results pass through
 * handleLoyaltyEvent and handleAccumulateResult to become the next state or an output. Screen
 * callbacks move between states through event handlers, most exits emit NewSale, and a timeout
 * timer emits NewSale from any state. State is saved to and restored from a parcelable snapshot.
 */
package com.squareup.loyalty.enrollment

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.loyalty.AccumulateLoyaltyStatusResult
import com.squareup.loyalty.LoyaltyAnalytics
import com.squareup.loyalty.LoyaltyEventPublisher
import com.squareup.loyalty.LoyaltyRulesFormatter
import com.squareup.loyalty.LoyaltySendStatusSmsPublisher
import com.squareup.loyalty.LoyaltyServiceHelper
import com.squareup.loyalty.LoyaltySettings
import com.squareup.loyalty.LoyaltyTermsOfServiceResolver
import com.squareup.loyalty.LoyaltyTermsOfServiceResolver.TermsOfServiceWithCopy.BlockText
import com.squareup.loyalty.LoyaltyTermsOfServiceResolver.TermsOfServiceWithCopy.CheckboxWithMiddleText
import com.squareup.loyalty.MaybeLoyaltyEvent
import com.squareup.loyalty.MaybeLoyaltyEvent.CompletedLoyaltyEvent
import com.squareup.loyalty.MaybeLoyaltyEvent.LoyaltyEvent
import com.squareup.loyalty.MaybeLoyaltyEvent.NonLoyaltyEvent
import com.squareup.loyalty.MaybeLoyaltyEvent.WaitingForCardLinkedRedemptionLoyaltyEvent
import com.squareup.loyalty.MissedLoyaltyEnqueuer
import com.squareup.loyalty.PointsTermsFormatter
import com.squareup.loyalty.enrollment.LoyaltyEnrolledStatusScreen.AvailableRewardTiers
import com.squareup.loyalty.enrollment.LoyaltyEnrolledStatusScreen.CashAppBanner.Hidden
import com.squareup.loyalty.enrollment.LoyaltyEnrolledStatusScreen.CashAppBanner.Showing
import com.squareup.loyalty.enrollment.LoyaltyEnrolledStatusScreen.LoyaltyEnrolledStatusScreenData
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentEntryScreen.LoyaltyEnrollmentEntryScreenData
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentEntryScreen.LoyaltyEnrollmentEntryScreenData.TermsOfServiceData.BlockTextData
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentEntryScreen.LoyaltyEnrollmentEntryScreenData.TermsOfServiceData.CheckboxWithMiddleTextData
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentOutput.NewSale
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentScreen.BackgroundTheme
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentScreen.ReceiptSent
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentState.Accumulating
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentState.DeclinedLoyalty
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentState.EnrolledStatus
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentState.EnrollmentEntry
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentState.ShowingRewardTerms
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentState.WaitingForLoyaltyEvent
import com.squareup.loyalty.enrollment.LoyaltyNoThanksScreen.LoyaltyNoThanksScreenData
import com.squareup.loyalty.enrollment.LoyaltyRewardTermsScreen.LoyaltyRewardTermsScreenData
import com.squareup.loyalty.enrollment.LoyaltyRewardTermsScreen.RewardTermsItem.Header
import com.squareup.loyalty.enrollment.LoyaltyRewardTermsScreen.RewardTermsItem.Tier
import com.squareup.loyalty.enrollment.WaitingForLoyaltyScreen.WaitingForLoyaltyScreenData
import com.squareup.loyalty.enrollment.impl.R.string.loyalty_enrolled_cash_banner_text
import com.squareup.loyalty.enrollment.impl.R.string.loyalty_enrolled_cash_banner_text_shorter
import com.squareup.loyalty.enrollment.impl.R.string.loyalty_enrolled_rewards_title
import com.squareup.loyalty.enrollment.impl.R.string.loyalty_enrolled_status_plus_points
import com.squareup.loyalty.enrollment.impl.R.string.loyalty_enrolled_status_points_subtitle_earned_points
import com.squareup.loyalty.enrollment.impl.R.string.loyalty_enrolled_status_points_subtitle_earned_points_shorter
import com.squareup.loyalty.enrollment.impl.R.string.loyalty_enrolled_status_points_total
import com.squareup.loyalty.enrollment.impl.R.string.loyalty_enrolled_status_welcome_existing_account
import com.squareup.loyalty.enrollment.impl.R.string.loyalty_enrolled_status_welcome_new_account
import com.squareup.loyalty.enrollment.LoyaltyEnrolledStatusScreen.SendMyStatusState
import com.squareup.loyalty.enrollment.impl.R.string.loyalty_enrolled_send_status_sms_action
import com.squareup.loyalty.enrollment.impl.R.string.loyalty_enrolled_sent_status_sms
import com.squareup.loyalty.enrollment.impl.R.string.loyalty_enrollment_button_no_thanks
import com.squareup.loyalty.enrollment.impl.R.string.loyalty_enrollment_generic_error_message
import com.squareup.loyalty.enrollment.impl.R.string.loyalty_enrollment_new_sale_action
import com.squareup.loyalty.enrollment.impl.R.string.loyalty_enrollment_phone_number_hint
import com.squareup.loyalty.enrollment.impl.R.string.loyalty_enrollment_receipt_sent_shorter
import com.squareup.loyalty.enrollment.impl.R.string.loyalty_enrollment_receipt_sent_to
import com.squareup.loyalty.enrollment.impl.R.string.loyalty_loading_message
import com.squareup.loyalty.enrollment.impl.R.string.loyalty_no_thanks_all_done
import com.squareup.loyalty.enrollment.impl.R.string.loyalty_reward_terms_header
import com.squareup.loyalty.enrollment.impl.R.string.loyalty_zero_point_reason_item_or_visit_based
import com.squareup.loyalty.enrollment.impl.R.string.loyalty_zero_point_reason_spend_based
import com.squareup.merchantimages.MerchantImageWorkflow
import com.squareup.merchantimages.WorkflowMerchantImage
import com.squareup.payment.OfflineModeMonitor
import com.squareup.protos.client.bills.Tender.LoyaltyDetails.ReasonForNoStars.BUYER_DECLINED
import com.squareup.protos.client.bills.Tender.LoyaltyDetails.ReasonForNoStars.RETURNED_FROM_LOYALTY_SCREEN
import com.squareup.protos.client.loyalty.LoyaltyTermsOfService
import com.squareup.server.account.status.RewardTier
import com.squareup.text.PhoneNumberHelper
import com.squareup.thread.Main
import com.squareup.util.Clock
import com.squareup.util.Res
import com.squareup.util.ResFactory
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import io.reactivex.Scheduler
import java.util.Locale
import javax.inject.Inject

/**
 * Bound as the InnerLoyaltyEnrollmentWorkflow for the activity scope. Props give the locale,
 * receipt destination, prefilled phone and tender ids; outputs are NewSale, ViewRewards or
 * AccumulationFailed.
 */
@ContributesBinding(scope = ActivityScope::class, boundType = InnerLoyaltyEnrollmentWorkflow::class)
class RealInnerLoyaltyEnrollmentWorkflow @Inject constructor(
    private val clock: Clock,
    private val loyaltyAnalytics: LoyaltyAnalytics,
    private val loyaltyEnrollmentAnalytics: LoyaltyEnrollmentAnalytics,
    private val loyaltyEventPublisher: LoyaltyEventPublisher,
    private val loyaltyRulesFormatter: LoyaltyRulesFormatter,
    private val loyaltySendStatusSmsPublisher: LoyaltySendStatusSmsPublisher,
    private val loyaltyServiceHelper: LoyaltyServiceHelper,
    private val loyaltySettings: LoyaltySettings,
    @Main private val mainScheduler: Scheduler,
    private val merchantImageWorkflow: MerchantImageWorkflow,
    private val missedLoyaltyEnqueuer: MissedLoyaltyEnqueuer,
    private val phoneNumberHelper: PhoneNumberHelper,
    private val pointsTermsFormatter: PointsTermsFormatter,
    private val loyaltyTermsOfServiceResolver: LoyaltyTermsOfServiceResolver,
    private val enrollmentCopyResolver: EnrollmentCopyResolver,
    private val resFactory: ResFactory,
    private val offlineModeMonitor: OfflineModeMonitor
) : StatefulWorkflow<LoyaltyEnrollmentProps, LoyaltyEnrollmentState, LoyaltyEnrollmentOutput, LoyaltyEnrollmentScreen>(),
    InnerLoyaltyEnrollmentWorkflow {
    /**
     * The whole state is written as a parcelable, so every state type must be parcelable for
     * restoration in initialState to work.
     */
    override fun snapshotState(state: LoyaltyEnrollmentState): Snapshot = state.toSnapshot()

    /**
     * A restored snapshot resumes where the flow left off; with no snapshot the flow always starts
     * by waiting for the loyalty event.
     */
    override fun initialState(
        props: LoyaltyEnrollmentProps,
        snapshot: Snapshot?
    ): LoyaltyEnrollmentState = snapshot?.toParcelable<LoyaltyEnrollmentState>() ?: WaitingForLoyaltyEvent

    override fun render(
        renderProps: LoyaltyEnrollmentProps,
        renderState: LoyaltyEnrollmentState,
        context: RenderContext
    ): LoyaltyEnrollmentScreen {
        // The merchant image child is rendered in every state because each screen uses it to
        // choose its background theme.
        val background = context.renderChild(merchantImageWorkflow)
        val locale = renderProps.locale
        // Strings are resolved through a Res built for the props locale, so copy follows the
        // buyer's language and not the device default.
        val res = resFactory.createRes(locale)
        // The key includes the state's string form, so any state change, including each phone
        // keystroke that copies EnrollmentEntry, restarts the timeout; the flow ends with NewSale
        // only after loyaltyScreenTimeoutMillis pass with no state change.
        context.runningWorker(Worker.timer(loyaltySettings.loyaltyScreenTimeoutMillis), "timer$renderState") {
            action {
                setOutput(NewSale)
            }
        }
        return when (renderState) {
            // Wait for the LoyaltyEvent.
            is WaitingForLoyaltyEvent -> {
                // The event worker runs only while waiting and is keyed by the props' string form,
                // so new props restart it. Its MaybeLoyaltyEvent result chooses the next state or
                // output in handleLoyaltyEvent.
                context.runningWorker(
                    worker = LoyaltyEventWorker(
                        mainScheduler,
                        loyaltySettings,
                        loyaltyEventPublisher,
                        renderProps,
                        offlineModeMonitor
                    ),
                    key = renderProps.toString()
                ) { event ->
                    handleLoyaltyEvent(renderProps, event, res)
                }
                // The waiting screen gets no loyalty event here, so a new sale from it logs
                // analytics with a null bill id.
                createWaitingForLoyaltyScreen(renderProps, context, background, res)
            }

            // Show the enrollment screen.
            is EnrollmentEntry -> {
                // Each state type has its own createScreen overload, chosen by the static type of
                // renderState after the smart cast.
                createScreen(renderState, renderProps, context, background, res, locale)
            }

            // Show the Reward Terms screen.
            is ShowingRewardTerms -> {
                createScreen(renderState, context, res, locale)
            }

            // Accumulate the loyalty event.
            is Accumulating -> {
                // Keyed by the Accumulating state, so a new phone or event restarts the accumulate
                // call. The result is turned into EnrolledStatus or a failure output.
                context.runningWorker(
                    LoyaltyAccumulateStatusWorker(
                        renderState,
                        mainScheduler,
                        loyaltyServiceHelper
                    ),
                    renderState.toString()
                ) { result ->
                    handleAccumulateResult(result, res)
                }
                // The same loading screen is reused while accumulating, now with the event so the
                // new-sale analytics can carry the bill server id.
                createWaitingForLoyaltyScreen(renderProps, context, background, res, renderState.loyaltyEvent)
            }

            // Loyalty status is loaded. Show an enrolled screen.
            is EnrolledStatus -> {
                // The account and bill tokens are passed separately so the SMS and new-sale
                // handlers can use them without reading them from the state again.
                createScreen(
                    renderState,
                    renderProps,
                    context,
                    background,
                    res,
                    locale,
                    renderState.loyaltyAccountToken,
                    renderState.billServerToken
                )
            }

            is DeclinedLoyalty -> {
                // Reached after the buyer taps no thanks, or when no terms of service exist for
                // the event. The buyer can only start a new sale from here.
                LoyaltyNoThanksScreen(
                    data = LoyaltyNoThanksScreenData(
                        backgroundTheme(background),
                        receiptSent = receiptSent(renderProps.receiptSentToDestination, res),
                        newSaleText = res.getString(loyalty_enrollment_new_sale_action),
                        noThanksText = res.getString(loyalty_no_thanks_all_done)
                    ),
                    workflowMerchantImage = background,
                    onNewSale = {
                        val billServerId = renderState.loyaltyEvent?.billIdPair?.server_id
                        loyaltyEnrollmentAnalytics.newSale(billServerId, null)
                        context.actionSink.send(
                            action {
                                // Unlike the waiting and entry screens, this new-sale path
                                // enqueues no missed loyalty opportunity.
                                setOutput(NewSale)
                            }
                        )
                    }
                )
            }
        }
    }

    /**
     * Builds the loading screen shown both while waiting for the event and while accumulating. Its
     * one callback abandons loyalty for a new sale.
     */
    private fun createWaitingForLoyaltyScreen(
        props: LoyaltyEnrollmentProps,
        context: RenderContext,
        merchantImage: WorkflowMerchantImage?,
        res: Res,
        loyaltyEvent: LoyaltyEvent? = null,
    ): WaitingForLoyaltyScreen {
        // The trailing lambda is the new-sale handler; it sends an action through actionSink
        // because it runs outside an event handler.
        return WaitingForLoyaltyScreen(
            WaitingForLoyaltyScreenData(
                backgroundTheme(merchantImage),
                receiptSent(props.receiptSentToDestination, res),
                res.getString(loyalty_enrollment_new_sale_action),
                res.getString(loyalty_loading_message),
            ),
            merchantImage
        ) {
            // Leaving here is recorded as a missed opportunity with RETURNED_FROM_LOYALTY_SCREEN
            // for the tender before NewSale is emitted.
            missedLoyaltyEnqueuer.enqueueMissedLoyaltyOpportunity(RETURNED_FROM_LOYALTY_SCREEN, props.tenderIdPair)
            // The bill server id is null when loyaltyEvent is null, which is always the case for
            // the plain waiting state.
            loyaltyEnrollmentAnalytics.newSale(loyaltyEvent?.billIdPair?.server_id, null)
            context.actionSink.send(
                action {
                    setOutput(NewSale)
                }
            )
        }
    }

    /**
     * Creates the screen to prompt the user for enrolling.
     */
    private fun createScreen(
        state: EnrollmentEntry,
        props: LoyaltyEnrollmentProps,
        context: RenderContext,
        merchantImage: WorkflowMerchantImage?,
        res: Res,
        locale: Locale
    ): LoyaltyEnrollmentEntryScreen {
        // The resolver picks one of two copy forms for the terms: block text that is always shown,
        // or a checkbox with middle text that the buyer must tick.
        val toSCopy = loyaltyTermsOfServiceResolver.withCopy(state.loyaltyTermsOfService, locale, res)
        val tosData = when (toSCopy) {
            is BlockText -> BlockTextData(toSCopy.text)
            is CheckboxWithMiddleText -> CheckboxWithMiddleTextData(
                state.checkboxIsChecked,
                toSCopy.checkboxText,
                toSCopy.middleText
            )
        }
        // A prefilled phone is trusted as valid; only a manually typed phone goes through
        // phoneNumberHelper validation.
        val phoneNumberIsValid = when (val phoneType = state.phoneType) {
            is PhoneType.PrefilledPhone -> true
            is PhoneType.ManualPhone -> phoneNumberHelper.isValid(phoneType.phone)
        }
        // Block text needs no consent, so only the checkbox form gates sign-up on the checkbox
        // state.
        val tosCheckedOrAlwaysShown = tosData is BlockTextData || state.checkboxIsChecked
        // For example, a prefilled phone with block text enables sign-up at once, while a valid
        // manual phone with an unticked checkbox keeps the check-in button disabled.
        val signupEnabled = phoneNumberIsValid && tosCheckedOrAlwaysShown
        // Reward requirements use loyaltyRulesFormatter, and this screen needs its result to be
        // non-null.
        val screenData = LoyaltyEnrollmentEntryScreenData(
            backgroundTheme(merchantImage),
            loyaltySettings.merchantName,
            loyaltySettings.merchantProfileImageUrl,
            title = enrollmentCopyResolver.getEnrollmentTitle(
                state.loyaltyEvent.pointsEarnedInTransaction,
                toSCopy,
                res,
                locale
            ),
            loyaltyRulesFormatter.loyaltyProgramRequirements(res, locale, true)!!,
            tosData,
            newSaleText = res.getString(loyalty_enrollment_new_sale_action),
            phoneTextHint = res.getString(loyalty_enrollment_phone_number_hint),
            signUpText = enrollmentCopyResolver.getSignUpButtonCopy(res),
            noThanksText = res.getString(loyalty_enrollment_button_no_thanks),
            prefilledPhone = (state.phoneType as? PhoneType.PrefilledPhone),
            checkInButtonEnabled = signupEnabled,
            receiptSent = receiptSent(props.receiptSentToDestination, res),
            viewRewardTermsButton = enrollmentCopyResolver.getViewRewardTermsButton(
                state.loyaltyEvent.pointsEarnedInTransaction,
                res
            )
        )
        // The edit field shows the manual phone, or an empty string when the phone is prefilled.
        // Any edit replaces phoneType with a ManualPhone, so typing over a prefilled number makes
        // it subject to validation.
        return context.renderEditText1(
            editableText = (state.phoneType as? PhoneType.ManualPhone)?.phone ?: "",
            key = "phone",
            workflowActions = { newPhone ->
                action {
                    // Copying the captured state keeps the event, creation time, terms and
                    // checkbox while only the phone changes.
                    this.state = state.copy(phoneType = PhoneType.ManualPhone(newPhone))
                }
            }
        ).let { editableText ->
            LoyaltyEnrollmentEntryScreen(
                screenData,
                merchantImage,
                editableText,
                onNewSale = context.eventHandler {
                    // Leaving for a new sale here records a missed opportunity as returned from
                    // the loyalty screen.
                    missedLoyaltyEnqueuer.enqueueMissedLoyaltyOpportunity(RETURNED_FROM_LOYALTY_SCREEN, props.tenderIdPair)
                    loyaltyEnrollmentAnalytics.newSale(state.loyaltyEvent.billIdPair.server_id, null)
                    setOutput(NewSale)
                },
                onNoThanks = context.eventHandler {
                    // Declining records the missed opportunity as BUYER_DECLINED, unlike leaving
                    // for a new sale.
                    missedLoyaltyEnqueuer.enqueueMissedLoyaltyOpportunity(BUYER_DECLINED, props.tenderIdPair)
                    // Elapsed time is measured from when the enrollment state was created, not
                    // from this render.
                    loyaltyAnalytics.logActionNoThanks(state.loyaltyEvent, getElapsedTimeSeconds(state))
                    loyaltyEnrollmentAnalytics.noThanksToEnrollmentScreen(state.loyaltyEvent.billIdPair.server_id, null)
                    // The event is kept in DeclinedLoyalty so that screen's new-sale analytics can
                    // still report the bill server id.
                    this.state = DeclinedLoyalty(state.loyaltyEvent)
                },
                onCheckIn = context.eventHandler { phoneType: PhoneType ->
                    loyaltyAnalytics.logActionEnrollSubmit(state.loyaltyEvent, getElapsedTimeSeconds(state))
                    // The phoneType used is the one the screen passes in, not necessarily the one
                    // held in state.
                    loyaltyEnrollmentAnalytics.signUp(state.loyaltyEvent.billIdPair.server_id, null)
                    // The resolved terms copy is carried into Accumulating so the accumulate
                    // worker receives the same terms form the buyer saw.
                    this.state = Accumulating(state.loyaltyEvent, phoneType, toSCopy)
                },
                onCheckboxToggled = context.eventHandler { isChecked: Boolean ->
                    this.state = state.copy(checkboxIsChecked = isChecked)
                },
                onViewRewardTerms = context.eventHandler {
                    loyaltyAnalytics.logActionViewRewardTerms(state.loyaltyEvent)
                    // The whole entry state is nested inside ShowingRewardTerms, so closing the
                    // terms returns the typed phone and checkbox unchanged.
                    this.state = ShowingRewardTerms(state)
                }
            )
        }
    }

    /**
     * Converts milliseconds to fractional seconds; for example, a creation time 2,500 ms before
     * now gives 2.5.
     */
    private fun getElapsedTimeSeconds(state: EnrollmentEntry) =
        (clock.currentTimeMillis - state.screenCreationTimeMillis) / 1_000.0

    /**
     * Builds the reward terms list: one header with the program requirements, then one row per
     * configured reward tier.
     */
    private fun createScreen(
        state: ShowingRewardTerms,
        context: RenderContext,
        res: Res,
        locale: Locale
    ): LoyaltyRewardTermsScreen {
        // The sign-up copy is shown here as well, so it matches the entry screen's button.
        val signUpButtonCopy = enrollmentCopyResolver.getSignUpButtonCopy(res)
        return LoyaltyRewardTermsScreen(
            data = LoyaltyRewardTermsScreenData(
                signUpButtonCopy = signUpButtonCopy,
                items = listOf(
                    Header(
                        loyaltyRulesFormatter.loyaltyProgramRequirements(
                            res,
                            locale,
                            true
                        )!!,
                        subtitle = res.getString(loyalty_reward_terms_header)
                    )
                ) + loyaltySettings.rewardTiers()!!.map {
                    // Tiers keep the order returned by loyaltySettings.rewardTiers, which must be
                    // non-null here.
                    it.toItem(res, locale)
                }
            ),
            onClose = context.eventHandler {
                // Restores the saved entry state exactly as it was before the terms opened.
                this.state = state.enrollmentEntry
            }
        )
    }

    /**
     * Cost uses the points term with its suffix for the locale; a tier with no name gets an empty
     * string.
     */
    private fun RewardTier.toItem(res: Res, locale: Locale) = Tier(
        cost =
            pointsTermsFormatter.pointsWithSuffix(points, res, locale),
        name = name ?: ""
    )

    /**
     * Creates the enrolled status screen for the loyalty event.
     */
    private fun createScreen(
        state: EnrolledStatus,
        props: LoyaltyEnrollmentProps,
        context: RenderContext,
        merchantImage: WorkflowMerchantImage?,
        res: Res,
        locale: Locale,
        loyaltyAccountToken: String?,
        billServerToken: String?
    ): LoyaltyEnrolledStatusScreen {
        // When the current balance is unknown, the progress view treats the points from this
        // transaction as the balance.
        val data = LoyaltyEnrolledStatusScreenData(
            backgroundTheme = backgroundTheme(merchantImage),
            rewardProgressViewData = RewardProgressView.ViewData(
                currentPoints = state.currentPoints ?: state.pointsEarned,
                pointsForThisTransaction = state.pointsEarned,
                pointsForFirstTier = pointsForFirstTier(),
                pointsBubbleText = pointsTermsFormatter.formatPhrase(
                    state.pointsEarned.toLong(),
                    loyalty_enrolled_status_plus_points,
                    res,
                    locale
                )
            ),
            merchantName = loyaltySettings.merchantName,
            merchantProfileImageUrl = loyaltySettings.merchantProfileImageUrl,
            pointsTotal = state.enrolledStatusPointsTotal(res, locale),
            pointsEarned = state.enrolledStatusPointsEarned(res, locale),
            pointsEarnedDialogContent = state.enrolledStatusPointsEarned(res, locale, shortVersion = true),
            availableRewardTiers = state.createListOfAvailableRewardTiers(res, locale),
            cashAppBannerState = res.getCashAppBannerState(),
            sendMyStatusState = state.sendMyStatusState,
            receiptSent = receiptSent(props.receiptSentToDestination, res),
            newSaleText = res.getString(loyalty_enrollment_new_sale_action),
            welcomeBackText = state.welcomeBackText(res)
        )

        // Every callback here runs as an event handler, so state changes are based on the
        // EnrolledStatus captured at this render.
        return LoyaltyEnrolledStatusScreen(
            data = data,
            workflowMerchantImage = merchantImage,
            onNewSale = context.eventHandler {
                // The bill server token from accumulation is used for analytics here, since
                // EnrolledStatus has no loyalty event.
                loyaltyEnrollmentAnalytics.newSale(billServerToken, null)
                setOutput(NewSale)
            },
            onSendMyStatus = context.eventHandler {
                // The sent dialog then shows in place of this screen until it is dismissed.
                loyaltySendStatusSmsPublisher.sendStatusSms(state, loyaltyAccountToken)
                // The SMS is requested before the state changes, and the dialog state then
                // replaces the Enabled button state.
                this.state = state.copy(sendMyStatusState = SendMyStatusState.ShowingSentDialog)
            },
            onViewRewards = context.eventHandler {
                // Viewing rewards leaves this workflow and passes the full enrolled status in the
                // output.
                setOutput(LoyaltyEnrollmentOutput.ViewRewards(state))
            },
            onSendMyStatusDialogDismissed = context.eventHandler {
                // Dismissal only turns a showing dialog into the Sent label; in any other send
                // state it leaves the state as it is.
                if (state.sendMyStatusState is SendMyStatusState.ShowingSentDialog) {
                    this.state = state.copy(
                        sendMyStatusState = SendMyStatusState.Sent(res.getString(loyalty_enrolled_sent_status_sms))
                    )
                }
            }
        )
    }

    /**
     * Returns null when the balance is unknown, so the screen can omit the total line.
     */
    private fun EnrolledStatus.enrolledStatusPointsTotal(
        res: Res,
        locale: Locale
    ): String? {
        return when {
            currentPoints != null -> pointsTermsFormatter.formatPhrase(
                currentPoints.toLong(),
                loyalty_enrolled_status_points_total,
                res,
                locale
            )
            else -> null
        }
    }

    /**
     * Picks the earned-points line: the formatted count when points were earned, otherwise a
     * reason why none were.
     */
    private fun EnrolledStatus.enrolledStatusPointsEarned(
        res: Res,
        locale: Locale,
        shortVersion: Boolean = false
    ): String {
        return when {
            // Any positive count uses the full or shorter earned-points phrase, depending on
            // shortVersion.
            pointsEarned > 0 -> pointsTermsFormatter.formatPhrase(
                pointsEarned.toLong(),
                when {
                    shortVersion -> loyalty_enrolled_status_points_subtitle_earned_points_shorter
                    else -> loyalty_enrolled_status_points_subtitle_earned_points
                },
                res,
                locale
            )

            // The spend-based reason is used only in the long form. For example, zero points in a
            // spend-based program give the spend-based reason on the screen but the item or visit
            // reason in the dialog.
            isSpendBasedProgram() && !shortVersion -> pointsTermsFormatter.plural(
                loyalty_zero_point_reason_spend_based, res
            )

            else -> pointsTermsFormatter.plural(
                loyalty_zero_point_reason_item_or_visit_based, res
            )
        }
    }

    /**
     * A welcome line appears only when nothing was earned, with different copy for a new account
     * and an existing one.
     */
    private fun EnrolledStatus.welcomeBackText(
        res: Res
    ): String? {
        return when {
            pointsEarned > 0 -> null
            isNewlyEnrolled -> res.getString(loyalty_enrolled_status_welcome_new_account)
            else -> res.getString(loyalty_enrolled_status_welcome_existing_account)
        }
    }

    /**
     * Lists the tiers the current balance can already afford, headed by a title, or nothing at
     * all.
     */
    private fun EnrolledStatus.createListOfAvailableRewardTiers(
        res: Res,
        locale: Locale
    ): List<AvailableRewardTiers> {
        // An unknown balance means no tiers can be listed.
        val pointsBalance = currentPoints ?: return emptyList()
        // Without any affordable tier the title is left out too. For example, a balance of 150
        // with tiers at 100 and 200 gives the title and the 100-point tier only.
        return when (loyaltySettings.rewardTiers()!!.any { pointsBalance >= it.points }) {
            false -> emptyList()
            true -> listOf<AvailableRewardTiers>(
                AvailableRewardTiers.Title(
                    res.getString(loyalty_enrolled_rewards_title),
                )
            ) +
                loyaltySettings.rewardTiers()!!.filter { pointsBalance >= it.points }
                    .map {
                        AvailableRewardTiers.RewardTier(
                            cost = pointsTermsFormatter.pointsWithSuffix(
                                it.points,
                                res,
                                locale
                            ),
                            name = it.name ?: ""
                        )
                    }
        }
    }

    /**
     * Maps the event worker's result to the next step: a loyalty event with terms opens
     * enrollment, one without terms goes to DeclinedLoyalty, non-loyalty and completed events end
     * with NewSale, and the card-linked waiting case throws.
     */
    private fun handleLoyaltyEvent(
        props: LoyaltyEnrollmentProps,
        maybeLoyaltyEvent: MaybeLoyaltyEvent,
        res: Res
    ): WorkflowAction<LoyaltyEnrollmentProps, LoyaltyEnrollmentState, LoyaltyEnrollmentOutput> = when (maybeLoyaltyEvent) {
        is NonLoyaltyEvent -> action {
            setOutput(NewSale)
        }
        is LoyaltyEvent -> loyaltyTermsOfServiceResolver.getTermsOfService(maybeLoyaltyEvent)?.let {
            showEnrollmentAction(
                props,
                maybeLoyaltyEvent,
                it
            )
        } ?: action {
            state = DeclinedLoyalty(maybeLoyaltyEvent)
        }
        is CompletedLoyaltyEvent -> action {
            setOutput(NewSale)
        }
        is WaitingForCardLinkedRedemptionLoyaltyEvent -> throw IllegalStateException(
            "LoyaltyEnrollmentWorkflow should not have been launched when the loyalty event " +
                "state wasWaitingForCardLinkedRedemptionLoyaltyEvent"
        )
    }

    /**
     * Logs that the enrollment prompt was shown and builds the first EnrollmentEntry for the
     * event.
     */
    private fun showEnrollmentAction(
        props: LoyaltyEnrollmentProps,
        loyaltyEvent: LoyaltyEvent,
        loyaltyTermsOfService: LoyaltyTermsOfService
    ) = action {
        loyaltyAnalytics.logViewEnroll(loyaltyEvent)
        loyaltyEnrollmentAnalytics.enrollmentScreenShown(loyaltyEvent.billIdPair.server_id, null)
        // Uses the props' prefilled phone when present, otherwise an empty manual phone, and
        // stamps the creation time used for elapsed-time analytics.
        state =
            EnrollmentEntry(
                loyaltyEvent,
                props.prefilledPhone ?: PhoneType.ManualPhone(""),
                screenCreationTimeMillis = clock.currentTimeMillis,
                loyaltyTermsOfService,
                false
            )
    }

    /**
     * Turns the accumulate result into the enrolled status on success; every other result ends the
     * workflow with a generic error output.
     */
    private fun handleAccumulateResult(
        result: AccumulateLoyaltyStatusResult,
        res: Res
    ): WorkflowAction<LoyaltyEnrollmentProps, LoyaltyEnrollmentState, LoyaltyEnrollmentOutput> = action {
        when (result) {
            is AccumulateLoyaltyStatusResult.AccumulateLoyaltyStatusSucceeded -> {
                // Enrollment data comes straight from the service result, and no loyalty event is
                // kept in the new state.
                state = EnrolledStatus(
                    currentPoints = result.currentPoints,
                    pointsEarned = result.pointsEarned,
                    loyaltyAccountToken = result.loyaltyAccountToken,
                    billServerToken = result.billServerToken,
                    isNewlyEnrolled = result.isNewlyEnrolled,
                    sendMyStatusState = result.phoneToken?.takeUnless { it.isBlank() }?.let {
                        // Sending status is offered only with a non-blank phone token; a null or
                        // blank token hides the option.
                        SendMyStatusState.Enabled(it, res.getString(loyalty_enrolled_send_status_sms_action))
                    } ?: SendMyStatusState.Hidden
                )
            }
            else -> {
                // The short message is null, so only the generic error text is passed to the
                // parent.
                setOutput(
                    LoyaltyEnrollmentOutput.AccumulationFailed(
                        res.getString(loyalty_enrollment_generic_error_message),
                        short = null
                    )
                )
            }
        }
    }

    /**
     * Needs at least one reward tier, since minOf has no value for an empty list. For example,
     * tiers at 100 and 250 points give 100.
     */
    private fun pointsForFirstTier(): Int =
        loyaltySettings.rewardTiers()!!.minOf { tier -> tier.points }.toInt()

    /**
     * The program counts as spend-based whenever accrual rules include spend rate rules; this
     * needs accrualRules to be non-null.
     */
    private fun isSpendBasedProgram(): Boolean = loyaltySettings.accrualRules()!!.spend_rate_rules != null

    /**
     * Uses the merchant hero image only when the setting allows it and a valid image has loaded;
     * otherwise it shows the animated stars.
     */
    private fun backgroundTheme(workflowMerchantImage: WorkflowMerchantImage?) =
        when (
            loyaltySettings.shouldShowMerchantBackgroundInCheckout() &&
                workflowMerchantImage != null && workflowMerchantImage.isValidImage()
        ) {
            true -> BackgroundTheme.MerchantHeroImage
            else -> BackgroundTheme.StarsAnimated
        }

    /**
     * Banner copy comes from pluralized strings through the points formatter, and it is built only
     * when Cash App integration is enabled.
     */
    private fun Res.getCashAppBannerState() = when {
        loyaltySettings.isCashAppIntegrationEnabled() -> Showing(
            text = pointsTermsFormatter.plural(loyalty_enrolled_cash_banner_text, this),
            shortText = pointsTermsFormatter.plural(loyalty_enrolled_cash_banner_text_shorter, this)
        )
        else -> Hidden
    }

    /**
     * Creates receipt delivery info, or null when no receipt destination is known.
     */
    private fun receiptSent(
        destination: String?,
        res: Res
    ): ReceiptSent? = when (destination) {
        // A null destination hides the receipt line; otherwise the destination fills the phrase
        // placeholder, and a fixed shorter string is given for compact layouts.
        null -> null
        else -> ReceiptSent(
            text = res.phrase(loyalty_enrollment_receipt_sent_to)
                .put("destination", destination)
                .format().toString(),
            textShorter = res.getString(loyalty_enrollment_receipt_sent_shorter)
        )
    }
}

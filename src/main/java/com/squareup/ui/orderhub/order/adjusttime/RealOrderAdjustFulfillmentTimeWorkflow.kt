/*
 * Lets the user pick a new time for an order's primary fulfillment, saves it through the order
 * repository and reports either Saved or Canceled to the parent. The state starts in
 * AdjustFulfillmentTimeState, where a list of offset times plus a custom row is shown. Tapping the
 * custom row moves to SelectCustomDateTimeState, which runs a child picker and returns to
 * selection. Submitting goes through AttemptToSubmitTime to either ErrorState or
 * SaveFulfillmentTimeState, whose worker outputs Saved on success or moves to a retryable
 * ErrorState on failure. Every state except saving rebuilds the same selection screen data, with
 * any dialog layered on top.
 */
package com.squareup.ui.orderhub.order.adjusttime

import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.orderhub.applet.R
import com.squareup.ordermanagerdata.OrderRepository
import com.squareup.ordermanagerdata.ResultState
import com.squareup.ordermanagerdata.modelextensions.primaryFulfillment
import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.time.Now
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics
import com.squareup.ui.orderhub.order.adjusttime.OrderAdjustFulfillmentTimeState.AdjustFulfillmentError
import com.squareup.ui.orderhub.order.adjusttime.OrderAdjustFulfillmentTimeState.AdjustFulfillmentTimeState
import com.squareup.ui.orderhub.order.adjusttime.OrderAdjustFulfillmentTimeState.ErrorState
import com.squareup.ui.orderhub.order.adjusttime.OrderAdjustFulfillmentTimeState.SaveFulfillmentTimeState
import com.squareup.ui.orderhub.order.adjusttime.OrderAdjustFulfillmentTimeState.SelectCustomDateTimeState
import com.squareup.ui.orderhub.order.adjusttime.OrderAdjustFulfillmentTimeState.SelectedFulfillmentTime
import com.squareup.ui.orderhub.util.modelextensions.fulfillmentTime
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Sink
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject
import org.threeten.bp.Clock
import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime

/**
 * The injected clock only supplies the default initial time when the props carry no selected time;
 * all later minute checks go through utils.
 */
internal class RealOrderAdjustFulfillmentTimeWorkflow @Inject constructor(
  private val orderHubAnalytics: OrderHubAnalytics,
  private val orderRepository: OrderRepository,
  internal val utils: OrderHubAdjustFulfillmentTimeUtils,
  private val orderCustomDateTimePickerWorkflow: OrderCustomDateTimePickerWorkflow,
  @Now private val clock: Clock
) : StatefulWorkflow<OrderAdjustFulfillmentTimeInput, OrderAdjustFulfillmentTimeState, OrderAdjustFulfillmentTimeOutput, Map<PosLayering, Screen<*, *>>>(),
  OrderAdjustFulfillmentTimeWorkflow {
  /**
   * No snapshot is ever written, so this always builds the state from props rather than restoring
   * it.
   */
  override fun initialState(
    props: OrderAdjustFulfillmentTimeInput,
    snapshot: Snapshot?
  ): OrderAdjustFulfillmentTimeState = props.initialChosenFulfillmentTime.let {
    // initialTime becomes the base that every generated option is offset from, so it stays fixed
    // across all later state changes.
    AdjustFulfillmentTimeState(
      it,
      it.selectedTime ?: OffsetDateTime.now(clock)
    )
  }

  override fun render(
    props: OrderAdjustFulfillmentTimeInput,
    state: OrderAdjustFulfillmentTimeState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val sink = context.actionSink
    return when (state) {
      is AdjustFulfillmentTimeState -> {
        getInitialScreenData(
          input = props,
          state = state,
          sink,
          utils
        )
          .toPosBodyLayer(context)
      }

      is ErrorState -> {
        // Only the positive button on an update failure retries, by going straight to
        // SaveFulfillmentTimeState with the same selection. Any other event, including the single
        // button of the too-close dialog, returns to selection and keeps the chosen time.
        val eventHandler = context.eventHandler { event: OrderHubAdjustFulfillmentTimeErrorScreen.Event ->
          this.state = if (event == OrderHubAdjustFulfillmentTimeErrorScreen.Event.ClickPositiveButton &&
            state.error == AdjustFulfillmentError.UpdateFailedError
          ) {
            SaveFulfillmentTimeState(state.selectedFulfillment, state.initialTime)
          } else {
            AdjustFulfillmentTimeState(state.selectedFulfillment, state.initialTime)
          }
        }
        // The error dialog sits over the full selection screen, so that screen's back button still
        // sends canceledAction while the dialog is up.
        PosLayering.dialogStack(
          body = OrderAdjustFulfillmentTimeScreen(
            screenData = getInitialScreenData(
              input = props,
              state = state,
              sink,
              utils
            ),
            onClickBackButton = { sink.send(canceledAction) }
          ).asLegacyScreen(),
          dialog = getErrorDialogScreen(
            errorState = state,
            props = props,
            dialogEventHandler = eventHandler
          ).asLegacyScreen()
        )
      }

      is SelectCustomDateTimeState -> {
        // The child output callback switches this workflow back to AdjustFulfillmentTimeState, so
        // the picker is rendered only while this state lasts. Only the child's DIALOG layer is
        // taken from its result.
        val customPickerScreen = renderCustomDateTimePickerWorkflow(
          input = props,
          workflowState = state,
          context = context
        )

        // The body is rebuilt here instead of using the child's body layer, so the back button
        // keeps sending this workflow's canceledAction.
        val layeredScreens = PosLayering.fullStack(
          body = OrderAdjustFulfillmentTimeScreen(
            screenData = getInitialScreenData(
              input = props,
              state = state,
              sink,
              utils
            ),
            onClickBackButton = { sink.send(canceledAction) }
          ).asLegacyScreen(),
          dialog = customPickerScreen[PosLayering.DIALOG]
        )

        layeredScreens
      }

      is SaveFulfillmentTimeState -> {
        // The !! relies on how this state is reached: AttemptToSubmitTime is only built by the
        // enabled Save button, which exists only when selectedTime is non-null, and the retry path
        // carries that same selection forward.
        val worker = orderRepository.updateFulfillmentTime(
          order = props.order,
          updatedFulfillmentTime = state.selectedFulfillment.selectedTime!!
        )
          .asWorker()
        // The constant key keeps one save worker running across re-renders of this state instead
        // of starting a new update on each render.
        context.runningWorker(worker, UPDATE_FULFILLMENT_TIME_WORKER) { result ->
          action {
            when (result) {
              is ResultState.Success -> {
                // Assumes the order has an id; a null id throws here after the update has already
                // succeeded.
                logAnalytics(this.props.order.id!!, false)
                setOutput(OrderAdjustFulfillmentTimeOutput.Saved(this.props.order))
              }
              is ResultState.Failure -> {
                logAnalytics(this.props.order.id!!, true)
                // The error keeps the same initialTime and selection, so a retry from the dialog
                // resubmits exactly the same time.
                this.state = ErrorState(
                  initialTime = this.state.initialTime,
                  selectedFulfillment = this.state.selectedFulfillment,
                  error = AdjustFulfillmentError.UpdateFailedError
                )
              }
            }
          }
        }
        // While saving, only a loading screen is shown, so no selection or dialog can start a
        // second save.
        OrderAdjustFulfillmentTimeScreenData.LoadingScreen.toPosBodyLayer(context)
      }
    }
  }

  /**
   * Returning null means an in-progress selection or save is not kept; initialState starts over
   * from props.
   */
  override fun snapshotState(state: OrderAdjustFulfillmentTimeState): Snapshot? = null

  /**
   * Renders the custom date-time picker child over a copy of the selection screen and maps its two
   * outputs back to selection states.
   */
  private fun renderCustomDateTimePickerWorkflow(
    input: OrderAdjustFulfillmentTimeInput,
    workflowState: OrderAdjustFulfillmentTimeState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val initialTime = workflowState.initialTime
    val backgroundScreen = OrderAdjustFulfillmentTimeScreen(
      screenData = getInitialScreenData(
        input = input,
        state = workflowState,
        context.actionSink,
        utils
      ),
      onClickBackButton = { context.actionSink.send(canceledAction) }
    )
    // A primary fulfillment whose type is null or not SHIPMENT yields false here.
    val isShipment = input.order.primaryFulfillment.type == Fulfillment.FulfillmentType.SHIPMENT
    return context.renderChild(
      orderCustomDateTimePickerWorkflow,
      CustomDateTimePickerInput(
        fulfillmentTime = initialTime,
        isShipmentOrder = isShipment,
        bodyScreen = backgroundScreen
      )
    ) { result ->
      when (result) {
        is CustomDateTimePickerOutput.ChoseCustomDateTime -> action {
          // customEntered = true makes the custom row show this time as its title and mark itself
          // selected, while no generated row matches unless the time is equal.
          this.state = AdjustFulfillmentTimeState(
            SelectedFulfillmentTime(
              selectedTime = result.enteredTime,
              customEntered = true
            ),
            workflowState.initialTime
          )
        }
        // Canceling the custom time picker keeps the previous selection
        is CustomDateTimePickerOutput.CanceledPicker -> action {
          this.state = AdjustFulfillmentTimeState(
            workflowState.selectedFulfillment,
            workflowState.initialTime
          )
        }
      }
    }
  }

  /**
   * Picks the dialog's texts and buttons from the error kind. Only UpdateFailedError is retryable,
   * which shows a second button and a retry label.
   */
  private fun getErrorDialogScreen(
    errorState: ErrorState,
    props: OrderAdjustFulfillmentTimeInput,
    dialogEventHandler: (OrderHubAdjustFulfillmentTimeErrorScreen.Event) -> Unit
  ): OrderHubAdjustFulfillmentTimeErrorScreen {
    val dialogTitle: Int
    val dialogMessage: TextModel<CharSequence>
    val okButton: Int
    val isRetryable: Boolean
    when (errorState.error) {
      AdjustFulfillmentError.TooCloseToOriginalTime -> {
        okButton = R.string.orderhub_order_cancelation_order_already_refunded_ok
        // A negative minute count means the chosen time has already passed; for example, a time 5
        // minutes ago gives -5 and picks the elapsed wording, while 3 minutes ahead gives the
        // too-close wording.
        if (utils.getMinutesFromNowToFulfillmentTime(errorState.selectedFulfillment.selectedTime) < 0L) {
          dialogTitle = R.string.orderhub_alert_fulfillment_adjust_time_error_title_elapsed
          // The !! throws if the primary fulfillment has no type.
          dialogMessage = props.order.primaryFulfillment.type!!.selectedTimeElapsedMessage
        } else {
          dialogTitle = R.string.orderhub_alert_fulfillment_adjust_time_error_title_too_close
          dialogMessage = props.order.primaryFulfillment.type!!.selectedTimeTooCloseToOriginalMessage
        }
        isRetryable = false
      }
      AdjustFulfillmentError.UpdateFailedError -> {
        dialogTitle = R.string.orderhub_alert_fulfillment_adjust_time_error_title_offline
        dialogMessage = ResourceString(R.string.orderhub_alert_fulfillment_adjust_time_error_message_offline)
        okButton = R.string.orderhub_quick_actions_retry
        isRetryable = true
      }
    }

    return OrderHubAdjustFulfillmentTimeErrorScreen(
      titleStringRes = dialogTitle,
      messageString = dialogMessage,
      positiveButtonStringRes = okButton,
      hasNegativeButton = isRetryable,
      onEvent = dialogEventHandler
    )
  }

  /**
   * Builds the fulfillment time selection screen data for the order and the current state.
   */
  private fun getInitialScreenData(
    input: OrderAdjustFulfillmentTimeInput,
    state: OrderAdjustFulfillmentTimeState,
    actionSink: Sink<WorkflowAction<OrderAdjustFulfillmentTimeInput, OrderAdjustFulfillmentTimeState, OrderAdjustFulfillmentTimeOutput>>,
    utils: OrderHubAdjustFulfillmentTimeUtils
  ): OrderAdjustFulfillmentTimeScreenData.SelectFulfillmentTimeScreenData {
    // Requires the order to have a source name; a missing source or name throws.
    val channelName = input.order.source?.name!!
    // When the fulfillment type is null, both the header and the help message below are null.
    val availableFulfillmentTimeHeader = input.order.primaryFulfillment.type?.let {
      it.timeListHeader
    }

    val availableFulfillmentTimeOptionsHeader = input.order.primaryFulfillment.type?.let {
      it.getHelpMessage(input.order.source?.name!!)
    }

    val availableFulfillmentTimes = createAvailableFulfillmentTimes(
      input,
      state,
      actionSink,
      utils
    )

    val actionBar: ActionBarInformation = createActionBar(
      input,
      state,
      actionSink
    )

    // The screen data's own back handler emits Canceled just like the screen wrappers do.
    val eventHandler = { actionSink.send(canceledAction) }

    return OrderAdjustFulfillmentTimeScreenData.SelectFulfillmentTimeScreenData(
      orderSourceName = channelName,
      headerText = availableFulfillmentTimeHeader,
      helpMessage = availableFulfillmentTimeOptionsHeader,
      availableFulfillmentTimes = availableFulfillmentTimes,
      actionBarInformation = actionBar,
      onClickBackButton = eventHandler
    )
  }

  /**
   * Builds the title and Save button. Save is disabled until a time is selected. Once enabled, a
   * click sends AttemptToSubmitTime with checks worked out at render time.
   */
  private fun createActionBar(
    props: OrderAdjustFulfillmentTimeInput,
    state: OrderAdjustFulfillmentTimeState,
    actionSink: Sink<WorkflowAction<OrderAdjustFulfillmentTimeInput, OrderAdjustFulfillmentTimeState, OrderAdjustFulfillmentTimeOutput>>
  ): ActionBarInformation {
    val actionBarTitle: TextModel<CharSequence>? = props.order.primaryFulfillment.type
      ?.let { it.adjustFulfillmentScreenTitle }

    val primaryButtonTitle = if (state.selectedFulfillment.selectedTime == null) {
      ButtonInformation.Disabled(
        text = ResourceString(R.string.orderhub_alert_fulfillment_adjust_time_saved_title)
      )
    } else {
      // True when either the existing fulfillment time or the newly selected time is 10 minutes or
      // less from now. For example, an existing time 8 minutes away blocks every choice, while an
      // existing time 60 minutes away with a selection 30 minutes away passes.
      val withinTenMinutes =
        props.order.primaryFulfillment.fulfillmentTime?.let {
          utils.getMinutesFromNowToFulfillmentTime(
            it
          ) <= 10
        } == true || utils.getMinutesFromNowToFulfillmentTime(
          state.selectedFulfillment.selectedTime
        ) <= 10

      ButtonInformation.Enabled(
        text = ResourceString(R.string.orderhub_alert_fulfillment_adjust_time_saved_title),
        action = {
          actionSink.send(
            AttemptToSubmitTime(
              isTooCloseToOriginalTime = withinTenMinutes,
              selectedTime = state.selectedFulfillment,
              isFulfillmentTimeEqualToExisting =
                props.order.primaryFulfillment.fulfillmentTime == state.selectedFulfillment.selectedTime,
              initialTime = state.initialTime
            )
          )
        }
      )
    }

    return ActionBarInformation(actionBarTitle, primaryButtonTitle)
  }

  private fun createAvailableFulfillmentTimes(
    props: OrderAdjustFulfillmentTimeInput,
    state: OrderAdjustFulfillmentTimeState,
    actionSink: Sink<WorkflowAction<OrderAdjustFulfillmentTimeInput, OrderAdjustFulfillmentTimeState, OrderAdjustFulfillmentTimeOutput>>,
    utils: OrderHubAdjustFulfillmentTimeUtils
  ): List<AvailableFulfillmentTime> {
    // Returns NUM_FULFILLMENT_OPTIONS generated rows followed by the single custom row, so five
    // rows in total.
    return selectableFulfillmentTimes(
      props,
      state,
      actionSink,
      utils
    ) + customAvailableFulfillmentTime(
      props,
      state,
      actionSink,
      utils
    )
  }

  /**
   * Builds the last row, which opens the custom picker. Its title shows the custom time once one
   * has been entered, otherwise a generic "other" text. It carries no secondary label.
   */
  private fun customAvailableFulfillmentTime(
    props: OrderAdjustFulfillmentTimeInput,
    workflowState: OrderAdjustFulfillmentTimeState,
    actionSink: Sink<WorkflowAction<OrderAdjustFulfillmentTimeInput, OrderAdjustFulfillmentTimeState, OrderAdjustFulfillmentTimeOutput>>,
    utils: OrderHubAdjustFulfillmentTimeUtils
  ): AvailableFulfillmentTime {
    val primaryFulfillment = props.order.primaryFulfillment

    val fulfillmentTimeInfo: FulfillmentTimeInfo = when (primaryFulfillment.type) {
      Fulfillment.FulfillmentType.PICKUP -> {
        FulfillmentTimeInfo.PickupTimeInfo()
      }
      Fulfillment.FulfillmentType.DELIVERY -> {
        // Falls back to initialTime when the fulfillment has no time of its own. Here a missing
        // delivery window counts as 0 minutes, so with a 12:00 time and a 30 minute window the end
        // is 12:30, and without a window it is 12:00.
        val originalDeliveryTime =
          primaryFulfillment.fulfillmentTime
            ?: workflowState.initialTime

        val additionalTime =
          primaryFulfillment.deliveryDetails?.deliveryWindowDuration?.toMinutes() ?: 0L
        FulfillmentTimeInfo.DeliveryTimeInfo(
          originalDeliveryTime.plusMinutes(additionalTime),
          additionalTime
        )
      }
      Fulfillment.FulfillmentType.SHIPMENT -> {
        FulfillmentTimeInfo.ShipmentTimeInfo
      }
      else -> {
        // Types other than PICKUP, DELIVERY and SHIPMENT, including null, throw
        // IllegalStateException while the screen is being built.
        error("${primaryFulfillment.type} not allowed to be adjusted.")
      }
    }

    val title = if (workflowState.selectedFulfillment.customEntered) {
      FixedText(
        utils.getTimeRowOptionString(
          workflowState.selectedFulfillment.selectedTime!!,
          fulfillmentTimeInfo
        )
      )
    } else {
      ResourceString(com.squareup.orderhub.applet.R.string.orderhub_tracking_other)
    }

    val eventHandler = {
      actionSink.send(
        action {
          // Opening the picker keeps the current selection, so cancelling the picker can restore
          // it.
          this.state = SelectCustomDateTimeState(
            workflowState.selectedFulfillment,
            workflowState.initialTime
          )
        }
      )
    }

    return AvailableFulfillmentTime(
      title,
      null,
      workflowState.selectedFulfillment.customEntered,
      eventHandler
    )
  }

  /**
   * Generates the fixed list of time rows, each offset from initialTime by a multiple of the
   * type's option interval.
   */
  private fun selectableFulfillmentTimes(
    props: OrderAdjustFulfillmentTimeInput,
    workflowState: OrderAdjustFulfillmentTimeState,
    actionSink: Sink<WorkflowAction<OrderAdjustFulfillmentTimeInput, OrderAdjustFulfillmentTimeState, OrderAdjustFulfillmentTimeOutput>>,
    utils: OrderHubAdjustFulfillmentTimeUtils
  ): List<AvailableFulfillmentTime> {
    val primaryFulfillment = props.order.primaryFulfillment
    val votableFulfillmentTimes = mutableListOf<AvailableFulfillmentTime>()
    // True only when the fulfillment has no existing time, whatever its type. In that case the
    // first row starts one interval later instead of at initialTime.
    val deliveryFulfillment =
      primaryFulfillment.fulfillmentTime == null

    val incrementTimes = primaryFulfillment.type?.let {
      it.fulfillmentTimeOptionInterval
    }

    val startingTime: Duration =
      if (deliveryFulfillment) {
        // The !! throws when the fulfillment type is null, and the increment below does the same.
        incrementTimes!!.duration
      } else {
        Duration.ZERO
      }

    val initialEditTime = workflowState.initialTime

    var additionalFulfillmentTime = startingTime
    // For example, with a 15 minute interval and initialTime 12:00, an order with an existing time
    // gets 12:00, 12:15, 12:30 and 12:45, and one without gets 12:15 through 13:00.
    for (i in 1..NUM_FULFILLMENT_OPTIONS) {
      val fulfillmentTimeOption: OffsetDateTime =
        initialEditTime.plus(additionalFulfillmentTime)
      // Build and add the new row
      val fulfillmentTimeInfo = createFulfillmentTimeInfo(
        primaryFulfillment,
        additionalFulfillmentTime,
        fulfillmentTimeOption
      )

      val title = FixedText(
        utils.getTimeRowOptionString(
          fulfillmentTimeOption,
          fulfillmentTimeInfo
        )
      )
      votableFulfillmentTimes.add(
        AvailableFulfillmentTime(
          title = title,
          label = getTimeOptionSecondaryMessage(fulfillmentTimeInfo),
          selected = fulfillmentTimeOption == workflowState.selectedFulfillment.selectedTime,
          action = {
            actionSink.send(
              action {
                // Picking a generated row clears customEntered, so the custom row goes back to its
                // generic title.
                this.state = AdjustFulfillmentTimeState(
                  SelectedFulfillmentTime(
                    selectedTime = fulfillmentTimeOption,
                    customEntered = false
                  ),
                  workflowState.initialTime
                )
              }
            )
          }
        )
      )
      additionalFulfillmentTime = additionalFulfillmentTime.plus(
        incrementTimes!!
          .duration
      )
    }
    return votableFulfillmentTimes
  }

  /**
   * Builds the per-row info that drives the row title and secondary label. The offset from
   * initialTime is passed in as minutes, and for delivery the window end is taken from the row's
   * time.
   */
  private fun createFulfillmentTimeInfo(
    fulfillment: Fulfillment,
    additionalTime: Duration,
    fulfillmentTimeOption: OffsetDateTime
  ): FulfillmentTimeInfo {
    return when (fulfillment.type) {
      Fulfillment.FulfillmentType.PICKUP -> FulfillmentTimeInfo.PickupTimeInfo(additionalTime.toMinutes())
      Fulfillment.FulfillmentType.DELIVERY -> {
        // Defaults to a 15 minute window when the fulfillment doesn't specify one
        val deliveryWindowDuration = fulfillment.deliveryDetails?.deliveryWindowDuration?.toMinutes() ?: 15L
        // For example, a row at 12:30 with a 30 minute offset and no window gives an end of 12:45,
        // window 15 and minutesToNow 30.
        FulfillmentTimeInfo.DeliveryTimeInfo(
          fulfillmentTimeOption.plusMinutes(deliveryWindowDuration),
          deliveryWindowMinutes = deliveryWindowDuration,
          minutesToNow = additionalTime.toMinutes()
        )
      }
      Fulfillment.FulfillmentType.SHIPMENT -> {
        FulfillmentTimeInfo.ShipmentTimeInfo
      }
      else ->
        error("The expected fulfillment type when editing the fulfillment time on an order is PICKUP, SHIPMENT or DELIVERY only.")
    }
  }

  /**
   * Builds each row's secondary label from its offset. A zero offset shows the "current" text,
   * pickup shows the offset in minutes, and delivery shows a range from the offset to the offset
   * plus the window, such as 30 to 45 for a 30 minute offset with a 15 minute window. Shipment
   * rows get no label.
   */
  private fun getTimeOptionSecondaryMessage(fulfillmentTimeInfo: FulfillmentTimeInfo): TextModel<CharSequence>? {
    return when (fulfillmentTimeInfo) {
      is FulfillmentTimeInfo.PickupTimeInfo -> {
        val minutesToNow = fulfillmentTimeInfo.minutesToNow
        if (minutesToNow == 0L) {
          ResourceString(R.string.orderhub_adjust_fulfillment_time_current)
        } else {
          PhraseModel(R.string.orderhub_order_relative_date_minutes)
            .with("minutes_to_now", minutesToNow.toString())
        }
      }
      is FulfillmentTimeInfo.DeliveryTimeInfo -> {
        val minutesToNow = fulfillmentTimeInfo.minutesToNow
        if (minutesToNow == 0L) {
          ResourceString(R.string.orderhub_adjust_fulfillment_time_current)
        } else {
          PhraseModel(R.string.orderhub_order_relative_date_hours_minutes_range)
            .with("start_time", fulfillmentTimeInfo.minutesToNow.toString())
            .with(
              "end_time",
              (fulfillmentTimeInfo.deliveryWindowMinutes + fulfillmentTimeInfo.minutesToNow).toString()
            )
        }
      }
      FulfillmentTimeInfo.ShipmentTimeInfo -> null
    }
  }

  /**
   * Called from the save worker's result, once per finished save attempt, with success or failure
   * selecting the event name.
   */
  internal fun logAnalytics(
    orderId: String,
    isFailedSaveEvent: Boolean
  ) {
    if (isFailedSaveEvent) {
      orderHubAnalytics.logEvent(
        orderId,
        OrderHubAnalytics.OrderHubActionName.ORDER_HUB_ADJUSTED_FULFILLMENT_TIME_FAIL
      )
    } else {
      orderHubAnalytics.logEvent(
        orderId,
        OrderHubAnalytics.OrderHubActionName.ORDER_HUB_ADJUSTED_FULFILLMENT_TIME_SUCCESS
      )
    }
  }

  /**
   * Wraps any screen data in the main screen on the body layer only, with back emitting Canceled;
   * the selection state and the saving state both use this.
   */
  private fun OrderAdjustFulfillmentTimeScreenData.toPosBodyLayer(context: RenderContext): Map<PosLayering, Screen<*, *>> {
    return OrderAdjustFulfillmentTimeScreen(
      screenData = this@toPosBodyLayer,
      onClickBackButton = { context.actionSink.send(canceledAction) }
    ).asLegacyScreen().toPosLayer(PosLayering.BODY)
  }

  /**
   * Only emits Canceled and leaves the state unchanged; the parent is expected to remove this
   * workflow.
   */
  internal val canceledAction =
    action {
      setOutput(OrderAdjustFulfillmentTimeOutput.Canceled)
    }

  /**
   * Handles a Save click using values computed during the render that built the button, rather
   * than reading the current state again.
   */
  internal data class AttemptToSubmitTime(
    val isTooCloseToOriginalTime: Boolean,
    val selectedTime: SelectedFulfillmentTime,
    val isFulfillmentTimeEqualToExisting: Boolean,
    val initialTime: OffsetDateTime
  ) : WorkflowAction<OrderAdjustFulfillmentTimeInput, OrderAdjustFulfillmentTimeState, OrderAdjustFulfillmentTimeOutput>() {
    override fun Updater.apply() {
      // State is still assigned below in the same action, so an unchanged time both emits Canceled
      // and moves to an error or save state.
      if (isFulfillmentTimeEqualToExisting) {
        setOutput(OrderAdjustFulfillmentTimeOutput.Canceled)
      }

      // A time too close to now goes to a non-retryable error dialog; otherwise the next render
      // starts the save worker.
      state = if (isTooCloseToOriginalTime) {
        ErrorState(
          initialTime = initialTime,
          selectedFulfillment = selectedTime,
          error = AdjustFulfillmentError.TooCloseToOriginalTime
        )
      } else {
        SaveFulfillmentTimeState(
          initialTime = initialTime,
          selectedFulfillment = selectedTime
        )
      }
    }
  }

  companion object {
    /**
     * Number of generated time rows shown before the custom row.
     */
    const val NUM_FULFILLMENT_OPTIONS =
      4
    /**
     * Key for the save worker, so re-renders during a save reuse the running worker.
     */
    const val UPDATE_FULFILLMENT_TIME_WORKER = "update-fulfillment-time"
  }
}

/*
 * Turns the payment engine's state into buyer-facing payment screens, and passes the engine's
 * outputs up to the parent as payment UI outputs. Each render pass renders the engine as a child
 * with the same props. It then maps the child's rendering to a screen, using amount, tip and cash
 * text built from the props and the buyer locale. Outputs travel the other way through the child's
 * output handler. That handler may first play a Mastercard success sound, then emits the
 * translated output. The class keeps no state of its own, so each screen depends only on the
 * current props and the engine rendering.
 */
package com.squareup.sdk.reader2.payment.ui

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.cardreader.CardDescription
import com.squareup.cardreader.lcr.CrAudioVisualId
import com.squareup.cdx.payment.PaymentInteractionEvent.Result.PaymentTerminated
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.sdk.reader2.payment.AlternatePaymentMethod
import com.squareup.sdk.reader2.payment.Card
import com.squareup.sdk.reader2.payment.InputMethod
import com.squareup.sdk.reader2.payment.engine.FatalErrorReason.ClientFatalErrorReason
import com.squareup.sdk.reader2.payment.engine.FatalErrorReason.ReaderFatalErrorReason
import com.squareup.sdk.reader2.payment.engine.FatalErrorReason.ServerFatalErrorReason
import com.squareup.sdk.reader2.payment.engine.PaymentEngine
import com.squareup.sdk.reader2.payment.engine.PaymentEngineOutput
import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties
import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties.CreatePaymentProperties
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.AccountSelectionInProgress
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.AccountSelectionInProgress.AccountType
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.ApplicationSelectionInProgress
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.Canceled
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.EbtAccountTypeEntryInProgress
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.FatalError
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.ManualEntryInProgress
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.PaymentMethod
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.PinEntryInProgress
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.Processing
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.Processing.ProcessingReason.Authorizing
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.Processing.ProcessingReason.ProcessingCard
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.Processing.ProcessingReason.ProcessingPayment
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.Processing.ProcessingReason.ReadingCard
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.RetryableError
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.RetryableError.RetryableErrorReason
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.Starting
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.Success
import com.squareup.sdk.reader2.payment.ui.PaymentScreen.DeveloperScreen
import com.squareup.sdk.reader2.payment.ui.PaymentScreen.ManualEntryScreen
import com.squareup.sdk.reader2.payment.ui.PaymentScreen.SelectionScreen
import com.squareup.sdk.reader2.payment.ui.PaymentScreen.StatusScreen
import com.squareup.sdk.reader2.payment.ui.PaymentScreen.StatusScreen.Glyph.APPROVED
import com.squareup.sdk.reader2.payment.ui.PaymentScreen.StatusScreen.Glyph.CHIP_CARD
import com.squareup.sdk.reader2.payment.ui.PaymentScreen.StatusScreen.Glyph.ERROR
import com.squareup.sdk.reader2.payment.ui.PaymentScreen.StatusScreen.Glyph.LOADING
import com.squareup.sdk.reader2.payment.ui.PaymentScreen.StatusScreen.Glyph.SWIPE_CARD_SWIPING
import com.squareup.sdk.reader2.payment.ui.PaymentScreen.StatusScreen.Glyph.TAP_CARD
import com.squareup.sdk.reader2.services.payment.CreatePaymentParameters
import com.squareup.sonicbranding.SonicBrandingAudioPlayer
import com.squareup.text.Formatter
import com.squareup.text.LocaleTextModel
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import java.util.Locale
import javax.inject.Inject

/**
 * Bound as the app-scoped PaymentUiWorkflow with one instance per app scope, so a single engine,
 * formatter and audio player serve every render in that scope.
 */
@ContributesBinding(AppScope::class, boundType = PaymentUiWorkflow::class)
@SingleIn(AppScope::class)
class RealPaymentUiWorkflow @Inject constructor(
  private val paymentEngine: PaymentEngine,
  private val moneyFormatter: Formatter<Money>,
  private val sonicBrandingAudioPlayer: SonicBrandingAudioPlayer
) : StatelessWorkflow<PaymentEngineProperties, PaymentUiOutput, PaymentScreen>(), PaymentUiWorkflow {

  /**
   * Returns a screen built only from the props and the child's rendering. The sound is played from
   * the output handler, so it happens when the engine emits an output, not on every render pass.
   */
  override fun render(
    renderProps: PaymentEngineProperties,
    context: StatelessWorkflow<PaymentEngineProperties, PaymentUiOutput, PaymentScreen>.RenderContext
  ): PaymentScreen {
    // The engine receives exactly the props this workflow was given, so the amounts shown here
    // match the payment the engine runs. The trailing lambda is the child output handler: the
    // runtime calls it once per output the engine emits and applies the action it returns.
    val engineRendering = context.renderChild(
        child = paymentEngine,
        props = renderProps
    ) { engineOutput ->
      maybePlaySonicBrandingSound(engineOutput, renderProps)

      // The action name embeds the output's string form, so each received output can be told apart
      // in workflow debugging output.
      action("RealPaymentUiWorkflow Action: Received engine output $engineOutput") {
        // The only effect of the action is emitting the translated output to this workflow's
        // parent. There is no state to update because the workflow is stateless.
        setOutput(engineOutput.toPaymentUiOutput())
      }
    }

    // The screen is rebuilt from the rendering on every pass. Handlers such as cancelHandler,
    // retryHandler and the selection callbacks come from the engine rendering, so screen events
    // reach the engine directly rather than passing through this workflow.
    return engineRendering.toPaymentScreen(renderProps)
  }

  /**
   * Plays the sound only when all four checks pass: the engine finished, the card brand is
   * MASTERCARD, the props create a payment, and the first-party parameters enable sonic branding.
   * A null card details, card or first-party parameters makes the check false without throwing.
   * The safe calls yield null, which equals neither MASTERCARD nor true.
   */
  private fun maybePlaySonicBrandingSound(
    engineOutput: PaymentEngineOutput,
    renderProps: PaymentEngineProperties
  ) {
    // The comparison with true treats a null enableSonicBrandingSounds, or a missing
    // firstPartyParameters, as disabled.
    if (engineOutput is PaymentEngineOutput.Result.Finished &&
        engineOutput.result.cardDetails?.card?.brand == Card.Brand.MASTERCARD &&
        renderProps is CreatePaymentProperties &&
        renderProps.firstPartyParameters?.enableSonicBrandingSounds == true
    ) {
      // Runs once per Finished output, before the output action is applied. When the result has no
      // order id, an empty string is passed in its place.
      sonicBrandingAudioPlayer.playSonicBrandingAudio(
          CrAudioVisualId.CR_AUDIO_VISUAL_MASTERCARD_SUCCESS, engineOutput.result.orderId ?: ""
      )
    }
  }

  /**
   * Translates each engine output into the matching UI output, one to one. Reasons, the payment
   * result, the signature flag and the NFC card-not-present flag are carried over unchanged. The
   * reader-error, processing and no-readers events carry no data on the UI side. Because the when
   * is used as a return value, it must cover every engine output type, so a new type stops
   * compilation until it is mapped here.
   */
  internal fun PaymentEngineOutput.toPaymentUiOutput(): PaymentUiOutput {
    return when (this) {
      is PaymentEngineOutput.Result.Canceled -> PaymentUiOutput.Result.Canceled(reason)
      is PaymentEngineOutput.Result.Finished -> PaymentUiOutput.Result.Finished(
          result = result,
          readerRequestsSignature = readerRequestsSignature
      )
      is PaymentEngineOutput.Event.FatalError -> PaymentUiOutput.Event.FatalError(reason)
      is PaymentEngineOutput.Event.RetryableReaderError -> PaymentUiOutput.Event.RetryableReaderError
      is PaymentEngineOutput.Event.RetryableNetworkError -> PaymentUiOutput.Event.RetryableNetworkError(reason)
      is PaymentEngineOutput.Event.Processing -> PaymentUiOutput.Event.Processing
      is PaymentEngineOutput.Event.NoReadersAvailable -> PaymentUiOutput.Event.NoReadersAvailable
      is PaymentEngineOutput.Event.NfcTimeout -> PaymentUiOutput.Event.NfcTimeout(inCardNotPresentFlow)
    }
  }

  /**
   * Maps [PaymentEngineRendering] to an appropriate [PaymentScreen].
   */
  @SuppressWarnings(
      "LongMethod",
      "ComplexMethod"
    )
  /**
   * First builds the pieces every screen shares: the total text, the breakdown text and the
   * converted alternate methods. It then picks a screen by rendering type, and for processing,
   * fatal and retryable states also by the nested reason. Processing, success and canceled screens
   * get a null cancelHandler. Fatal and retryable screens get the engine's cancelHandler.
   */
  private fun PaymentEngineRendering.toPaymentScreen(props: PaymentEngineProperties): PaymentScreen {
    // Only create-payment props carry an amount and a tip. For any other props the total text is
    // empty, and the breakdown is empty unless the rendering is a cash success.
    val isCreatePayment = props is CreatePaymentProperties

    // If tip money was set on the payment, its amount is added to the total and shown to the
    // buyer in the breakdown below.
    val originalTipAmount =
      if (isCreatePayment) (props as CreatePaymentProperties).apiParameters.tipMoney?.amount ?: 0L else 0L
    // The shown total is the base amount plus any tip, in the base amount's currency. For example,
    // amount 1000 with tip 250 gives Money(1250, currency), which the formatter renders as one
    // string. The SDK currency is converted to the proto CurrencyCode by matching enum constant
    // names.
    val amountMessage = if (isCreatePayment) {
      moneyFormatter.format(
          Money(
              (props as CreatePaymentProperties).apiParameters.amountMoney.amount +
                  originalTipAmount,
              CurrencyCode.valueOf(props.apiParameters.amountMoney.currencyCode.name)
          )
      ).toString()
    } else {
      ""
    }
    // buyerLocale is read from every kind of props and localizes all the resource-based text built
    // below.
    val locale = props.buyerLocale

    // A tip breakdown needs a strictly positive tip. The tipMoney!! here cannot throw, because a
    // positive originalTipAmount is only possible when tipMoney was non-null. Example: amount 1000
    // with tip 250 fills "amount" with formatted 1000 and "tip" with formatted 250, while the
    // total shows 1250. This branch is tested first, so a cash success on a payment with a
    // positive tip shows the tip breakdown, not the cash one.
    val breakdownMessage = if (isCreatePayment && originalTipAmount > 0L) {
      LocaleTextModel(locale,
          PhraseModel(R.string.sqrsdk2_breakdown_format)
              .with(
                  "amount",
                  moneyFormatter.format(
                      Money(
                          (props as CreatePaymentProperties).apiParameters.amountMoney.amount,
                          CurrencyCode.valueOf(props.apiParameters.amountMoney.currencyCode.name)
                      )
                  ).toString()
              )
              .with("tip",
                  moneyFormatter.format(
                      Money(
                          originalTipAmount,
                          CurrencyCode.valueOf(props.apiParameters.tipMoney!!.currencyCode.name)
                      )).toString()
              ))
    } else if (this is Success.CashSuccess) {
      // The cash breakdown fills two placeholders: the change given back and the money the buyer
      // handed over, each formatted in its own currency.
      LocaleTextModel(locale,
          PhraseModel(R.string.sqrsdk2_breakdown_format_cash)
              .with(
                  "change_back_money",
                  LocaleTextModel(locale,
                      when (changeBackMoney.amount) {
                        // A change amount of exactly zero shows the localized sqrsdk2_no resource
                        // instead of a formatted zero; any other amount is formatted. For example,
                        // a buyer handing 2000 for a 1500 sale gets change 500, which is
                        // formatted. A buyer handing exactly 1500 gets change 0, which uses the
                        // resource.
                        0L -> ResourceString(R.string.sqrsdk2_no)
                        else -> FixedText(
                            moneyFormatter.format(
                                Money(
                                    changeBackMoney.amount,
                                    CurrencyCode.valueOf(changeBackMoney.currencyCode.name)
                                )).toString()
                        )
                      }))
              .with(
                  "buyer_supplied_money",
                  moneyFormatter.format(
                      Money(
                          buyerSuppliedMoney.amount,
                          CurrencyCode.valueOf(buyerSuppliedMoney.currencyCode.name)
                      )
                  ).toString()
              ))
    } else {
      // Every remaining case gets an empty fixed text, so screens that take a breakdown always
      // receive a non-null value.
      FixedText("")
    }

    // Converts the engine's payment methods to UI alternate methods, keeping their order and
    // triggers. From here on, this local name shadows the rendering's own property. Each branch is
    // chosen by tag and then casts to the matching engine subtype, so a method whose tag and class
    // disagree throws ClassCastException. The when covers every tag, so a new tag must be given a
    // branch.
    val alternateMethods = alternateMethods.map { alternateMethod ->
      when (alternateMethod.tag) {
        // Manual credit card entry keeps its tag as the brand. The Starting branch below looks for
        // this type to find its trigger.
        AlternatePaymentMethod.PaymentMethodTag.ManualEntryMethodTag.ManualCreditCardTag ->
          AlternatePaymentMethod.ManualEntryMethod(
              name = R.string.sqrsdk2_manual_credit_card_entry,
              brand = AlternatePaymentMethod.PaymentMethodTag.ManualEntryMethodTag.ManualCreditCardTag,
              trigger = (alternateMethod as PaymentMethod.ManualEntry).trigger
          )
        // Card on file carries only its display name and the engine's trigger, with no brand.
        AlternatePaymentMethod.PaymentMethodTag.CardOnFileMethodTag ->
          AlternatePaymentMethod.CardOnFilePayment(
              name = R.string.sqrsdk2_card_on_file_payment,
              trigger = (alternateMethod as PaymentMethod.CardOnFilePayment).trigger
          )
        // Cash entry comes from the engine's RecordCashPayment method and keeps that method's
        // trigger.
        AlternatePaymentMethod.PaymentMethodTag.CashEntryMethodTag ->
          AlternatePaymentMethod.CashPayment(
              name = R.string.sqrsdk2_cash_entry,
              trigger = (alternateMethod as PaymentMethod.RecordCashPayment).trigger
          )
        // QR scan keeps the Cash App QR tag as its brand, as manual entry does with its own tag.
        AlternatePaymentMethod.PaymentMethodTag.QrScanMethodTag.CashAppQrTag ->
          AlternatePaymentMethod.QrScanMethod(
              name = R.string.sqrsdk2_cash_app_qr_payment,
              brand = AlternatePaymentMethod.PaymentMethodTag.QrScanMethodTag.CashAppQrTag,
              trigger = (alternateMethod as PaymentMethod.QrScan).trigger
          )
        // Recorded external tenders come from RecordExternalTender and, like cash, carry no brand.
        AlternatePaymentMethod.PaymentMethodTag.RecordedTenderMethodTag ->
          AlternatePaymentMethod.RecordedTenderPayment(
              name = R.string.sqrsdk2_record_external_tender,
              trigger = (alternateMethod as PaymentMethod.RecordExternalTender).trigger
          )
      }
    }

    // Inside each branch, the is check smart-casts the rendering, so handlers and fields such as
    // options or reason refer to that subtype.
    return when (this) {
      is Starting -> {
        // The developer screen is driven by the last manual entry method's trigger.
        val failFast = alternateMethods.filterIsInstance<AlternatePaymentMethod.ManualEntryMethod>()
            .map { it.trigger }
            .lastOrNull()!!

        // Requires at least one manual entry method among the alternates. With none, lastOrNull
        // yields null and the !! throws NullPointerException during render.
        DeveloperScreen(
            failFast = failFast,
            cancelHandler = cancelHandler,
            alternateMethods = alternateMethods,
            restartNfcHandler = restartNfcHandler,
        )
      }
      is ManualEntryInProgress -> {
        // Manual entry receives the total, the breakdown and the buyer locale directly. The
        // entered data goes back to the engine through the rendering's resultHandler.
        ManualEntryScreen(
            resultHandler = resultHandler,
            amount = amountMessage,
            breakdown = breakdownMessage,
            locale = locale,
            cancelHandler = cancelHandler,
            alternateMethods = alternateMethods,
        )
      }
      is AccountSelectionInProgress -> {
        // Account choices appear as localized resource names. The screen reports a chosen index,
        // which is looked up in the same options list, so indices line up only because the
        // conversion keeps order and size. Example: options [DEBIT, CREDIT] with index 1 calls
        // onAccountSelected(CREDIT).
        SelectionScreen(
            title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_select_account)),
            options = options.toLocaleTextModels(locale),
            amount = amountMessage,
            choiceHandler = { index -> onAccountSelected(options[index]) },
            cancelHandler = cancelHandler,
            alternateMethods = alternateMethods,
        )
      }
      is PinEntryInProgress -> {
        // PIN entry lists the engine's pinCodes as plain strings and shows no amount. Picking
        // index i passes pinCodes[i] to onPinEntered.
        SelectionScreen(
            title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_select_pin)),
            options = pinCodes.toFixedTexts(),
            amount = "",
            choiceHandler = { index -> onPinEntered(pinCodes[index]) },
            cancelHandler = cancelHandler,
            alternateMethods = alternateMethods,
        )
      }
      is ApplicationSelectionInProgress -> {
        // Application names are shown verbatim, without localization, and the title reuses the
        // account selection string. The chosen index selects from the same options list.
        SelectionScreen(
            title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_select_account)),
            options = options.toFixedTexts(),
            amount = amountMessage,
            choiceHandler = { index -> onApplicationSelected(options[index]) },
            cancelHandler = cancelHandler,
            alternateMethods = alternateMethods,
        )
      }
      is EbtAccountTypeEntryInProgress -> {
        // EBT choices show no amount. Each account type is shown as its own localized resource,
        // and the chosen index selects from the same ebtAccountType list.
        SelectionScreen(
            title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_select_account)),
            options = ebtAccountType.ebtAccountTypeToFixedTexts(locale),
            amount = "",
            choiceHandler = { index -> onEbtAccountTypeSelected(ebtAccountType[index]) },
            cancelHandler = cancelHandler,
            alternateMethods = alternateMethods,
        )
      }
      is Processing -> {
        // Every processing screen uses the LOADING glyph and offers no cancel handler; only the
        // title and subtitle change with the reason.
        when (reason) {
          is ProcessingCard ->
            StatusScreen(
                title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_processing)),
                subtitle = LocaleTextModel(locale, PhraseModel(R.string.sqrsdk2_authorizing_with_last_four)
                  .with("last_four", reason.card.lastFourDigits)),
                glyph = LOADING,
                amount = amountMessage,
                breakdown = breakdownMessage,
                cancelHandler = null,
                alternateMethods = alternateMethods
            )

          is Authorizing -> {
            // The title depends on how the payment was taken. Chip reads give one of two
            // card-handling messages. Contactless, swipe, manual entry and card on file say
            // authorizing. Cash and external tenders say recording. The when covers every
            // InputMethod, so a new input method must be given a message here.
            val messageRes = when (reason.inputMethod) {
              // A chip card stays inserted while its presence is still required.
              InputMethod.CHIP -> if (reason.cardPresenceRequired) {
                R.string.sqrsdk2_do_not_remove_card
              } else {
                // Once presence is no longer required, the buyer is told to remove the chip card,
                // even though the screen still shows the loading glyph.
                R.string.sqrsdk2_remove_card
              }
              InputMethod.CONTACTLESS -> R.string.sqrsdk2_authorizing
              InputMethod.SWIPE -> R.string.sqrsdk2_authorizing
              InputMethod.MANUAL_ENTRY -> R.string.sqrsdk2_authorizing
              InputMethod.CARD_ON_FILE -> R.string.sqrsdk2_authorizing
              // Cash and external tenders use the recording string instead of the authorizing one.
              InputMethod.CASH -> R.string.sqrsdk2_recording
              InputMethod.EXTERNAL -> R.string.sqrsdk2_recording
            }
            // When the reason carries a card, the subtitle names its brand and last four digits;
            // with a null card the subtitle is empty.
            StatusScreen(
                title = LocaleTextModel(locale, ResourceString(messageRes)),
                subtitle = reason.card.let { card ->
                  if (card != null) card.brandAndLast4(locale) else TextModel.empty
                },
                glyph = LOADING,
                amount = amountMessage,
                breakdown = breakdownMessage,
                cancelHandler = null,
                alternateMethods = alternateMethods
            )
          }
          is ProcessingPayment ->
            StatusScreen(
                title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_processing)),
                subtitle = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_authorizing)),
                glyph = LOADING,
                amount = amountMessage,
                breakdown = breakdownMessage,
                cancelHandler = null,
                alternateMethods = alternateMethods
            )
          // ReadingCard is matched by value rather than with is. While it lasts, the title asks
          // the buyer to keep the card in and the subtitle says the payment is being prepared.
          ReadingCard ->
            StatusScreen(
                title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_do_not_remove_card)),
                subtitle = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_preparing_payment)),
                glyph = LOADING,
                amount = amountMessage,
                breakdown = breakdownMessage,
                cancelHandler = null,
                alternateMethods = alternateMethods
            )
        }
      }
      is Success.CardSuccess ->
        StatusScreen(
            title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_approved)),
            subtitle = card.brandAndLast4(locale),
            glyph = APPROVED,
            amount = amountMessage,
            breakdown = breakdownMessage,
            cancelHandler = null,
            alternateMethods = alternateMethods
        )
      is Success.CashSuccess ->
        StatusScreen(
            title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_recorded)),
            subtitle = TextModel.empty,
            glyph = APPROVED,
            amount = amountMessage,
            breakdown = breakdownMessage,
            cancelHandler = null,
            alternateMethods = alternateMethods
        )
      is Success.ExternalSuccess ->
        StatusScreen(
            title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_recorded)),
            subtitle = TextModel.empty,
            glyph = APPROVED,
            amount = amountMessage,
            breakdown = breakdownMessage,
            cancelHandler = null,
            alternateMethods = alternateMethods,
        )
      is Canceled -> {
        // Cancellation uses the ERROR glyph and, like the success screens, passes no cancel
        // handler.
        StatusScreen(
            title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_canceled_title)),
            subtitle = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_canceled_message_subtitle)),
            glyph = ERROR,
            amount = amountMessage,
            breakdown = breakdownMessage,
            cancelHandler = null,
            alternateMethods = alternateMethods
        )
      }
      is FatalError ->
        when (reason) {
          is ServerFatalErrorReason.DeclinedByServer ->
            StatusScreen(
                title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_declined)),
                subtitle = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_generic_decline_subtitle)),
                glyph = ERROR,
                amount = amountMessage,
                breakdown = breakdownMessage,
                cancelHandler = cancelHandler,
                alternateMethods = alternateMethods
            )
          is ReaderFatalErrorReason.CardReaderRemoved ->
            StatusScreen(
                title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_reader_disconnected)),
                subtitle = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_canceled_message_subtitle)),
                glyph = ERROR,
                amount = amountMessage,
                breakdown = breakdownMessage,
                cancelHandler = cancelHandler,
                alternateMethods = alternateMethods
            )
          is ReaderFatalErrorReason.CanceledByReader ->
            when (reason.terminatedReason) {
              // Reader cancellations are split by the terminated reason. GenericDecline and
              // TryAgain share the generic failure title but have different subtitles.
              PaymentTerminated.TerminatedReason.GenericDecline ->
                StatusScreen(
                    title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_payment_failed_generic_title)),
                    subtitle = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_payment_failed_generic_subtitle)),
                    glyph = ERROR,
                    amount = amountMessage,
                    breakdown = breakdownMessage,
                    cancelHandler = cancelHandler,
                    alternateMethods = alternateMethods
                )
              // A decline by the card reuses the server-decline title but has a card-specific
              // subtitle.
              PaymentTerminated.TerminatedReason.Declined ->
                StatusScreen(
                    title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_declined)),
                    subtitle = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_declined_by_card_subtitle)),
                    glyph = ERROR,
                    amount = amountMessage,
                    breakdown = breakdownMessage,
                    cancelHandler = cancelHandler,
                    alternateMethods = alternateMethods
                )
              // CallBank has its own title and subtitle pair, distinct from the generic failure.
              PaymentTerminated.TerminatedReason.CallBank ->
                StatusScreen(
                    title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_payment_failed_call_bank_title)),
                    subtitle = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_payment_failed_call_bank_subtitle)),
                    glyph = ERROR,
                    amount = amountMessage,
                    breakdown = breakdownMessage,
                    cancelHandler = cancelHandler,
                    alternateMethods = alternateMethods
                )
              PaymentTerminated.TerminatedReason.TryAgain ->
                StatusScreen(
                    title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_payment_failed_generic_title)),
                    subtitle = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_payment_failed_try_again_subtitle)),
                    glyph = ERROR,
                    amount = amountMessage,
                    breakdown = breakdownMessage,
                    cancelHandler = cancelHandler,
                    alternateMethods = alternateMethods
                )
              // NotAccepted has its own title and subtitle pair, distinct from the generic
              // failure.
              PaymentTerminated.TerminatedReason.NotAccepted ->
                StatusScreen(
                    title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_payment_failed_not_accepted_title)),
                    subtitle = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_payment_failed_not_accepted_subtitle)),
                    glyph = ERROR,
                    amount = amountMessage,
                    breakdown = breakdownMessage,
                    cancelHandler = cancelHandler,
                    alternateMethods = alternateMethods
                )
              // NfcTimeout must still be listed for the when to cover every reason. Reaching it
              // throws IllegalStateException out of render, so the engine is expected to report an
              // NFC timeout through its output rather than render this reason.
              PaymentTerminated.TerminatedReason.NfcTimeout -> throw IllegalStateException(
                  "We should output immediately and not render if NFC timed out."
              )
            }
          is ServerFatalErrorReason.PaymentAccountAuthorizationError ->
            StatusScreen(
                title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_canceled_message_subtitle)),
                subtitle = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_payment_account_not_authorized)),
                glyph = ERROR,
                amount = amountMessage,
                breakdown = breakdownMessage,
                cancelHandler = cancelHandler,
                alternateMethods = alternateMethods
            )
          is ReaderFatalErrorReason.GiftCardNotAllowed ->
            StatusScreen(
                title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_canceled_message_subtitle)),
                subtitle = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_payment_failed_gift_cards_not_allowed)),
                glyph = ERROR,
                amount = amountMessage,
                breakdown = breakdownMessage,
                cancelHandler = cancelHandler,
                alternateMethods = alternateMethods
            )
          is ServerFatalErrorReason.SessionExpired ->
            StatusScreen(
                title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_session_expired_title)),
                subtitle = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_session_expired_subtitle)),
                glyph = ERROR,
                amount = amountMessage,
                breakdown = breakdownMessage,
                cancelHandler = cancelHandler,
                alternateMethods = alternateMethods
            )
          is ClientFatalErrorReason.InvalidRequestError ->
            StatusScreen(
                title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_invalid_payment_request_title)),
                subtitle = FixedText(reason.error?.detail ?: ""),
                glyph = ERROR,
                amount = amountMessage,
                breakdown = breakdownMessage,
                cancelHandler = cancelHandler,
                alternateMethods = alternateMethods
            )
          is ClientFatalErrorReason.FeatureIsNotActivated ->
            StatusScreen(
                title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_feature_not_activated_title)),
                subtitle = FixedText(reason.error?.detail ?: ""),
                glyph = ERROR,
                amount = amountMessage,
                breakdown = breakdownMessage,
                cancelHandler = cancelHandler,
                alternateMethods = alternateMethods
            )
        }
      is RetryableError ->
        when (reason) {
          is RetryableErrorReason.InsertionRequired ->
            StatusScreen(
                title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_insert_card_title)),
                subtitle = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_insert_card_subtitle)),
                glyph = CHIP_CARD,
                amount = amountMessage,
                breakdown = breakdownMessage,
                cancelHandler = cancelHandler,
                alternateMethods = alternateMethods
            )
          is RetryableErrorReason.FailedSwipe ->
            StatusScreen(
                title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_swipe_failed_title)),
                subtitle = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_swipe_failed_subtitle)),
                glyph = SWIPE_CARD_SWIPING,
                amount = amountMessage,
                breakdown = breakdownMessage,
                cancelHandler = cancelHandler,
                alternateMethods = alternateMethods
            )
          is RetryableErrorReason.RequestFallbackSwipeScheme ->
            StatusScreen(
                title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_request_swipe)),
                subtitle = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_request_swipe_subtitle_scheme)),
                glyph = SWIPE_CARD_SWIPING,
                amount = amountMessage,
                breakdown = breakdownMessage,
                cancelHandler = cancelHandler,
                alternateMethods = alternateMethods
            )
          is RetryableErrorReason.RequestFallbackSwipeTechnical ->
            StatusScreen(
                title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_request_swipe)),
                subtitle = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_chip_error_subtitle)),
                glyph = SWIPE_CARD_SWIPING,
                amount = amountMessage,
                breakdown = breakdownMessage,
                cancelHandler = cancelHandler,
                alternateMethods = alternateMethods
            )
          is RetryableErrorReason.RequestReinsertion ->
            StatusScreen(
                title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_reinsert_card_title)),
                subtitle = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_chip_error_subtitle)),
                glyph = CHIP_CARD,
                amount = amountMessage,
                breakdown = breakdownMessage,
                cancelHandler = cancelHandler,
                alternateMethods = alternateMethods
            )
          is RetryableErrorReason.ContactlessOnlyOneCard ->
            StatusScreen(
                // Plain resource strings, not wrapped in the buyer locale.
                title = ResourceString(R.string.sqrsdk2_contactless_only_one_card_title),
                subtitle = ResourceString(R.string.sqrsdk2_contactless_only_one_card_subtitle),
                glyph = TAP_CARD,
                amount = amountMessage,
                breakdown = breakdownMessage,
                cancelHandler = cancelHandler,
                alternateMethods = alternateMethods
            )
          is RetryableErrorReason.ContactlessRequestInsertion ->
            StatusScreen(
                title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_contactless_insert_card_title)),
                subtitle = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_contactless_insert_card_subtitle)),
                glyph = CHIP_CARD,
                amount = amountMessage,
                breakdown = breakdownMessage,
                cancelHandler = cancelHandler,
                alternateMethods = alternateMethods
            )
          is RetryableErrorReason.ContactlessUnlockPhone ->
            StatusScreen(
                title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_contactless_unlock_phone_title)),
                subtitle = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_contactless_unlock_phone_subtitle)),
                glyph = TAP_CARD,
                amount = amountMessage,
                breakdown = breakdownMessage,
                cancelHandler = cancelHandler,
                alternateMethods = alternateMethods
            )
          is RetryableErrorReason.ContactlessSeePhoneForInstructions ->
            StatusScreen(
                title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_contactless_see_phone_title)),
                subtitle = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_contactless_see_phone_subtitle)),
                glyph = TAP_CARD,
                amount = amountMessage,
                breakdown = breakdownMessage,
                cancelHandler = cancelHandler,
                alternateMethods = alternateMethods
            )
          is RetryableErrorReason.ContactlessPresentCardAgain ->
            StatusScreen(
                title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_contactless_try_again_title)),
                subtitle = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_contactless_try_again_subtitle)),
                glyph = TAP_CARD,
                amount = amountMessage,
                breakdown = breakdownMessage,
                cancelHandler = cancelHandler,
                alternateMethods = alternateMethods
            )
          is RetryableErrorReason.ContactlessPresentAnotherCard ->
            StatusScreen(
                title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_contactless_present_another_card_title)),
                subtitle = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_contactless_present_another_card_subtitle)),
                glyph = CHIP_CARD,
                amount = amountMessage,
                breakdown = breakdownMessage,
                cancelHandler = cancelHandler,
                alternateMethods = alternateMethods
            )
          is RetryableErrorReason.ContactlessLimitExceededTryAgain ->
            StatusScreen(
                title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_contactless_limit_exceeded_try_again_title)),
                subtitle = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_contactless_limit_exceeded_try_again_subtitle)),
                glyph = TAP_CARD,
                amount = amountMessage,
                breakdown = breakdownMessage,
                cancelHandler = cancelHandler,
                alternateMethods = alternateMethods
            )
          // From here the reasons are matched by value. This one shows exactly the same title,
          // subtitle and glyph as ContactlessRequestInsertion.
          RetryableErrorReason.ContactlessLimitExceededInsert ->
            StatusScreen(
                title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_contactless_insert_card_title)),
                subtitle = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_contactless_insert_card_subtitle)),
                glyph = CHIP_CARD,
                amount = amountMessage,
                breakdown = breakdownMessage,
                cancelHandler = cancelHandler,
                alternateMethods = alternateMethods
            )
          // Asks for a tap after an insertion, so it shows the TAP_CARD glyph rather than the chip
          // one.
          RetryableErrorReason.RequestTapFromInsert ->
            StatusScreen(
                title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_request_tap_title)),
                subtitle = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_request_tap_subtitle)),
                glyph = TAP_CARD,
                amount = amountMessage,
                breakdown = breakdownMessage,
                cancelHandler = cancelHandler,
                alternateMethods = alternateMethods
            )
          // Asks the buyer to reinsert a card that was left in the reader, using the chip glyph.
          RetryableErrorReason.CardLeftInReaderRequestReinsertion ->
            StatusScreen(
                title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_card_left_in_reader_request_insert_title)),
                subtitle = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_card_left_in_reader_request_insert_subtitle)),
                glyph = CHIP_CARD,
                amount = amountMessage,
                breakdown = breakdownMessage,
                cancelHandler = cancelHandler,
                alternateMethods = alternateMethods
            )
          // Covers a card removed before authorization finished, again asking for insertion with
          // the chip glyph.
          RetryableErrorReason.CardRemovedBeforeAuth ->
            StatusScreen(
                title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_card_removed_please_insert_title)),
                subtitle = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_card_removed_please_insert_subtitle)),
                glyph = CHIP_CARD,
                amount = amountMessage,
                breakdown = breakdownMessage,
                cancelHandler = cancelHandler,
                alternateMethods = alternateMethods
            )
          // Network and server errors are the only screens with a dismissHandler. Dismissing calls
          // the engine's retryHandler, while cancelHandler still lets the buyer give up.
          RetryableErrorReason.NetworkError ->
            StatusScreen(
                title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_no_network_title)),
                subtitle = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_no_network_subtitle)),
                glyph = ERROR,
                amount = amountMessage,
                breakdown = breakdownMessage,
                cancelHandler = cancelHandler,
                dismissHandler = retryHandler,
                alternateMethods = alternateMethods
            )
          // Same retry-on-dismiss wiring as the network error, with server error text.
          RetryableErrorReason.ServerError ->
            StatusScreen(
                title = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_server_error_title)),
                subtitle = LocaleTextModel(locale, ResourceString(R.string.sqrsdk2_server_error_subtitle)),
                glyph = ERROR,
                amount = amountMessage,
                breakdown = breakdownMessage,
                cancelHandler = cancelHandler,
                dismissHandler = retryHandler,
                alternateMethods = alternateMethods
            )
        }

    }
  }

  /**
   * Formats a reader CardDescription using its brand's humanName and last4. Both overloads end in
   * formattedBrandAndLast4 with the buyer locale.
   */
  private fun CardDescription.brandAndLast4(
    locale: Locale
  ): TextModel<CharSequence> {
    return formattedBrandAndLast4(this.brand.humanName, last4, locale)
  }

  /**
   * Formats an SDK Card using a display name derived from its brand enum, together with
   * lastFourDigits.
   */
  private fun Card.brandAndLast4(
    locale: Locale
  ): TextModel<CharSequence> {
    return formattedBrandAndLast4(brand.humanReadableName(), lastFourDigits, locale)
  }

  private fun Card.Brand.humanReadableName(): String {
    // Derives a display name from the enum constant: underscores become spaces, everything is
    // lowercased with Locale.ROOT, then the first character is uppercased. MASTERCARD becomes
    // "Mastercard", and a name like AB_CD becomes "Ab cd". Lowercasing with Locale.ROOT keeps that
    // step independent of the device locale.
    return name.replace("_", " ").lowercase(Locale.ROOT).capitalize()
  }

  /**
   * Maps each account type to its localized resource name. The output keeps the input's order and
   * size, so an index chosen on the screen points back to the same option. The when covers every
   * AccountType, so a new type must be given a resource.
   */
  private fun List<AccountType>.toLocaleTextModels(
    locale: Locale
  ): List<LocaleTextModel<String>> {
    return map { option ->
      LocaleTextModel(
          locale,
          when (option) {
            AccountType.DEFAULT -> ResourceString(R.string.sqrsdk2_account_type_default)
            AccountType.SAVINGS -> ResourceString(R.string.sqrsdk2_account_type_savings)
            AccountType.DEBIT -> ResourceString(R.string.sqrsdk2_account_type_debit)
            AccountType.CREDIT -> ResourceString(R.string.sqrsdk2_account_type_credit)
          }
      )
    }
  }

  /**
   * Wraps each string as fixed text shown exactly as given, with no localization, keeping order so
   * selection indices still match.
   */
  private fun List<String>.toFixedTexts(): List<FixedText<String>> = map { FixedText(it) }

  /**
   * Maps each EBT account type to its localized resource name, keeping order and size so the
   * chosen index maps back into ebtAccountType. The when covers all three EBT types, so a new type
   * must be given a resource.
   */
  private fun List<CreatePaymentParameters.EbtAccountType>.ebtAccountTypeToFixedTexts(
    locale: Locale
  ): List<LocaleTextModel<String>> {
    return map { option ->
      LocaleTextModel(
          locale,
          when (option) {
            CreatePaymentParameters.EbtAccountType.EBT_FOOD -> ResourceString(R.string.sqrsdk2_ebt_food)
            CreatePaymentParameters.EbtAccountType.EBT_CASH -> ResourceString(R.string.sqrsdk2_ebt_cash)
            CreatePaymentParameters.EbtAccountType.EBT_WIC -> ResourceString(R.string.sqrsdk2_ebt_wic)
          }
      )
    }
  }
}

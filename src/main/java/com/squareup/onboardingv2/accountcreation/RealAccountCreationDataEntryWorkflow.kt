/*
 * Drives account-creation data entry: InputState holds the entered fields, country choice, terms
 * agreement, banner, server error, an optional popover and a list of phone pages, and render turns
 * it into a stack of body, country-picker popover and confirmation dialog. Without a server error
 * the body carries both an all-in-one form and a back stack built from the page list; with one,
 * only the form shows and its back asks to confirm exit. Actions defined here validate fields,
 * push or pop pages and open dialogs; the flow ends by emitting a finish, sign-in or back-out
 * output. A guesser worker supplies the default country while none is known.
 */
package com.squareup.onboardingv2.accountcreation

import androidx.annotation.StringRes
import com.squareup.CountryCode
import com.squareup.address.CountryResources
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.location.CountryCodeGuesser
import com.squareup.loggedout.LoggedOutScope
import com.squareup.onboardingv2.accountcreation.impl.R
import com.squareup.onboardingv2.core.AlertBanner
import com.squareup.onboardingv2.internal.FieldState
import com.squareup.onboardingv2.internal.R as InternalR
import com.squareup.onboardingv2.internal.toValidatedTextFieldState
import com.squareup.onboardingv2.internal.workflows.ConfirmationDialogScreen
import com.squareup.phrase.Phrase
import com.squareup.ui.FixedTextLinkSpanModel
import com.squareup.ui.market.core.text.state.MarketFieldState
import com.squareup.ui.market.core.text.state.MarketValidatedFieldState
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.Res
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.MarketScreen
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.backstack.toBackStackScreen
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import java.util.Locale
import javax.inject.Inject

const val GOOGLE_PRIVACY_POLICY_URL = "https://policies.google.com/privacy"

const val GOOGLE_TOS_URL = "https://policies.google.com/terms"

@ContributesBinding(
  boundType = AccountCreationDataEntryWorkflow::class,
  scope = LoggedOutScope::class
)
/**
 * Uses res for strings and legal-document arrays, countryGuesser as a worker source while no
 * default country is set, and countryPickerWorkflow as a child rendered only while the picker
 * popover is open.
 */
class RealAccountCreationDataEntryWorkflow @Inject constructor(
  private val res: Res,
  private val countryGuesser: CountryCodeGuesser,
  private val countryPickerWorkflow: CountryPickerWorkflow
) :
  StatefulWorkflow<AccountCreationDataEntryWorkflow.Props, InputState, AccountCreationDataEntryWorkflow.Output, Map<PosLayering, Screen<*, *>>>(),
  AccountCreationDataEntryWorkflow {

  /**
   * Restores the snapshot taken by snapshotState when there is one, ignoring props. Otherwise it
   * starts on the email page with the props' email, password and country, no field errors, terms
   * not agreed, no default country, and a banner only if the props carry an error.
   */
  override fun initialState(
    props: AccountCreationDataEntryWorkflow.Props,
    snapshot: Snapshot?
  ): InputState {
    return snapshot?.toParcelable<InputState>() ?: InputState(
      FieldState(MarketFieldState(text = props.initialData.email), null),
      FieldState(MarketFieldState(text = props.initialData.password), null),
      selectedCountry = props.initialData.countryCode,
      defaultCountry = null,
      agreedToTerms = false,
      alertBanner = props.error?.let { alertBanner(it.message) },
      serverError = props.error,
      popoverModal = null,
      multiScreenStates = listOf(InputState.MultiScreenState.EmailAddressEntry)
    )
  }

  override fun onPropsChanged(
    old: AccountCreationDataEntryWorkflow.Props,
    new: AccountCreationDataEntryWorkflow.Props,
    state: InputState
  ): InputState {
    // Equal props leave state untouched, so re-rendering with the same props never resets the
    // form.
    if (old != new) {
      // Email and password were cleared, so start over at the email entry step, keeping the
      // default country
      return if (new.initialData.email.isBlank() && new.initialData.password.isBlank()) {
        // Calling initialState with a null snapshot rebuilds a fresh state. Copying defaultCountry
        // back means a guess that already arrived isn't requested again, and the selection is
        // reset to that guess, dropping any country the user picked.
        initialState(new, null).copy(
          defaultCountry = state.defaultCountry,
          selectedCountry = state.defaultCountry
        )
      } else { // Otherwise only refresh the server error and its banner
        // Page history and typed text stay as they are here; a null new error clears both the
        // server error and its banner.
        state.copy(serverError = new.error, alertBanner = new.error?.let { alertBanner(it.message) })
      }
    }
    return state
  }

  override fun render(
    renderProps: AccountCreationDataEntryWorkflow.Props,
    renderState: InputState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    if (renderState.defaultCountry == null) {
      // The worker runs only while defaultCountry is null. Once updateWithGuessedCountry stores a
      // non-null code, later renders stop declaring it and the runtime stops it; a null guess
      // keeps it running. Only the second component of each emitted pair is used.
      context.runningWorker(countryGuesser.countryCodeGuess.asWorker()) { (_, countryCode) ->
        updateWithGuessedCountry(countryCode)
      }
    }

    val bodyScreen = bodyScreen(renderState, context)
    val dialogScreen = dialogScreen(renderState, context)
    val popoverScreen = countryPickerPopover(renderState, context)

    return PosLayering.marketFullStack(bodyScreen, popoverScreen, dialogScreen)
  }

  /**
   * Serializes the whole InputState, including the page list and popover, as the parcelable
   * snapshot that initialState reads back.
   */
  override fun snapshotState(state: InputState): Snapshot = state.toSnapshot()

  /**
   * With no server error, the body combines a back handler, the all-in-one form with goBack as its
   * back, and the phone-page back stack. With a server error only the all-in-one form is returned,
   * and its back opens the ConfirmExit dialog instead of leaving.
   */
  private fun bodyScreen(
    renderState: InputState,
    context: RenderContext
  ): MarketScreen {
    return if (renderState.serverError == null) {
      AccountCreationDataEntryScreen(
        { context.actionSink.send(goBack()) },
        toAllInOneRendering(renderState, context, goBack()),
        toMultiScreenRendering(renderState, context).toBackStackScreen()
      )
    } else {
      toAllInOneRendering(renderState, context, confirmExit())
    }
  }

  /**
   * Maps popoverModal to a confirmation dialog; every dialog button either clears popoverModal,
   * moves to another modal, or emits an output.
   */
  private fun dialogScreen(
    renderState: InputState,
    context: RenderContext
  ): MarketScreen? {
    val popoverModal = renderState.popoverModal ?: return null

    return when (popoverModal) {
      InputState.PopoverModal.SelectingCountry -> {
        // Selecting country with a child workflow so return null - there shouldn't be a dialog.
        null
      }
      InputState.PopoverModal.ConfirmEmail -> {
        // Shows the typed email for a last check: the secondary button closes the dialog so the
        // user can edit, and the primary one hands the collected data to the parent.
        ConfirmationDialogScreen(
          title = ResourceString(R.string.account_creation_confirm_email_title),
          message = ResourceString(R.string.account_creation_confirm_email_message),
          highlightedData = FixedText(renderState.emailFieldState.text),
          secondaryButtonLabel = ResourceString(R.string.account_creation_confirm_email_button_edit),
          primaryButtonLabel = ResourceString(R.string.account_creation_confirm_button_confirm),
          onSecondaryClick = {
            context.actionSink.send(action { state = state.copy(popoverModal = null) })
          },
          onPrimaryClick = {
            context.actionSink.send(
              action {
                // Email, password and country are read from state when the action is applied, not
                // from the renderState captured at render; state itself is left as it is.
                setOutput(
                  AccountCreationDataEntryWorkflow.Output.DidFinishAccountCreationScreens(
                    AccountCreationData(
                      email = state.emailFieldState.text,
                      password = state.passwordFieldState.text,
                      countryCode = state.selectedCountry
                    )
                  )
                )
              }
            )
          }
        )
      }
      InputState.PopoverModal.ConfirmExit -> {
        // Here the secondary button leaves, emitting DidBackOutOfAccountCreation with the email
        // text, and the primary one cancels by only closing the dialog.
        ConfirmationDialogScreen(
          title = ResourceString(R.string.account_creation_confirm_exit_title),
          message = ResourceString(R.string.account_creation_confirm_exit_message),
          secondaryButtonLabel = ResourceString(R.string.account_creation_confirm_exit_button_leave),
          primaryButtonLabel = ResourceString(R.string.account_creation_confirm_button_cancel),
          onSecondaryClick = {
            context.actionSink.send(action { setOutput(AccountCreationDataEntryWorkflow.Output.DidBackOutOfAccountCreation(state.emailFieldState.text)) })
          },
          onPrimaryClick = {
            context.actionSink.send(action { state = state.copy(popoverModal = null) })
          }
        )
      }
      InputState.PopoverModal.ConfirmCountry -> {
        // Confirming the country goes straight on to the ConfirmEmail dialog, so the user sees two
        // dialogs in a row; cancel returns to the form.
        ConfirmationDialogScreen(
          title = ResourceString(R.string.account_creation_please_confirm),
          message = ResourceString(R.string.account_creation_confirm_country_message),
          secondaryButtonLabel = ResourceString(R.string.account_creation_confirm_button_cancel),
          primaryButtonLabel = ResourceString(R.string.account_creation_confirm_button_confirm),
          onSecondaryClick = {
            context.actionSink.send(action { state = state.copy(popoverModal = null) })
          },
          onPrimaryClick = {
            context.actionSink.send(
              action { state = state.copy(popoverModal = InputState.PopoverModal.ConfirmEmail) }
            )
          }
        )
      }
    }
  }

  /**
   * Builds one screen per entry of multiScreenStates in list order, so the last entry is the top
   * of the back stack. For example, [EmailAddressEntry, PasswordEntry] shows the password page
   * with email beneath it. Each page's back sends goBack, which drops that last entry.
   */
  private fun toMultiScreenRendering(
    renderState: InputState,
    context: RenderContext
  ): List<LayerRendering> {
    val pages: MutableList<LayerRendering> = mutableListOf()
    renderState.multiScreenStates.map {
      pages.add(
        when (it) {
          InputState.MultiScreenState.EmailAddressEntry -> EmailScreen(
            renderState.emailFieldState.toValidatedTextFieldStateEmail(context),
            onBack = { context.actionSink.send(goBack()) },
            onSignIn = { context.actionSink.send(signIn()) },
            onContinue = { context.actionSink.send(validateEmailAndContinueToPassword()) }
          )
          InputState.MultiScreenState.PasswordEntry -> PasswordScreen(
            renderState.passwordFieldState.toValidatedTextFieldStatePassword(context),
            onBack = { context.actionSink.send(goBack()) },
            onContinue = { context.actionSink.send(validatePasswordAndContinueToCountrySelection()) },
            onSignIn = { context.actionSink.send(signIn()) }
          )
          // Pages are only pushed by the validating actions, so this page's Continue checks just
          // country and terms, not email and password again.
          InputState.MultiScreenState.CountrySelectionAndTerms -> CountrySelectionScreen(
            selectedCountryName = renderState.selectedCountryName(res),
            selectedCountryIcon = renderState.selectedCountryFlag(),
            termsAgreementText = renderState.selectedCountry.selectedCountryTermsAgreement(),
            agreedToTerms = renderState.agreedToTerms,
            termsFieldHasError = renderState.termsAgreementHasError(),
            countryFieldExpanded = renderState.popoverModal == InputState.PopoverModal.SelectingCountry,
            countryFieldHasError = renderState.countryFieldHasError(),
            alertBanner = renderState.alertBanner,
            recaptchaTermsText = recaptchaTermsAgreement(),
            onSignIn = { context.actionSink.send(signIn()) },
            onClickCountry = { context.actionSink.send(showCountryPicker()) },
            onToggleAgreeToTerms = { context.actionSink.send(toggleAgreeToTerms()) },
            onBack = { context.actionSink.send(goBack()) },
            onContinue = { context.actionSink.send(validateCountrySelectionAndContinue()) }
          )
        }
      )
    }

    return pages
  }

  /**
   * The back action is passed in: goBack when there is no server error, confirmExit when there is.
   * Create account runs validateAllFieldsAndContinue, which checks every field at once.
   */
  private fun toAllInOneRendering(
    renderState: InputState,
    context: RenderContext,
    back: WorkflowAction<AccountCreationDataEntryWorkflow.Props, InputState, AccountCreationDataEntryWorkflow.Output>
  ) = AllInOneDataEntryScreen(
    emailState = renderState.emailFieldState.toValidatedTextFieldStateEmail(context),
    passwordState = renderState.passwordFieldState.toValidatedTextFieldStatePassword(context),
    selectedCountryName = renderState.selectedCountryName(res),
    selectedCountryIcon = renderState.selectedCountryFlag(),
    termsAgreementText = renderState.selectedCountry.selectedCountryTermsAgreement(),
    agreedToTerms = renderState.agreedToTerms,
    termsFieldHasError = renderState.termsAgreementHasError(),
    countryFieldExpanded = renderState.popoverModal == InputState.PopoverModal.SelectingCountry,
    countryFieldHasError = renderState.countryFieldHasError(),
    serverError = renderState.serverError,
    alertBanner = renderState.alertBanner,
    recaptchaTermsText = recaptchaTermsAgreement(),
    onSignIn = { context.actionSink.send(signIn()) },
    onClickCountry = { context.actionSink.send(showCountryPicker()) },
    onToggleAgreeToTerms = { context.actionSink.send(toggleAgreeToTerms()) },
    onBack = { context.actionSink.send(back) },
    onCreateAccount = { context.actionSink.send(validateAllFieldsAndContinue()) }
  )

  /**
   * Renders the picker child only while popoverModal is SelectingCountry; on other renders it
   * isn't rendered, so the runtime drops the child and its state until the picker opens again.
   */
  private fun countryPickerPopover(
    renderState: InputState,
    context: RenderContext
  ): MarketScreen? {
    val showCountryPicker = renderState.popoverModal == InputState.PopoverModal.SelectingCountry
    if (!showCountryPicker) {
      return null
    }

    val countryPickerResult = context.renderChild(
      countryPickerWorkflow,
      Unit
    ) { output ->
      action {
        // Both outputs close the popover by clearing popoverModal.
        when (output) {
          is CountryPickerWorkflow.Output.SelectedCountry -> {
            // Example: with US selected and agreed, choosing US again keeps the agreement while
            // choosing any other country sets it false, since the terms text shown is built from
            // the selected country's documents. Any banner is cleared either way.
            this.state = state.copy(
              selectedCountry = output.country,
              popoverModal = null,
              // Changing the country resets the agreement to its terms
              agreedToTerms = state.agreedToTerms && output.country == state.selectedCountry,
              alertBanner = null
            )
          }
          CountryPickerWorkflow.Output.ExitWithoutCountrySelection -> {
            this.state = state.copy(
              popoverModal = null
            )
          }
        }
      }
    }
    return countryPickerResult
  }

  /**
   * Stores the validateEmail result first so any error message is rendered on the email page; the
   * password page is pushed only when that message is null, otherwise the user stays put.
   */
  internal fun validateEmailAndContinueToPassword() = action {
    state = state.copy(
      emailFieldState = state.emailFieldState.validateEmail()
    )

    if (state.emailFieldState.errorMessage == null) {
      // email address is valid, show password entry phone page
      state = nextPhoneState(
        state,
        InputState.MultiScreenState.PasswordEntry
      )
    }
  }

  /**
   * Same pattern as the email step: the validated password is kept in state, and
   * CountrySelectionAndTerms is pushed only when it has no error message.
   */
  internal fun validatePasswordAndContinueToCountrySelection() = action {
    this.state = state.copy(
      passwordFieldState = state.passwordFieldState.validatePassword()
    )

    if (state.passwordFieldState.errorMessage == null) {
      // password is valid, show country selection phone page
      state = nextPhoneState(
        state,
        InputState.MultiScreenState.CountrySelectionAndTerms
      )
    }
  }

  /**
   * Only the first failing check applies: with no country and terms not agreed, the generic banner
   * shows, not the terms one. Both banners carry the server error message when there is one.
   * Passing all checks opens ConfirmCountry or ConfirmEmail; email and password aren't looked at.
   */
  internal fun validateCountrySelectionAndContinue() = action {
    state =
      when {
        // If the selected country is null, show an alert banner
        state.selectedCountry == null ->
          state.copy(alertBanner = alertBanner(state.serverError?.message))
        // If the user hasn't agreed to terms, show an alert banner
        !state.agreedToTerms -> state.copy(
          alertBanner = alertBanner(
            state.serverError?.message,
            R.string.account_creation_alert_banner_terms_conditions_not_accepted
          )
        )
        // Ask to confirm the country before moving on
        state.shouldShowCountryConfirmation() -> {
          state.copy(popoverModal = InputState.PopoverModal.ConfirmCountry)
        }
        else -> state.copy(popoverModal = InputState.PopoverModal.ConfirmEmail)
      }
  }

  /**
   * Both fields are validated up front so their error messages show even when the country or terms
   * check stops the flow. When hasNoErrors is false no branch matches, so only those field errors
   * change and no dialog opens.
   */
  internal fun validateAllFieldsAndContinue() = action {

    // Validate the email and password fields before checking the country selection
    state = state.copy(
      emailFieldState = state.emailFieldState.validateEmail(),
      passwordFieldState = state.passwordFieldState.validatePassword()
    )

    when {
      // If the selected country is null, show an alert banner
      state.selectedCountry == null ->
        state = state.copy(alertBanner = alertBanner(state.serverError?.message))
      // If the user hasn't agreed to terms, show an alert banner
      !state.agreedToTerms ->
        state = state.copy(
          alertBanner = alertBanner(
            state.serverError?.message,
            R.string.account_creation_alert_banner_terms_conditions_not_accepted
          )
        )
      // Any errors in email/password input fields, do not show confirmation dialog
      state.hasNoErrors() -> {
        state = if (state.shouldShowCountryConfirmation()) {
          state.copy(popoverModal = InputState.PopoverModal.ConfirmCountry)
        } else {
          state.copy(popoverModal = InputState.PopoverModal.ConfirmEmail)
        }
      }
    }
  }

  /**
   * Flipping the checkbox also replaces any country or terms banner with the server-error banner,
   * or with none when there is no server error.
   */
  internal fun toggleAgreeToTerms() = action {
    state = state.copy(
      agreedToTerms = !state.agreedToTerms,
      alertBanner = state.serverError?.let { alertBanner(it.message) }
    )
  }

  /**
   * Leaves state as it is and hands the typed email to the parent with DidChooseSignIn.
   */
  internal fun signIn(): WorkflowAction<AccountCreationDataEntryWorkflow.Props, InputState, AccountCreationDataEntryWorkflow.Output> =
    action {
      setOutput(AccountCreationDataEntryWorkflow.Output.DidChooseSignIn(state.emailFieldState.text))
    }

  /**
   * Render then shows the picker child and marks the country field expanded, while dialogScreen
   * returns no dialog for this modal.
   */
  internal fun showCountryPicker(): WorkflowAction<AccountCreationDataEntryWorkflow.Props, InputState, AccountCreationDataEntryWorkflow.Output> =
    action {
      state = state.copy(popoverModal = InputState.PopoverModal.SelectingCountry)
    }

  /**
   * Example: [EmailAddressEntry, PasswordEntry, CountrySelectionAndTerms] becomes
   * [EmailAddressEntry, PasswordEntry]. With only [EmailAddressEntry] left, the flow emits
   * DidBackOutOfAccountCreation with the email text, so the list is never emptied here.
   */
  internal fun goBack(): WorkflowAction<AccountCreationDataEntryWorkflow.Props, InputState, AccountCreationDataEntryWorkflow.Output> =
    action {
      // Leave the flow from the first page, otherwise return to the previous phone page
      if (state.multiScreenStates.size > 1) {
        state = state.copy(multiScreenStates = state.multiScreenStates.dropLast(1))
      } else {
        setOutput(AccountCreationDataEntryWorkflow.Output.DidBackOutOfAccountCreation(state.emailFieldState.text))
      }
    }

  /**
   * Back action while a server error is shown: instead of leaving, it opens the ConfirmExit
   * dialog.
   */
  private fun confirmExit(): WorkflowAction<AccountCreationDataEntryWorkflow.Props, InputState, AccountCreationDataEntryWorkflow.Output> =
    action {
      state = state.copy(popoverModal = InputState.PopoverModal.ConfirmExit)
    }

  /**
   * Always records the guess as defaultCountry but selects it only when nothing is selected: with
   * no selection, a US guess gives US for both, and an existing selection is kept. A null guess
   * leaves defaultCountry null, so render keeps the guesser running.
   */
  private fun updateWithGuessedCountry(countryCode: CountryCode?): WorkflowAction<AccountCreationDataEntryWorkflow.Props, InputState, AccountCreationDataEntryWorkflow.Output> =
    action {
      state = state.copy(
        defaultCountry = countryCode,
        selectedCountry = state.selectedCountry ?: countryCode
      )
    }

  /**
   * Appends the next page to the list; for example, [EmailAddressEntry] plus PasswordEntry gives
   * [EmailAddressEntry, PasswordEntry], and goBack undoes it by dropping the last entry.
   */
  private fun nextPhoneState(
    renderState: InputState,
    nextScreen: InputState.MultiScreenState
  ): InputState {
    return renderState.copy(
      multiScreenStates = renderState.multiScreenStates + nextScreen
    )
  }

  /**
   * Each text change replaces the email FieldState with a null error, so a validation message
   * disappears as soon as the user types and returns only on the next validation.
   */
  private fun FieldState.toValidatedTextFieldStateEmail(context: RenderContext): MarketValidatedFieldState {
    return this.toValidatedTextFieldState(
      onTextChange = { fieldState ->
        context.actionSink.send(
          action { state = state.copy(emailFieldState = FieldState(fieldState, null)) }
        )
      }
    )
  }

  /**
   * Same as the email conversion, with a password suggestion as helper text and edits written to
   * passwordFieldState.
   */
  private fun FieldState.toValidatedTextFieldStatePassword(
    context: RenderContext
  ): MarketValidatedFieldState {
    return this.toValidatedTextFieldState(
      helperText = ResourceString(R.string.account_creation_password_field_suggestion),
      onTextChange = { fieldState ->
        context.actionSink.send(
          action { state = state.copy(passwordFieldState = FieldState(fieldState, null)) }
        )
      }
    )
  }

  /**
   * Returns null with no country, and empty text when the country has no legal documents.
   * Otherwise one to three document links are put into a count-specific phrase, which is then
   * nested in the agreement phrase as legal_documents.
   */
  private fun CountryCode?.selectedCountryTermsAgreement(): TextModel<CharSequence>? {
    val selectedCountry = this ?: return null
    val legalDocuments = getLegalDocumentsLinkSpanModels(selectedCountry)
    if (legalDocuments.isEmpty()) {
      return FixedText("")
    }

    // Example: two documents pick legal_documents_2 with legal_document_one and legal_document_two
    // filled; four or more throw IllegalStateException from error() during render.
    val legalDocumentsText = when (legalDocuments.size) {
      1 ->
        PhraseModel(R.string.account_creation_legal_documents_1)
          .with("legal_document_one", legalDocuments[0])
      2 -> PhraseModel(R.string.account_creation_legal_documents_2)
        .with("legal_document_one", legalDocuments[0])
        .with("legal_document_two", legalDocuments[1])
      3 -> PhraseModel(R.string.account_creation_legal_documents_3)
        .with("legal_document_one", legalDocuments[0])
        .with("legal_document_two", legalDocuments[1])
        .with("legal_document_three", legalDocuments[2])
      else -> error("Only up to three legal documents currently supported. Received ${legalDocuments.size}")
    }

    return PhraseModel(R.string.account_creation_term_agreement)
      .with("legal_documents", legalDocumentsText)
  }

  /**
   * Reads the country's document names and URLs as two string arrays and pairs them by index; zip
   * stops at the shorter array, so a name without a URL, or the reverse, is dropped.
   */
  internal fun getLegalDocumentsLinkSpanModels(selectedCountry: CountryCode): List<FixedTextLinkSpanModel> {
    val stringsNames = res.getStringArray(CountryResources.legalUrlNamesId(selectedCountry))
    val urls = res.getStringArray(CountryResources.legalUrlsId(selectedCountry))

    val updatedUrls = urls.map {
      // Fill in the lowercase country code where the URL asks for it
      if (it.contains("{country_code}")) {
        // Lowercasing with Locale.US keeps the result independent of the device locale; for US the
        // placeholder becomes us.
        Phrase.from(it)
          .put("country_code", selectedCountry.name.lowercase(Locale.US))
          .format()
          .toString()
      } else it
    }

    return stringsNames.zip(updatedUrls)
      .map {
        FixedTextLinkSpanModel(
          it.first,
          it.second,
          InternalR.color.onboarding_link_span_color
        )
      }
  }

  /**
   * Builds the protection notice with a privacy policy link in document_one and a terms of service
   * link in document_two, each with text from res and the onboarding link colour.
   */
  private fun recaptchaTermsAgreement(): TextModel<CharSequence> {
    val termsAgreement = PhraseModel(R.string.account_creation_recaptcha_protected_terms)
      .with(
        "document_one",
        FixedTextLinkSpanModel(
          text = res.getString(R.string.account_creation_recaptcha_privacy_policy),
          url = "https://policies.google.com/privacy",
          textColorOverrideRes = InternalR.color.onboarding_link_span_color
        )
      )
      .with(
        "document_two",
        FixedTextLinkSpanModel(
          text = res.getString(R.string.account_creation_recaptcha_terms_of_service),
          url = "https://policies.google.com/terms",
          textColorOverrideRes = InternalR.color.onboarding_link_span_color
        )
      )
    return termsAgreement
  }

  /**
   * Builds a banner whose title defaults to the requires-attention string. The message line is
   * present only when errorMessage is non-null, so alertBanner(null) gives a title-only banner.
   */
  private fun alertBanner(
    errorMessage: String?,
    @StringRes titleResource: Int = R.string.account_creation_alert_banner_requires_attention
  ): AlertBanner {
    return AlertBanner(
      ResourceString(titleResource),
      errorMessage?.let { FixedText(it) }
    )
  }
}

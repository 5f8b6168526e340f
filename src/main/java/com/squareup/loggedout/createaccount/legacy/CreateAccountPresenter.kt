/*
 * Drives the legacy sign-up form. It sets the country from a saved bundle, a country guess or a
 * picker popup, prefills the email from device accounts, checks the fields when the primary button
 * is tapped, and passes a request body to CreateAccountHelper. Every country change goes through
 * setSelectedCountry, which clears the terms checkbox when the country differs and refreshes the
 * legal wording. If the chosen country differs from the guessed one, the confirmation popup must
 * return true before doCreate runs. The guess subscription ends when the view detaches, and the
 * creation Disposable is disposed when the scope exits.
 */
package com.squareup.loggedout.createaccount.legacy

import android.accounts.AccountManager
import android.os.Bundle
import android.text.Editable
import android.util.Patterns
import androidx.annotation.StringRes
import com.squareup.CountryCode
import com.squareup.address.CountryResources
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.analytics.RegisterErrorName
import com.squareup.analytics.RegisterSelectName
import com.squareup.analytics.RegisterTapName
import com.squareup.analytics.RegisterViewName
import com.squareup.analytics.event.v1.ActionEvent
import com.squareup.dagger.SingleIn
import com.squareup.glyph.GlyphTypeface
import com.squareup.location.CountryCodeGuesser
import com.squareup.location.CountryGuesser
import com.squareup.loggedout.impl.R
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marketfont.MarketFont
import com.squareup.mortar.PopupPresenter
import com.squareup.register.widgets.Confirmation
import com.squareup.register.widgets.ConfirmationStrings
import com.squareup.server.account.CreateBody
import com.squareup.text.Emails
import com.squareup.text.Spannables
import com.squareup.ui.loggedout.LoggedOutScopeRunner
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.ui.utils.fonts.FontSpan
import com.squareup.util.Res
import com.squareup.util.Strings
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.widgets.warning.WarningIds
import com.squareup.widgets.warning.WarningStrings
import flow.Flow
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import kotlin.Pair
import mortar.MortarScope
import mortar.ViewPresenter

@SingleIn(CreateAccountScreen::class) class CreateAccountPresenter @Inject constructor(
  private val countryGuesser: CountryCodeGuesser,
  @JvmField val helper: CreateAccountHelper,
  private val res: Res,
  private val analytics: Analytics,
  private val accountManager: AccountManager,
  private val flow: Flow,
  private val authenticatorRunner: LoggedOutScopeRunner,
  private val createAccountRunner: CreateAccountListener
) : ViewPresenter<CreateAccountView>() {
  private var actionBar: MarinActionBar? = null

  /**
   * Read from the screen key in onEnterScope; handleBack uses it to choose between the cancel
   * callback and the plain back callback.
   */
  private var cancelOnBack: Boolean = false
  /**
   * Last country reported by the guesser; while it is null no mismatch confirmation is shown.
   */
  private var guessedCountry: CountryCode? = null
  /**
   * Compared against the typed email to decide when to reveal the confirm-email field, and to log
   * when a prefilled address was not used.
   */
  private var possibleEmailAddress: String? = null

  /**
   * Stays null until a country is restored, guessed or picked; validation refuses to submit while
   * it is null, and createRequest relies on that with !!.
   */
  private var selectedCountry: CountryCode? = null

  /**
   * [confirmationPopupPresenter] contains the presenter for the country mismatch confirmation dialog.
   * If the user selected a country that differed from their guessed country,
   * then the user will see a dialog confirming they know what they are doing.
   */
  @JvmField
  val confirmationPopupPresenter = object : PopupPresenter<Confirmation, Boolean>() {
    override fun onPopupResult(result: Boolean?) {
      // Any result other than true leaves the form unchanged and sends nothing.
      if (result == true) doCreate()
    }
  }

  /**
   * US is used only for legal text, links and prompts; submission still requires a real selection.
   */
  private val selectedCountryWithDefault: CountryCode
    get() = selectedCountry ?: CountryCode.US

  /**
   * [countryPickerPopupPresenter] contains the presenter for showing the country picker dialog and its result.
   */
  @JvmField
  val countryPickerPopupPresenter = object : PopupPresenter<CountryPickerPopup.Params, CountryCode>() {
    override fun onPopupResult(result: CountryCode) {
      setSelectedCountry(result)
    }
  }

  /**
   * Starts already disposed so onExitScope can call dispose even when no request was ever sent.
   */
  private var createAccountDisposable: Disposable = Disposables.disposed()

  override fun onLoad(savedInstanceState: Bundle?) {
    super.onLoad(savedInstanceState)
    actionBar = view.actionBar
    if (savedInstanceState != null) {
      // onSave stores the enum ordinal, and -1 means nothing was stored; restoring by ordinal
      // depends on CountryCode keeping the same order between save and restore.
      val savedBundleIndex = savedInstanceState.getInt(SELECTED_COUNTRY, -1)
      if (savedBundleIndex != -1) {
        setSelectedCountry(CountryCode.values()[savedBundleIndex])
      }
    } else {
      // Initial focus is requested only on a fresh load, so a restored form keeps its own focus.
      view.requestInitialFocus()
    }
    // The guesser is queried only when no country was restored, and the subscription is tied to
    // the view's detach.
    if (selectedCountry == null) {
      // Default to United States while we query the country guesser.
      updateLegalFor(CountryCode.US)
      view.disposeOnDetach {
        countryGuesser.countryCodeGuess
            .subscribe { setGuessedCountry(it) }
      }
    }
    actionBar!!.setConfig(MarinActionBar.Config.Builder()
        .setUpButtonGlyphNoText(GlyphTypeface.Glyph.BACK_ARROW,
            res.getString(com.squareup.containerconstants.R.string.content_description_back))
        .showUpButton { handleBack() }
        .showPrimaryButton { onPrimaryButtonClicked() }
        .setPrimaryButtonText(res.getString(R.string.signup_actionbar_sign_up))
        .build())
    // Runs on every load, including restores, so possibleEmailAddress is recomputed each time.
    prefillEmailAddress(view)
    analytics.logView(RegisterViewName.PREFILL_EMAIL_ADDRESS)
  }

  fun handleBack() {
    if (cancelOnBack) {
      createAccountRunner.onCreateAccountCanceled()
    } else {
      createAccountRunner.onBackPressed()
    }
  }

  override fun onSave(outState: Bundle) {
    super.onSave(outState)
    if (selectedCountry != null) {
      outState.putInt(SELECTED_COUNTRY, selectedCountry!!.ordinal)
    }
  }

  override fun onEnterScope(scope: MortarScope) {
    cancelOnBack = RegisterTreeKey.get<CreateAccountScreen>(scope).cancelOnBack
  }

  override fun onExitScope() {
    createAccountDisposable.dispose()
    super.onExitScope()
  }

  fun onEmailAddressChanged(emailAddress: Editable) {
    if (!hasView()) return
    // toString never equals null, so with no prefilled address any edit reveals the confirm field;
    // with a prefill, only text that differs from it does.
    if (emailAddress.toString() != possibleEmailAddress) {
      view.showConfirmEmail()
    }
  }

  fun onEmailAddressSelected() {
    analytics.logSelect(RegisterSelectName.ONBOARDING_EMAIL)
  }

  fun onConfirmEmailAddressChanged() {
    analytics.logSelect(RegisterSelectName.ONBOARDING_CONFIRM_EMAIL)
  }

  fun onPasswordChanged() {
    analytics.logSelect(RegisterSelectName.ONBOARDING_PASSWORD)
  }

  fun onLegalLinksClicked() {
    // Falls back to US legal links if no country has been chosen or guessed yet.
    flow.set(LegalLinksDialogScreen(selectedCountryWithDefault))
  }

  fun onCountryPickerClicked() {
    val params = CountryPickerPopup.Params(
        res.getString(R.string.postal_country_prompt),
        selectedCountryWithDefault
    )
    countryPickerPopupPresenter.show(params)
    analytics.logSelect(RegisterSelectName.ONBOARDING_COUNTRY_PICKER)
  }

  fun onTermsOfServiceAcceptedChanged(accepted: Boolean) {
    analytics.logTap(
        if (accepted) RegisterTapName.WELCOME_FLOW_TOS_CHECKBOX_SELECTED
        else RegisterTapName.WELCOME_FLOW_TOS_CHECKBOX_UNSELECTED
    )
  }

  /**
   * A null argument falls back to the current selection, or to US.
   */
  private fun updateLegalFor(maybeCountry: CountryCode?) {
    val country = maybeCountry ?: selectedCountryWithDefault

    view.setTermsOfServiceAcceptText(
        getLegalPhraseFor(country, R.string.accept_documents_legal_text)
    )
    view.setTermsOfServiceHelperText(
        getLegalPhraseForHelperAndPromptText(country, R.string.view_documents_legal_text, true)
    )
  }

  private fun getLegalPhraseFor(country: CountryCode, @StringRes phraseRes: Int): CharSequence {
    val languageDocumentsRes = CountryResources.legalDocuments(country)
    val documents = res.getString(languageDocumentsRes)

    return res.phrase(phraseRes)
        .put("documents", documents)
        .format()
  }

  private fun getLegalPhraseForHelperAndPromptText(
    country: CountryCode,
    @StringRes phraseRes: Int,
    asLink: Boolean
  ): CharSequence {
    val languageDocumentsRes = CountryResources.legalDocumentsForHelperAndPrompt(country)
    val documentsString = res.getString(languageDocumentsRes)
    // The on-screen helper text gets the documents in a medium-weight font span; the prompt passes
    // false because its caller converts the result to a String, which would drop the span anyway.
    val links = if (asLink) {
      Spannables.span(
          documentsString, FontSpan(
          view.context,
          MarketFont.Weight.resourceIdFor(MarketFont.Weight.MEDIUM, 0)
      )
      )
    } else {
      documentsString
    }
    return res.phrase(phraseRes)
        .put("documents", links)
        .format()
  }

  fun onPrimaryButtonClicked() {
    analytics.logTap(RegisterTapName.ONBOARDING_SIGN_UP)
    // Each failing check has already shown its own warning and moved focus.
    if (!validate()) {
      return
    }
    // The mismatch check runs only after a guess has arrived; for example, with a CA guess and US
    // selected, the confirmation is shown and doCreate waits for its result.
    guessedCountry?.let { guessedCountry ->
      if (selectedCountry !== guessedCountry) {
        showConfirmation()
        return
      }
    }
    doCreate()
  }

  private fun doCreate() {
    // Logs only when an address was prefilled and the submitted email differs from it.
    if (!Strings.isBlank(possibleEmailAddress) && view.getEmail() != possibleEmailAddress) {
      analytics.logAction(RegisterActionName.ONBOARDING_NOT_USE_PREFILL_EMAIL)
    }
    // The Disposable is kept so onExitScope can dispose the attempt.
    createAccountDisposable = helper.attemptCreateAccount(createRequest(view))
  }

  private fun createRequest(view: CreateAccountView) = CreateBody(
      view.getEmail(), view.getPassword(),
      view.getEmail(), selectedCountry!!.name, null, null, null
  )

  private fun prefillEmailAddress(view: CreateAccountView) {
    // Only the first matching account is kept, and any match at all triggers the prefill.
    var prefillEmailCount = 0
    val emailAddress = Patterns.EMAIL_ADDRESS
    for (account in accountManager.accounts) {
      if (emailAddress.matcher(account.name).matches()) {
        if (prefillEmailCount == 0) {
          // just first one or null if no email address
          possibleEmailAddress = account.name
        }
        ++prefillEmailCount
      }
    }
    if (prefillEmailCount > 0) {
      view.useLocalEmailAddress(possibleEmailAddress)
    }
    // Logged on every load, whether or not any account matched.
    analytics.logEvent(EmailCountEvent())
  }

  private fun setSelectedCountry(selectedCountry: CountryCode?) {
    // Picking a different country clears the terms checkbox, because the legal documents depend on
    // the country; choosing the same country again keeps it.
    if (this.selectedCountry !== selectedCountry) view.setTermsOfServiceAccepted(false)

    this.selectedCountry = selectedCountry
    // A null argument only clears the field and leaves the view untouched.
    if (selectedCountry != null) {
      view.setSelectedCountry(selectedCountry)
      // True is passed for countries without payments.
      view.enableWorld(selectedCountry.hasPayments.not())
      updateLegalFor(selectedCountry)
    }
  }

  private fun setGuessedCountry(guessedCountry: Pair<CountryGuesser.Result, CountryCode>) {
    this.guessedCountry = guessedCountry.second
    // A late guess never overrides a country the user already has or is choosing in the open
    // picker, but it is still recorded for the mismatch check.
    if (selectedCountry == null && countryPickerPopupPresenter.showing() == null) {
      setSelectedCountry(this.guessedCountry)
    }
  }

  private fun showConfirmation() {
    // The message differs depending on whether the selected country has payments.
    val messageRes = if (selectedCountryWithDefault.hasPayments) {
      R.string.country_selection_prompt_message
    } else {
      R.string.country_selection_prompt_message_no_payments
    }
    val confirmMessage = res.phrase(messageRes)
        .put("country", res.getString(CountryResources.countryName(selectedCountryWithDefault)))
        .format()
        .toString()

    val confirmation = ConfirmationStrings(
        res.getString(R.string.country_selection_prompt_title),
        confirmMessage,
        res.getString(com.squareup.common.strings.R.string.continue_label),
        res.getString(com.squareup.common.strings.R.string.cancel)
    )
    confirmationPopupPresenter.show(confirmation)
  }

  /**
   * Returns true only if all required fields are set and valid.
   */
  private fun validate(): Boolean {
    // && stops at the first failure, so only one warning is shown; for example, an empty password
    // plus unchecked terms gives only the missing-field warning.
    return validateFieldsAreSet() && validateEmail() && validatePassword() && validateTermsOfService()
  }

  private fun validateFieldsAreSet(): Boolean {
    val requiredWarning = WarningIds(
        R.string.signup_missing_required_field, R.string.missing_account_fields
    )
    if (Strings.isEmpty(view.getEmail())) {
      view.requestEmailFocus()
      authenticatorRunner.warn(requiredWarning)
      return false
    }
    // The confirm email is required only while that field is shown.
    if (!view.isConfirmEmailGone() && Strings.isEmpty(view.getConfirmEmail())) {
      view.requestConfirmEmailFocus()
      authenticatorRunner.warn(requiredWarning)
      return false
    }
    if (Strings.isEmpty(view.getPassword())) {
      view.requestPasswordFocus()
      authenticatorRunner.warn(requiredWarning)
      return false
    }
    if (selectedCountry == null) {
      // No country has been selected or guessed yet.
      authenticatorRunner.warn(requiredWarning)
      return false
    }
    return true
  }

  private fun validateEmail(): Boolean {
    val enteredEmail = view.getEmail()
    if (!Emails.isValid(enteredEmail)) {
      authenticatorRunner.warn(
          WarningIds(
              com.squareup.common.strings.R.string.invalid_email,
              com.squareup.common.strings.R.string.invalid_email_message
          )
      )
      view.requestEmailFocus()
      return false
    }

    // The match is checked only while the confirm field is shown.
    if (!view.isConfirmEmailGone() && enteredEmail != view.getConfirmEmail()) {
      authenticatorRunner.warn(
          WarningIds(
              R.string.email_mismatch,
              R.string.email_mismatch_message
          )
      )
      view.requestEmailFocus()
      return false
    }

    return true
  }

  private fun validatePassword(): Boolean {
    // A seven-character password fails and an eight-character one passes.
    if (view.getPassword().length < MIN_PASSWORD_LENGTH) {
      authenticatorRunner.warn(
          WarningIds(
              R.string.password_too_short,
              R.string.password_too_short_message
          )
      )
      view.requestPasswordFocus()
      return false
    }
    return true
  }

  /**
   * Blocks account creation until the user has accepted the legal documents for the selected
   * country.
   */
  private fun validateTermsOfService(): Boolean {
    if (!view.isTermsOfServiceAccepted()) {
      val title = res.getString(R.string.accept_documents_prompt_title)
      // Plain text is requested because WarningStrings takes Strings.
      val legalText = getLegalPhraseForHelperAndPromptText(
          selectedCountryWithDefault,
          R.string.accept_documents_prompt_message,
          false
      ).toString()

      authenticatorRunner.warn(
          WarningStrings(
              title,
              legalText
          )
      )
      analytics.logError(RegisterErrorName.WELCOME_FLOW_TOS_NOT_AGREED)
      return false
    }
    return true
  }

  /**
   * Logged from prefillEmailAddress.
   */
  private class EmailCountEvent : ActionEvent(RegisterActionName.AVAILABLE_EMAILS)

  companion object {
    private const val MIN_PASSWORD_LENGTH = 8
    /**
     * Bundle key for the selected country's ordinal.
     */
    private const val SELECTED_COUNTRY = "selectedCountry"
  }
}

// Part of the back-end stand-in: the seller's Square cards as the balance applet manages them. Each
// account's cards are kept in the order they were issued (none unless given with `issue`), with
// whether its balance account is on (`get-enabled`; on once a card is issued). `list-cards` lists
// them; `toggle-card-freeze` locks an active card (DISABLED) or unlocks a locked one (ACTIVE) and
// answers with the card as it is now, refusing an unknown card or one in any other state;
// `deactivate-card` ends a card for good: it is no longer listed, and the request (with its reason)
// is kept among the account's `deactivations`. Resetting a card's PIN is confirmed by a code: the
// `start-two-factor-authentication` call makes a new six-digit code for the account (`sentCode`,
// as if emailed to the seller), `verify-two-factor-authentication` checks it (VERIFIED, else
// INVALID_TOKEN; no code asked for, EXPIRED_TOKEN); `set-passcode` keeps a card's new PIN (`pin`)
// once the code was verified (or the card was just activated), refusing a PIN that is not four
// digits, an unknown card or one without a verified code (the code serves one PIN). Activating a shipped card goes the same way:
// `start-card-activation` sends a code for an activatable card (`sentActivationCode`, refused for
// any other), `verify-card-activation-token` checks it (VERIFIED, INVALID_TOKEN, EXPIRED_TOKEN
// when none was sent), and `finish-card-activation` with the verified code and the card's CVV
// (three digits) and expiry (MMYY) makes the card ACTIVE, its PIN to be set next. Ordering a card:
// `get-customization-settings` gives the owner's name (`setOwnerName`; blank until given), the
// business name (the merchant profile's), the most ink a signature may cover (no least) and the last
// customization sent, refusing (NOT_ELIGIBLE) an account that holds a card; `get-all-stamps` lists
// none; `create-card-customization` keeps the image to print (`customization`);
// `start-issue-card` checks the shipping address (street, city, state and a five-digit ZIP, else
// VERIFICATION_FAILED) and answers with a token for it; `confirm-issue-card` with that token issues
// the card (ISSUED, in the owner's name), kept with its address (`shippingAddress`) and the
// customization sent before it. `set-balance-status` turns the balance account on or off. The code
// sent for a PIN reset also authorizes the seller (`create-user-authorization`: SUCCESS, else
// INVALID_TOKEN, EXPIRED_TOKEN when none was sent; ERROR for an unknown card) to see a card's
// number (`get-private-card-data`, UNAUTHORIZED until then; a number ending in the card's last four
// digits, a code and an expiry three years on, kept from the first read) or, without a card, the
// balance's account number (AccountAndRoutingEndpoints). The cards' billing address (none until set;
// a street, city, state and ZIP needed), the notification preferences (declines not notified, the
// account's email, until set; a change laid over them), the mobile number for text notifications (a
// ten-digit US number) and the feedback given on canceling a card (once per idempotence key) are
// kept. `get-fonts` lists the fonts offered for the name on a card (none unless added), each file
// served at `GET /1.0/bizbank/fonts/{family}`.
package com.squareup.fakeserver

import com.squareup.protos.client.Status
import com.squareup.protos.bizbank.CreateUserAuthorizationRequest
import com.squareup.protos.bizbank.CreateUserAuthorizationResponse
import com.squareup.protos.bizbank.GetPrivateCardDataRequest
import com.squareup.protos.bizbank.GetPrivateCardDataResponse
import com.squareup.protos.bizbank.service.GetFontsRequest
import com.squareup.protos.bizbank.service.GetFontsResponse
import com.squareup.protos.client.bizbank.AddMobileNumberForSmsNotificationsRequest
import com.squareup.protos.client.bizbank.AddMobileNumberForSmsNotificationsResponse
import com.squareup.protos.client.bizbank.GetCardBillingAddressRequest
import com.squareup.protos.client.bizbank.GetCardBillingAddressResponse
import com.squareup.protos.client.bizbank.GetNotificationPreferencesRequest
import com.squareup.protos.client.bizbank.NotificationPreferencesData
import com.squareup.protos.client.bizbank.ProvideFeedbackRequest
import com.squareup.protos.client.bizbank.ProvideFeedbackResponse
import com.squareup.protos.client.bizbank.SetBalanceStatusRequest
import com.squareup.protos.client.bizbank.SetBalanceStatusResponse
import com.squareup.protos.client.bizbank.SetCardBillingAddressRequest
import com.squareup.protos.client.bizbank.SetCardBillingAddressResponse
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.bizbank.ConfirmIssueCardRequest
import com.squareup.protos.client.bizbank.ConfirmIssueCardResponse
import com.squareup.protos.client.bizbank.CreateCardCustomizationRequest
import com.squareup.protos.client.bizbank.CreateCardCustomizationResponse
import com.squareup.protos.client.bizbank.GetAllStampsRequest
import com.squareup.protos.client.bizbank.GetAllStampsResponse
import com.squareup.protos.client.bizbank.GetCustomizationSettingsRequest
import com.squareup.protos.client.bizbank.GetCustomizationSettingsResponse
import com.squareup.protos.client.bizbank.IdvState
import com.squareup.protos.client.bizbank.StartIssueCardRequest
import com.squareup.protos.client.bizbank.StartIssueCardResponse
import com.squareup.protos.common.location.GlobalAddress
import com.squareup.protos.client.bizbank.DeactivateCardRequest
import com.squareup.protos.client.bizbank.DeactivateCardResponse
import com.squareup.protos.client.bizbank.FinishCardActivationRequest
import com.squareup.protos.client.bizbank.FinishCardActivationResponse
import com.squareup.protos.client.bizbank.GetEnabledRequest
import com.squareup.protos.client.bizbank.GetEnabledResponse
import com.squareup.protos.client.bizbank.ListCardsRequest
import com.squareup.protos.client.bizbank.ListCardsResponse
import com.squareup.protos.client.bizbank.ListCardsResponse.CardData
import com.squareup.protos.client.bizbank.SetPasscodeRequest
import com.squareup.protos.client.bizbank.SetPasscodeResponse
import com.squareup.protos.client.bizbank.StartCardActivationRequest
import com.squareup.protos.client.bizbank.StartCardActivationResponse
import com.squareup.protos.client.bizbank.StartTwoFactorAuthenticationRequest
import com.squareup.protos.client.bizbank.StartTwoFactorAuthenticationResponse
import com.squareup.protos.client.bizbank.ToggleCardFreezeRequest
import com.squareup.protos.client.bizbank.ToggleCardFreezeResponse
import com.squareup.protos.client.bizbank.VerifyCardActivationTokenRequest
import com.squareup.protos.client.bizbank.VerifyCardActivationTokenResponse
import com.squareup.protos.client.bizbank.VerifyTwoFactorAuthenticationRequest
import com.squareup.protos.client.bizbank.VerifyTwoFactorAuthenticationResponse

object SquareCardEndpoints : Endpoints {
  class Store {
    private val cards = HashMap<String, MutableList<CardData>>()
    private val deactivations = HashMap<String, MutableList<DeactivateCardRequest>>()
    private val enabled = HashSet<String>()
    private val codes = HashMap<String, String>()
    private val verified = HashSet<String>()
    private val pins = HashMap<String, String>()
    private val random = java.util.Random()

    /** The last code sent to [account] for confirming a PIN reset; null when none was asked for. */
    @Synchronized
    fun sentCode(account: String): String? = codes[account]

    @Synchronized
    fun sendCode(account: String) {
      codes[account] = String.format("%06d", random.nextInt(1_000_000))
      verified -= account
    }

    @Synchronized
    fun verify(account: String, code: String?): VerifyTwoFactorAuthenticationResponse.Result {
      val sent = codes[account] ?: return VerifyTwoFactorAuthenticationResponse.Result.EXPIRED_TOKEN
      if (sent != code) return VerifyTwoFactorAuthenticationResponse.Result.INVALID_TOKEN
      codes -= account
      verified += account
      return VerifyTwoFactorAuthenticationResponse.Result.VERIFIED
    }

    private val activationCodes = HashMap<String, Pair<String, String>>()
    private val activationVerified = HashMap<String, String>()
    private val pinPending = HashSet<String>()

    /** The last code sent to [account] for activating a card; null when none was asked for. */
    @Synchronized
    fun sentActivationCode(account: String): String? = activationCodes[account]?.second

    @Synchronized
    fun startActivation(account: String, token: String?): Boolean {
      val card = cards[account].orEmpty().firstOrNull { it.card_token == token } ?: return false
      if (card.is_activatable != true) return false
      activationCodes[account] = token!! to String.format("%06d", random.nextInt(1_000_000))
      return true
    }

    @Synchronized
    fun verifyActivation(account: String, code: String?): VerifyCardActivationTokenResponse.Result {
      val (token, sent) = activationCodes[account] ?: return VerifyCardActivationTokenResponse.Result.EXPIRED_TOKEN
      if (sent != code) return VerifyCardActivationTokenResponse.Result.INVALID_TOKEN
      activationVerified[account] = token
      return VerifyCardActivationTokenResponse.Result.VERIFIED
    }

    /** The activated card's token; null when the code was not verified or the card details are malformed. */
    @Synchronized
    fun finishActivation(account: String, request: FinishCardActivationRequest): String? {
      val token = activationVerified[account] ?: return null
      if (activationCodes[account]?.second != request.activation_token) return null
      val manual = request.manual_entry_cvv_expiration
      if (manual != null &&
        (manual.cvv?.matches(Regex("[0-9]{3}")) != true || manual.expiration_mmyy?.matches(Regex("[0-9]{4}")) != true)
      ) return null
      move(account, token, CardData.CardState.values().toSet(), CardData.CardState.ACTIVE) ?: return null
      activationCodes -= account
      activationVerified -= account
      pinPending += "$account/$token"
      return token
    }

    /** The PIN last set for the card [token] of [account]. */
    @Synchronized
    fun pin(account: String, token: String): String? = pins["$account/$token"]

    @Synchronized
    fun setPin(account: String, token: String?, pin: String?): Boolean {
      if (pin == null || !pin.matches(Regex("[0-9]{4}"))) return false
      if (cards[account].orEmpty().none { it.card_token == token }) return false
      if (!pinPending.remove("$account/$token") && !verified.remove(account)) return false
      pins["$account/$token"] = pin
      return true
    }

    /** Gives [account] the [card] (in place of one with its token), its balance account turned on. */
    @Synchronized
    fun issue(account: String, card: CardData) {
      cards.getOrPut(account) { mutableListOf() }.run {
        removeAll { it.card_token == card.card_token }
        add(card)
      }
      enabled += account
    }

    @Synchronized
    fun cards(account: String): List<CardData> = cards[account].orEmpty().toList()

    @Synchronized
    fun enabled(account: String): Boolean = account in enabled

    @Synchronized
    fun deactivations(account: String): List<DeactivateCardRequest> =
      deactivations[account].orEmpty().toList()

    /** Sets the card [token] of [account] to [state] when it is in [from]; null when it is not. */
    @Synchronized
    fun move(account: String, token: String?, from: Set<CardData.CardState>, state: CardData.CardState): CardData? {
      val list = cards[account] ?: return null
      val index = list.indexOfFirst { it.card_token == token && it.card_state in from }
      if (index < 0) return null
      list[index] = list[index].newBuilder().card_state(state).build()
      return list[index]
    }

    @Synchronized
    fun deactivate(account: String, request: DeactivateCardRequest): Boolean {
      if (cards[account]?.removeAll { it.card_token == request.card_token } != true) return false
      deactivations.getOrPut(account) { mutableListOf() } += request
      return true
    }

    private val ownerNames = HashMap<String, String>()
    private val customizations = HashMap<String, CreateCardCustomizationRequest>()
    private val pendingIssues = HashMap<String, Pair<String, GlobalAddress>>()
    private val cardCustomizations = HashMap<String, CreateCardCustomizationRequest>()
    private val shippingAddresses = HashMap<String, GlobalAddress>()
    private var issued = 0

    /** The name of [account]'s owner, printed on the cards ordered for it. */
    @Synchronized
    fun setOwnerName(account: String, name: String) {
      ownerNames[account] = name
    }

    @Synchronized
    fun ownerName(account: String): String = ownerNames[account].orEmpty()

    /** The last customization [account] sent; null when none was sent. */
    @Synchronized
    fun customization(account: String): CreateCardCustomizationRequest? = customizations[account]

    @Synchronized
    fun customize(account: String, request: CreateCardCustomizationRequest) {
      customizations[account] = request
    }

    /** The address the card [token] of [account] was ordered to. */
    @Synchronized
    fun shippingAddress(account: String, token: String): GlobalAddress? = shippingAddresses["$account/$token"]

    /** The customization printed on the card [token] of [account]. */
    @Synchronized
    fun cardCustomization(account: String, token: String): CreateCardCustomizationRequest? =
      cardCustomizations["$account/$token"]

    /** A token for shipping a card to [address]; null when the address lacks a part or its ZIP is malformed. */
    @Synchronized
    fun startIssue(account: String, address: GlobalAddress?): String? {
      if (address == null || listOf(address.address_line_1, address.locality, address.administrative_district_level_1)
          .any { it.isNullOrBlank() } || address.postal_code?.matches(Regex("[0-9]{5}")) != true
      ) return null
      val token = "issue-" + java.util.UUID.randomUUID()
      pendingIssues[token] = account to address
      return token
    }

    /** Issues the card started with [issueToken] to [account]; null when no such issue was started. */
    @Synchronized
    fun confirmIssue(account: String, issueToken: String?): CardData? {
      val (owner, address) = pendingIssues[issueToken] ?: return null
      if (owner != account) return null
      pendingIssues -= issueToken!!
      val card = CardData.Builder()
        .card_token("ordered-card-" + ++issued)
        .card_state(CardData.CardState.ISSUED)
        .pan_last_four(String.format("%04d", random.nextInt(10_000)))
        .name_on_card(ownerName(account))
        .card_brand(CardTender.Card.Brand.MASTERCARD)
        .is_activatable(false)
        .build()
      issue(account, card)
      shippingAddresses["$account/${card.card_token}"] = address
      customizations[account]?.let { cardCustomizations["$account/${card.card_token}"] = it }
      return card
    }

    private val authorizations = HashSet<String>()
    private val privateData = HashMap<String, GetPrivateCardDataResponse.PrivateCardInfo>()
    private val billingAddresses = HashMap<String, GlobalAddress>()
    private val notificationPreferences = HashMap<String, NotificationPreferencesData>()
    private val mobileNumbers = HashMap<String, String>()
    private val feedback = HashMap<String, MutableList<ProvideFeedbackRequest>>()
    private val fonts = LinkedHashMap<String, ByteArray>()

    /** Turns [account]'s balance account on or off (set-balance-status). */
    @Synchronized
    fun setEnabled(account: String, on: Boolean) {
      if (on) enabled += account else enabled -= account
    }

    /**
     * Authorizes [account] (for the card [cardToken], or for its account and routing numbers when
     * null) with the code last sent to it, used up when it matches.
     */
    @Synchronized
    fun authorize(account: String, code: String?, cardToken: String?): CreateUserAuthorizationResponse.Result {
      val sent = codes[account] ?: return CreateUserAuthorizationResponse.Result.EXPIRED_TOKEN
      if (sent != code) return CreateUserAuthorizationResponse.Result.INVALID_TOKEN
      codes -= account
      authorizations += "$account/${cardToken.orEmpty()}"
      return CreateUserAuthorizationResponse.Result.SUCCESS
    }

    /** Whether [account] was authorized to see the card [cardToken]'s details (null: its account numbers). */
    @Synchronized
    fun authorized(account: String, cardToken: String?): Boolean = "$account/${cardToken.orEmpty()}" in authorizations

    /**
     * The number, code and expiry of [account]'s card [token], kept from the first time they are
     * read (a number ending in the card's last four digits, three years on); null for an unknown card.
     */
    @Synchronized
    fun privateCardInfo(account: String, token: String?): GetPrivateCardDataResponse.PrivateCardInfo? {
      val card = cards[account].orEmpty().firstOrNull { it.card_token == token } ?: return null
      return privateData.getOrPut("$account/$token") {
        val body = "5" + String.format("%010d", random.nextInt(1_000_000_000)) + card.pan_last_four.orEmpty().padStart(4, '0')
        val expires = java.time.LocalDate.now().plusYears(3)
        GetPrivateCardDataResponse.PrivateCardInfo.Builder()
          .full_pan(body)
          .cvc(String.format("%03d", random.nextInt(1_000)))
          .expiration(YearMonthDay.Builder().year(expires.year).month_of_year(expires.monthValue).build())
          .build()
      }
    }

    /** The billing address of [account]'s cards; null until one is set. */
    @Synchronized
    fun billingAddress(account: String): GlobalAddress? = billingAddresses[account]

    @Synchronized
    fun setBillingAddress(account: String, address: GlobalAddress) {
      billingAddresses[account] = address
    }

    /** [account]'s card notification preferences: declines not notified, to its email, until set. */
    @Synchronized
    fun notificationPreferences(account: String): NotificationPreferencesData =
      notificationPreferences[account] ?: NotificationPreferencesData(card_declines_enabled = false, email = account)

    /** Lays [preferences] over [account]'s, keeping those it leaves out. */
    @Synchronized
    fun setNotificationPreferences(account: String, preferences: NotificationPreferencesData): NotificationPreferencesData {
      val now = notificationPreferences(account)
      val kept = NotificationPreferencesData(
        card_declines_enabled = preferences.card_declines_enabled ?: now.card_declines_enabled,
        email = preferences.email ?: now.email
      )
      notificationPreferences[account] = kept
      return kept
    }

    /** The mobile number [account] gets card notifications on; null until one is added. */
    @Synchronized
    fun mobileNumber(account: String): String? = mobileNumbers[account]

    @Synchronized
    fun setMobileNumber(account: String, number: String) {
      mobileNumbers[account] = number
    }

    /** The feedback [account] gave, once per idempotence key. */
    @Synchronized
    fun feedback(account: String): List<ProvideFeedbackRequest> = feedback[account].orEmpty().toList()

    @Synchronized
    fun addFeedback(account: String, request: ProvideFeedbackRequest) {
      val given = feedback.getOrPut(account) { mutableListOf() }
      if (request.idempotence_key == null || given.none { it.idempotence_key == request.idempotence_key }) given += request
    }

    /** Offers the font [family] (its file's bytes) for printing the name on ordered cards. */
    @Synchronized
    fun addFont(family: String, file: ByteArray) {
      fonts[family] = file
    }

    @Synchronized
    fun fontFamilies(): List<String> = fonts.keys.toList()

    @Synchronized
    fun font(family: String): ByteArray? = fonts[family]
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/bizbank/get-enabled", authenticated = true) { request ->
      request.proto(GetEnabledRequest.ADAPTER)
      protoReply(GetEnabledResponse.ADAPTER, GetEnabledResponse(store(server).enabled(request.session!!.account)))
    }
    server.route("POST", "/1.0/bizbank/list-cards", authenticated = true) { request ->
      request.proto(ListCardsRequest.ADAPTER)
      protoReply(ListCardsResponse.ADAPTER, ListCardsResponse(store(server).cards(request.session!!.account)))
    }
    server.route("POST", "/1.0/bizbank/toggle-card-freeze", authenticated = true) { request ->
      val toggle = request.proto(ToggleCardFreezeRequest.ADAPTER)
      val card = if (toggle.enabled == true) {
        store(server).move(request.session!!.account, toggle.card_token, setOf(CardData.CardState.DISABLED), CardData.CardState.ACTIVE)
      } else {
        store(server).move(request.session!!.account, toggle.card_token, setOf(CardData.CardState.ACTIVE), CardData.CardState.DISABLED)
      } ?: return@route Reply.error(400, "no such card to lock or unlock")
      protoReply(
        ToggleCardFreezeResponse.ADAPTER,
        ToggleCardFreezeResponse(Status.Builder().success(true).build(), card)
      )
    }
    server.route("POST", "/1.0/bizbank/start-two-factor-authentication", authenticated = true) { request ->
      request.proto(StartTwoFactorAuthenticationRequest.ADAPTER)
      store(server).sendCode(request.session!!.account)
      protoReply(StartTwoFactorAuthenticationResponse.ADAPTER, StartTwoFactorAuthenticationResponse())
    }
    server.route("POST", "/1.0/bizbank/verify-two-factor-authentication", authenticated = true) { request ->
      val verify = request.proto(VerifyTwoFactorAuthenticationRequest.ADAPTER)
      protoReply(
        VerifyTwoFactorAuthenticationResponse.ADAPTER,
        VerifyTwoFactorAuthenticationResponse(store(server).verify(request.session!!.account, verify.authentication_token))
      )
    }
    server.route("POST", "/1.0/bizbank/set-passcode", authenticated = true) { request ->
      val set = request.proto(SetPasscodeRequest.ADAPTER)
      if (!store(server).setPin(request.session!!.account, set.card_token, set.passcode)) {
        return@route Reply.error(400, "the PIN can't be set")
      }
      protoReply(SetPasscodeResponse.ADAPTER, SetPasscodeResponse(SetPasscodeResponse.Result.SUCCESS))
    }
    server.route("POST", "/1.0/bizbank/start-card-activation", authenticated = true) { request ->
      val start = request.proto(StartCardActivationRequest.ADAPTER)
      if (!store(server).startActivation(request.session!!.account, start.card_token)) {
        return@route Reply.error(400, "the card can't be activated")
      }
      protoReply(StartCardActivationResponse.ADAPTER, StartCardActivationResponse())
    }
    server.route("POST", "/1.0/bizbank/verify-card-activation-token", authenticated = true) { request ->
      val verify = request.proto(VerifyCardActivationTokenRequest.ADAPTER)
      protoReply(
        VerifyCardActivationTokenResponse.ADAPTER,
        VerifyCardActivationTokenResponse(store(server).verifyActivation(request.session!!.account, verify.activation_token))
      )
    }
    server.route("POST", "/1.0/bizbank/finish-card-activation", authenticated = true) { request ->
      val finish = request.proto(FinishCardActivationRequest.ADAPTER)
      val token = store(server).finishActivation(request.session!!.account, finish)
      protoReply(
        FinishCardActivationResponse.ADAPTER,
        if (token != null) {
          FinishCardActivationResponse(FinishCardActivationResponse.Result.SUCCESS, token, false)
        } else {
          FinishCardActivationResponse(FinishCardActivationResponse.Result.INTERNAL_FAILURE)
        }
      )
    }
    server.route("POST", "/1.0/bizbank/deactivate-card", authenticated = true) { request ->
      val deactivate = request.proto(DeactivateCardRequest.ADAPTER)
      if (!store(server).deactivate(request.session!!.account, deactivate)) {
        return@route Reply.error(400, "no such card to deactivate")
      }
      protoReply(
        DeactivateCardResponse.ADAPTER,
        DeactivateCardResponse(Status.Builder().success(true).build(), true)
      )
    }
    server.route("POST", "/1.0/bizbank/get-customization-settings", authenticated = true) { request ->
      request.proto(GetCustomizationSettingsRequest.ADAPTER)
      val account = request.session!!.account
      val store = store(server)
      val settings = if (store.cards(account).isNotEmpty()) {
        GetCustomizationSettingsResponse.Builder()
          .ineligibility_reason(GetCustomizationSettingsResponse.IneligibilityReason.NOT_ELIGIBLE)
      } else {
        GetCustomizationSettingsResponse.Builder()
          .owner_name(store.ownerName(account))
          .business_name(MerchantProfileEndpoints.store(server).profile(server, account, request.session!!.unit).name)
          .min_ink_coverage(0f)
          .max_ink_coverage(0.5f)
          .existing_customization(
            store.customization(account)?.takeIf { it.image_bytes != null }?.let {
              GetCustomizationSettingsResponse.ExistingCustomization(it.image_bytes, it.mime_type)
            }
          )
          .idv_state(IdvState.APPROVED)
      }
      protoReply(GetCustomizationSettingsResponse.ADAPTER, settings.build())
    }
    server.route("POST", "/1.0/bizbank/get-all-stamps", authenticated = true) { request ->
      request.proto(GetAllStampsRequest.ADAPTER)
      protoReply(GetAllStampsResponse.ADAPTER, GetAllStampsResponse(emptyList()))
    }
    server.route("POST", "/1.0/bizbank/create-card-customization", authenticated = true) { request ->
      store(server).customize(request.session!!.account, request.proto(CreateCardCustomizationRequest.ADAPTER))
      protoReply(CreateCardCustomizationResponse.ADAPTER, CreateCardCustomizationResponse())
    }
    server.route("POST", "/1.0/bizbank/start-issue-card", authenticated = true) { request ->
      val start = request.proto(StartIssueCardRequest.ADAPTER)
      val token = store(server).startIssue(request.session!!.account, start.shipping_address)
      protoReply(
        StartIssueCardResponse.ADAPTER,
        StartIssueCardResponse.Builder()
          .status(Status.Builder().success(true).build())
          .card_issue_token(token)
          .address_normalization_result(
            if (token != null) {
              StartIssueCardResponse.AddressNormalizationResult.SUCCESS
            } else {
              StartIssueCardResponse.AddressNormalizationResult.VERIFICATION_FAILED
            }
          )
          .normalized_address(start.shipping_address?.takeIf { token != null })
          .build()
      )
    }
    server.route("POST", "/1.0/bizbank/confirm-issue-card", authenticated = true) { request ->
      val confirm = request.proto(ConfirmIssueCardRequest.ADAPTER)
      val card = store(server).confirmIssue(request.session!!.account, confirm.card_issue_token)
      protoReply(
        ConfirmIssueCardResponse.ADAPTER,
        ConfirmIssueCardResponse(Status.Builder().success(card != null).build(), false, card)
      )
    }
    server.route("POST", "/1.0/bizbank/set-balance-status", authenticated = true) { request ->
      val set = request.proto(SetBalanceStatusRequest.ADAPTER)
      val on = set.bizbank_enabled ?: throw BadRequest("no bizbank_enabled")
      store(server).setEnabled(request.session!!.account, on)
      protoReply(SetBalanceStatusResponse.ADAPTER, SetBalanceStatusResponse(status = Status.Builder().success(true).build()))
    }
    server.route("POST", "/1.0/bizbank/provide-feedback", authenticated = true) { request ->
      store(server).addFeedback(request.session!!.account, request.proto(ProvideFeedbackRequest.ADAPTER))
      protoReply(ProvideFeedbackResponse.ADAPTER, ProvideFeedbackResponse.Builder().build())
    }
    server.route("POST", "/1.0/bizbank/create-user-authorization", authenticated = true) { request ->
      val ask = request.proto(CreateUserAuthorizationRequest.ADAPTER)
      val account = request.session!!.account
      val result = if (ask.card_token != null && store(server).cards(account).none { it.card_token == ask.card_token }) {
        CreateUserAuthorizationResponse.Result.ERROR
      } else {
        store(server).authorize(account, ask.authentication_token, ask.card_token)
      }
      protoReply(CreateUserAuthorizationResponse.ADAPTER, CreateUserAuthorizationResponse.Builder().result(result).build())
    }
    server.route("POST", "/1.0/bizbank/get-private-card-data", authenticated = true) { request ->
      val token = request.proto(GetPrivateCardDataRequest.ADAPTER).card_token
      val account = request.session!!.account
      if (!store(server).authorized(account, token)) {
        return@route protoReply(
          GetPrivateCardDataResponse.ADAPTER,
          GetPrivateCardDataResponse.Builder().error(GetPrivateCardDataResponse.Error.UNAUTHORIZED).build()
        )
      }
      val info = store(server).privateCardInfo(account, token) ?: return@route Reply.error(404, "no such card")
      protoReply(GetPrivateCardDataResponse.ADAPTER, GetPrivateCardDataResponse.Builder().private_card_info(info).build())
    }
    server.route("POST", "/1.0/bizbank/get-card-billing-address", authenticated = true) { request ->
      request.proto(GetCardBillingAddressRequest.ADAPTER)
      protoReply(
        GetCardBillingAddressResponse.ADAPTER,
        GetCardBillingAddressResponse(billing_address = store(server).billingAddress(request.session!!.account))
      )
    }
    server.route("POST", "/1.0/bizbank/set-card-billing-address", authenticated = true) { request ->
      val address = request.proto(SetCardBillingAddressRequest.ADAPTER).billing_address
      if (address == null || listOf(address.address_line_1, address.locality, address.administrative_district_level_1)
          .any { it.isNullOrBlank() } || address.postal_code?.matches(Regex("[0-9]{5}(-[0-9]{4})?")) != true
      ) {
        return@route Reply.error(400, "the billing address is incomplete")
      }
      store(server).setBillingAddress(request.session!!.account, address)
      protoReply(SetCardBillingAddressResponse.ADAPTER, SetCardBillingAddressResponse())
    }
    server.route("POST", "/1.0/bizbank/get-notification-preferences", authenticated = true) { request ->
      request.proto(GetNotificationPreferencesRequest.ADAPTER)
      protoReply(NotificationPreferencesData.ADAPTER, store(server).notificationPreferences(request.session!!.account))
    }
    server.route("POST", "/1.0/bizbank/set-notification-preferences", authenticated = true) { request ->
      val preferences = request.proto(NotificationPreferencesData.ADAPTER)
      protoReply(
        NotificationPreferencesData.ADAPTER,
        store(server).setNotificationPreferences(request.session!!.account, preferences)
      )
    }
    server.route("POST", "/1.0/bizbank/add-mobile-number-for-sms-notifications", authenticated = true) { request ->
      val number = request.proto(AddMobileNumberForSmsNotificationsRequest.ADAPTER).mobile_number.orEmpty()
      val digits = number.filter { it.isDigit() }
      val valid = digits.length == 10 || (digits.length == 11 && digits.startsWith("1"))
      if (valid) store(server).setMobileNumber(request.session!!.account, digits.takeLast(10))
      protoReply(
        AddMobileNumberForSmsNotificationsResponse.ADAPTER,
        AddMobileNumberForSmsNotificationsResponse(
          status = if (valid) Status(true, null, null) else Status(false, "Number not added", "Enter a valid mobile number.")
        )
      )
    }
    server.route("POST", "/1.0/bizbank/get-fonts", authenticated = true) { request ->
      request.proto(GetFontsRequest.ADAPTER)
      protoReply(
        GetFontsResponse.ADAPTER,
        GetFontsResponse(store(server).fontFamilies().map {
          GetFontsResponse.Font(it, "${server.url}1.0/bizbank/fonts/${java.net.URLEncoder.encode(it, "UTF-8")}")
        })
      )
    }
    server.route("GET", "/1.0/bizbank/fonts/{family}") { request ->
      val family = java.net.URLDecoder.decode(request.pathParam("family"), "UTF-8")
      val file = store(server).font(family) ?: return@route Reply.error(404, "no such font")
      Reply(200, "font/ttf", file)
    }
  }
}

/*
 * Answers whether the merchant may start a support conversation by combining two messagehub calls:
 * one asks if conversations are allowed, the other fetches messaging credentials.
 * singleMessagingEligibilityState zips the two results, and processMessagingEligibilityState
 * reduces them to one MessagingEligibilityState. Each server reply is first mapped into a small
 * sealed state, with failed calls becoming ServerError or Invalid. As a result, the caller sees
 * one of three outcomes: eligible, ineligible or server error.
 */
package com.squareup.help.messages

import com.f2prateek.rx.preferences2.Preference
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.help.messages.ConversationAllowableState.Allowed
import com.squareup.help.messages.ConversationAllowableState.Disallowed
import com.squareup.help.messages.MessagingCredentialsState.Invalid
import com.squareup.help.messages.MessagingCredentialsState.Retrieved
import com.squareup.help.messages.MessagingEligibilityState.EligibleToMessage
import com.squareup.help.messages.MessagingEligibilityState.Ineligible
import com.squareup.protos.messagehub.service.AllowConversationRequest
import com.squareup.protos.messagehub.service.AllowConversationResponse
import com.squareup.protos.messagehub.service.GetMessagingTokenRequest
import com.squareup.protos.messagehub.service.GetMessagingTokenResponse
import com.squareup.pushmessages.PushServiceRegistrationSettingValue
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.messagehub.MessagehubService
import com.squareup.settings.server.AccountStatusSettings
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class MessagehubState
@Inject constructor(
      private val messagehubService: MessagehubService,
      private val accountStatusSettings: AccountStatusSettings,
      private val pushServiceRegistrationSettingValue: Preference<PushServiceRegistrationSettingValue>
) {

  private val credentialStateRelay = BehaviorRelay.createDefault<MessagingCredentialsState>(Invalid)

  fun singleMessagingEligibilityState(): Single<MessagingEligibilityState> {
    // zip emits only after both Singles succeed, and it fails if either of them fails.
    return Single.zip<ConversationAllowableState, MessagingCredentialsState, MessagingEligibilityState>(
          singleAllowConversation(),
          fetchCredentialsState(),
          BiFunction { allowableState, credentialsState ->
            processMessagingEligibilityState(allowableState, credentialsState)
          })
  }

  // Allowed with Retrieved gives EligibleToMessage, and Allowed with Invalid gives ServerError.
  // Disallowed gives Ineligible whatever the credentials are. For example, a server that allows
  // conversations but returns status false for the token leads to ServerError, and the controller
  // turns that into UnableToLoad.
  private fun processMessagingEligibilityState(
    allowableState: ConversationAllowableState,
    credentialsState: MessagingCredentialsState
  ): MessagingEligibilityState = when (allowableState) {
    is Allowed -> {
      when (credentialsState) {
        is Retrieved -> {
          // The arguments are positional, so their order must match the EligibleToMessage
          // constructor. The custom issue fields come from the allow response, not from the
          // credentials.
          EligibleToMessage(credentialsState.apiKey, credentialsState.appId,
                credentialsState.domainName, credentialsState.hmacToken,
                credentialsState.recentActive,
                credentialsState.deviceLookupToken, allowableState.customIssueFields)
        }
        else -> MessagingEligibilityState.ServerError
      }
    }
    is Disallowed -> {
      Ineligible(
            title = allowableState.title,
            helpTipTitle = allowableState.helpTipTitle,
            helpTipSubtitle = allowableState.helpTipSubtitle)
    }
    ConversationAllowableState.ServerError -> MessagingEligibilityState.ServerError
  }

  private fun fetchCredentialsState(): Single<MessagingCredentialsState> {
    return if (credentialStateRelay.value is Retrieved) {
      Single.just<MessagingCredentialsState>(credentialStateRelay.value)
    } else {
      singleMessagingCredentialsState()
    }
  }

  private fun singleMessagingCredentialsState(): Single<MessagingCredentialsState> {
    return messagingToken().map { result ->
      when (result) {
        is SuccessOrFailure.HandleSuccess -> {
          // A successful call whose status is false is treated the same as a failed call: both
          // give Invalid.
          if (result.response.status) {
            Retrieved(
                  apiKey = result.response.api_key,
                  appId = result.response.app_id,
                  domainName = result.response.domain_name,
                  hmacToken = result.response.hmac_token,
                  recentActive = result.response.recent_active,
                  deviceLookupToken = result.response.device_look_up_token)
          } else {
            MessagingCredentialsState.Invalid
          }
        }
        is SuccessOrFailure.ShowFailure -> {
          MessagingCredentialsState.Invalid
        }
      }
    }
  }

  private fun singleAllowConversation(): Single<ConversationAllowableState> {
    return allowConversation().map { result ->
      when (result) {
        is SuccessOrFailure.HandleSuccess -> {
          if (result.response.allow) {
            // These fields are carried through EligibleToMessage and Ready into the activity
            // intent.
            Allowed(customIssueFields = result.response.custom_issue_fields)
          } else {
            Disallowed(
                  title = result.response.view_title,
                  helpTipTitle = result.response.help_tip_title,
                  helpTipSubtitle = result.response.help_tip_subtitle
            )
          }
        }
        is SuccessOrFailure.ShowFailure -> ConversationAllowableState.ServerError
      }
    }
  }

  private fun messagingToken(): Single<SuccessOrFailure<GetMessagingTokenResponse>> {
    // The request carries the merchant location email for the HMAC and the push token stored at
    // the moment of the call, so it reflects the current registration each time.
    val request = GetMessagingTokenRequest.Builder()
          .email_for_hmac(accountStatusSettings.merchantLocationSettings.email)
          .device_push_token(pushServiceRegistrationSettingValue.get().token)
          .build()
    return messagehubService.getMessagingToken(request).successOrFailure()
  }

  private fun allowConversation(): Single<SuccessOrFailure<AllowConversationResponse>> {
    // The request is built with no fields set.
    val request = AllowConversationRequest.Builder()
          .build()
    return messagehubService.allowConversation(request).successOrFailure()
  }
}

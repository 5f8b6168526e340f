/*
 * Turns calls to the help service into screen data for the help workflow. Opening a screen first
 * starts a session and then asks for a panel with that session token, while later steps reuse the
 * token and transition carried in a JediInput. Each successful panel response is converted by
 * JediHelpScreenData.screenDataFromPanel, and a JediServiceException from a failed call becomes an
 * error screen with a fixed message. Search results are merged into the current panel's screen
 * data instead of replacing it.
 */
package com.squareup.jedi

import android.content.res.Resources
import android.telephony.TelephonyManager
import com.squareup.jedi.JediHelpScreenData.JediHelpPanelScreenData
import com.squareup.jedi.impl.R
import com.squareup.protos.common.countries.Country
import com.squareup.protos.common.languages.Language
import com.squareup.protos.jedi.service.DeviceType.PHONE
import com.squareup.protos.jedi.service.DeviceType.TABLET
import com.squareup.protos.jedi.service.Input
import com.squareup.protos.jedi.service.PanelRequest
import com.squareup.protos.jedi.service.PanelResponse
import com.squareup.protos.jedi.service.SearchRequest
import com.squareup.protos.jedi.service.SearchResponse
import com.squareup.protos.jedi.service.StartSessionRequest
import com.squareup.protos.jedi.service.StartSessionResponse
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.server.help.JediService
import com.squareup.settings.server.MerchantLocationSettingsProvider
import com.squareup.util.Device
import com.squareup.util.Throwables
import io.reactivex.Single
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class JediWorkflowService @Inject constructor(
  private val jediHelpSettings: JediHelpSettings,
  private val merchantLocationSettingsProvider: MerchantLocationSettingsProvider,
  private val jediService: JediService,
  private val locale: Locale,
  private val customJediComponentItemsFactory: CustomJediComponentItemsFactory,
  private val resources: Resources,
  private val telephonyManager: TelephonyManager,
  private val device: Device
) {
  /**
   * The first panel request sends no transition id and no inputs, only the new session token and
   * the optional panel token.
   */
  fun startSessionAndGetPanel(panelToken: String?): Single<JediHelpScreenData> {
    return startNewSession()
        .flatMap { sessionToken: String ->
          getPanelForSession(
              sessionToken = sessionToken,
              transitionId = null,
              inputs = emptyList(),
              panelToken = panelToken
          )
        }
        .map { panelResponse ->
          screenDataFromPanelResponse(panelResponse)
        }
        .onErrorReturn { throwable: Throwable ->
          resumeFromErrors(throwable)
        }
  }

  /**
   * No new session is started here, so the panel request relies on the session token already held
   * in the input.
   */
  fun getNextPanel(jediInput: JediInput): Single<JediHelpScreenData> {
    return getPanelForSession(
        sessionToken = jediInput.sessionToken,
        transitionId = jediInput.transitionId,
        inputs = jediInput.inputs,
        panelToken = jediInput.panelToken
    )
        .map { panelResponse ->
          screenDataFromPanelResponse(panelResponse)
        }
        .onErrorReturn { throwable: Throwable ->
          resumeFromErrors(throwable)
        }
  }

  /**
   * Unlike the panel methods, this has no onErrorReturn, so a failed search reaches the subscriber
   * as an error and not as an error screen.
   */
  fun searching(
    screenData: JediHelpPanelScreenData,
    searchText: String
  ): Single<JediHelpScreenData> {
    return getSearchPanel(screenData, searchText)
        .map { searchResponse ->
          screenDataFromSuccessfulSearchResponse(screenData, searchText, searchResponse)
        }
  }

  /**
   * The request is built eagerly when this is called, before any subscription, so a failure while
   * building it is thrown to the caller and is not turned into an error screen.
   */
  private fun startNewSession(): Single<String> {
    val request =
      StartSessionRequest.Builder()
          .client(jediHelpSettings.jediClientKey)
          .country_code(merchantLocationSettingsProvider.countryCode!!.let {
            Country.valueOf(
                it.name)
          })
          .language_code(Language.valueOf(locale.language.uppercase(Locale.ROOT)))
          .device_type(if (device.currentScreenSize.isTablet) TABLET else PHONE)
          .build()

    return jediService.startSession(request)
        .successOrFailure()
        .map { startSessionResponse ->
          when (startSessionResponse) {
            is HandleSuccess -> {
              val response = startSessionResponse.response as StartSessionResponse

              response.session_token
            }
            is ShowFailure -> throw JediServiceException("Unable to start new session.")
          }
        }
  }

  private fun getPanelForSession(
    sessionToken: String?,
    transitionId: String?,
    inputs: List<Input>,
    panelToken: String?
  ): Single<PanelResponse> {
    val request =
      PanelRequest.Builder()
          .transition_id(transitionId)
          .inputs(inputs)
          .session_token(sessionToken)
          .panel_token(panelToken)
          .build()

    return jediService.getPanel(request)
        .successOrFailure()
        .map { panelResponse ->
          when (panelResponse) {
            is HandleSuccess -> {
              // The labeled return yields from the map lambda only, not from getPanelForSession.
              return@map panelResponse.response as PanelResponse
            }
            is ShowFailure -> throw JediServiceException("Unable to get panel.")
          }
        }
  }

  private fun getSearchPanel(
    screenData: JediHelpPanelScreenData,
    searchText: String
  ): Single<SearchResponse> {
    val request = SearchRequest.Builder()
        .session_token(screenData.sessionToken)
        .search_text(searchText)
        .build()

    return jediService.searchText(request)
        .successOrFailure()
        .map { searchResponse ->
          when (searchResponse) {
            is HandleSuccess -> searchResponse.response as SearchResponse
            is ShowFailure -> throw JediServiceException(
                "Unable to get search result."
            )
          }
        }
  }

  private fun screenDataFromPanelResponse(panelResponse: PanelResponse): JediHelpScreenData {
    return JediHelpScreenData.screenDataFromPanel(
        panel = panelResponse.panel,
        transitionId = panelResponse.transition_id,
        jediHelpSettings = jediHelpSettings,
        resources = resources,
        canCall = canCall
    )
  }

  /**
   * Read again on every panel conversion, so it follows the telephony manager's current phone
   * type.
   */
  private val canCall: Boolean
    get() {
      return telephonyManager.phoneType != TelephonyManager.PHONE_TYPE_NONE
    }

  private fun screenDataFromSuccessfulSearchResponse(
    screenData: JediHelpScreenData.JediHelpPanelScreenData,
    searchText: String,
    searchResponse: SearchResponse
  ): JediHelpScreenData.JediHelpPanelScreenData {
    // Search results are never callable and have no transition id.
    val searchScreenData =
      JediHelpScreenData.screenDataFromPanel(
          panel = searchResponse.panel,
          transitionId = null,
          jediHelpSettings = jediHelpSettings,
          resources = resources,
          canCall = false
      )
    // An empty result list is replaced by the factory's no-results items, so the screen still has
    // content to show.
    val components = if (searchScreenData.components.isEmpty()) {
      customJediComponentItemsFactory.noResults
    } else {
      searchScreenData.components
    }
    // The copy keeps the existing panel's other fields, session token included, and swaps in only
    // the search text and components.
    return screenData.copy(
        searchText = searchText, components = components
    )
  }

  /**
   * Only JediServiceException failures become an error screen; any other throwable is rethrown and
   * ends the Single with that error.
   */
  private fun resumeFromErrors(throwable: Throwable): JediHelpScreenData {
    if (Throwables.matches(JediServiceException::class.java, throwable)) {
      Timber.tag("JediWorkflowService").e(throwable, "Can't handle support content")
      return JediHelpScreenData.JediHelpErrorScreenData(
          resources.getString(R.string.jedi_content_unavailable_text)
      )
    } else {
      throw Throwables.propagate(throwable)
    }
  }
}

/*
 * Runs a Jedi help flow. It starts a session with the Jedi service, feeds the returned session
 * token into a panel request, and turns the panel's components into screen data. Callers see a
 * loading state first, then either panel data or an error screen. Only JediResponseException
 * failures become an error screen. Most of the JediComponentInputHandler callbacks do nothing
 * here. Links and phone links go to an internal deep link when one matches, and to the browser
 * otherwise.
 */
package com.squareup.ui.help.jedi

import android.content.Context
import android.content.res.Resources
import android.telephony.TelephonyManager
import com.squareup.applet.help.R
import com.squareup.dagger.SingleIn
import com.squareup.jedi.JediComponentInputHandler
import com.squareup.jedi.JediHelpScreenData
import com.squareup.jedi.JediHelpSettings
import com.squareup.jedi.ui.JediComponentItem
import com.squareup.jedi.ui.components.JediBannerComponentItem
import com.squareup.jedi.ui.components.JediButtonBaseComponentItem
import com.squareup.jedi.ui.components.JediHeadlineComponentItem
import com.squareup.jedi.ui.components.JediIconComponentItem
import com.squareup.jedi.ui.components.JediInputConfirmationComponentItem
import com.squareup.jedi.ui.components.JediInstantAnswerComponentItem
import com.squareup.jedi.ui.components.JediParagraphComponentItem
import com.squareup.jedi.ui.components.JediRowComponentItem
import com.squareup.jedi.ui.components.JediSectionHeaderComponentItem
import com.squareup.jedi.ui.components.JediTextFieldComponentItem
import com.squareup.protos.common.countries.Country
import com.squareup.protos.common.languages.Language
import com.squareup.protos.jedi.service.Component
import com.squareup.protos.jedi.service.ComponentKind
import com.squareup.protos.jedi.service.Input
import com.squareup.protos.jedi.service.Panel
import com.squareup.protos.jedi.service.PanelRequest
import com.squareup.protos.jedi.service.PanelResponse
import com.squareup.protos.jedi.service.StartSessionRequest
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.help.JediService
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.ui.main.DeepLinks
import com.squareup.util.BrowserLauncher
import com.squareup.util.Res
import com.squareup.util.Throwables
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import mortar.MortarScope
import mortar.Scoped
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

/**
 * Loads Jedi help panels from the Jedi service and maps them to screen data.
 */
@SingleIn(JediHelpScope::class)
class JediHelpScopeRunner @Inject constructor(
  private val jediService: JediService,
  private val deepLinks: DeepLinks,
  private val browserLauncher: BrowserLauncher,
  private val res: Res,
  private val jediHelpSettings: JediHelpSettings,
  private val resources: Resources,
  private val locale: Locale,
  private val accountStatusSettings: AccountStatusSettings,
  private val telephonyManager: TelephonyManager
) : Scoped, JediComponentInputHandler {

  private fun goToLink(link: String) {
    // The browser is only a fallback, used when DeepLinks reports that it did not handle the link
    // itself.
    if (!deepLinks.handleInternalDeepLink(link)) {
      browserLauncher.launchBrowser(link)
    }
  }

  private fun canCall(): Boolean {
    // Any phone type other than PHONE_TYPE_NONE counts as able to call. The result is passed to
    // each row item built in createComponentItem.
    return telephonyManager.phoneType != TelephonyManager.PHONE_TYPE_NONE
  }

  override fun canPressButton(): Observable<Boolean> {
    // Emits a single false, so buttons are never reported as pressable through this handler.
    return Observable.just(false)
  }

  override fun onEnterScope(scope: MortarScope) {}
  override fun onExitScope() {}

  override fun onButtonPressInput(
    componentName: String,
    sessionToken: String,
    transitionId: String
  ) {
  }

  override fun onSearchResultButtonPressInput(
    componentName: String,
    linkPanelToken: String,
    sessionToken: String,
    transitionId: String
  ) {
  }

  override fun onTextInput(componentName: String, text: String) {}

  override fun onRequiredTextInput(
    componentName: String,
    text: String,
    minLength: Int
  ) {
  }

  override fun onLink(
    context: Context,
    link: String
  ) {
    goToLink(link)
  }

  override fun onCall(phoneLink: String) {
    goToLink(phoneLink)
  }

  override fun onMessageUs() {
  }

  /**
   * Builds the flow for the call-us panel. startWith puts the loading state ahead of everything,
   * so it is emitted before the session request has any result.
   */
  fun getJediPhoneScreenData(): Observable<JediHelpScreenData> {
    return newSession()
        .compose(
            screenDataForSession(
                input = JediHelpInput(panelToken = jediHelpSettings.callUsPanelToken)
            )
        )
        .startWith(JediHelpScreenData.JediHelpLoadingScreenData)
  }

  /**
   * The country is matched to the Country proto enum by the name of the merchant's country code.
   * The language is the locale's language code upper-cased, so "en" becomes Language.EN.
   */
  private fun newSession(): Observable<String> {
    val request = StartSessionRequest.Builder()
        .client(jediHelpSettings.jediClientKey)
        .country_code(Country.valueOf(accountStatusSettings.merchantLocationSettings.countryCode.name))
        .language_code(Language.valueOf(locale.language.uppercase(Locale.ROOT)))
        .build()
    return jediService.startSession(request)
        .successOrFailure()
        .map {
          // Throwing inside map turns a failed response into an error signal on the stream.
          // screenDataForSession later converts that signal into error screen data.
          when (it) {
            is SuccessOrFailure.HandleSuccess -> it.response.session_token
            is SuccessOrFailure.ShowFailure -> throw JediResponseException("Unable to start new session.")
          }
        }.toObservable()
  }

  private fun screenDataForSession(
    input: JediHelpInput
  ): ObservableTransformer<String, JediHelpScreenData> {
    // onErrorReturn comes after map, so it also catches failures from session start, from the
    // panel request and from component parsing. The token comes from the upstream session, not
    // from the token stored in the input.
    return ObservableTransformer { sessionTokenObservable ->
      sessionTokenObservable.compose(
          getPanelForSession(
              input.transitionId, input.inputs, input.panelToken
          )
      ).map<JediHelpScreenData> { response ->
        screenDataFromSuccessfulResponse(response)
      }.onErrorReturn { resumeFromErrors(it) }
    }
  }

  private fun getPanelForSession(
    transitionId: String?,
    inputs: List<Input>,
    panelToken: String?
  ): ObservableTransformer<String, PanelResponse> {
    // The panel request is built and sent once for each session token emitted upstream. flatMap
    // flattens the service's response into the result stream.
    return ObservableTransformer { sessionTokenObservable ->
      sessionTokenObservable
          .map { sessionToken ->
            PanelRequest.Builder()
                .transition_id(transitionId)
                .inputs(inputs)
                .session_token(sessionToken)
                .panel_token(panelToken)
                .build()
          }
          .flatMap { request ->
            jediService.getPanel(request)
                .successOrFailure()
                .map { response ->
                  when (response) {
                    is SuccessOrFailure.HandleSuccess -> response.response
                    is SuccessOrFailure.ShowFailure -> throw JediResponseException("Unable to get panel.")
                  }
                }.toObservable()
          }
    }
  }

  private fun screenDataFromSuccessfulResponse(
    response: PanelResponse
  ): JediHelpScreenData.JediHelpPanelScreenData {
    // The transition id is taken from the response, not from the input that started the request.
    return screenDataFromPanel(response.panel, response.transition_id)
  }

  private fun screenDataFromPanel(
    panel: Panel,
    transitionId: String?
  ): JediHelpScreenData.JediHelpPanelScreenData {
    val componentsList = mutableListOf<JediComponentItem>()
    // Search is enabled when the panel flag is true or when any SEARCH_BAR component appears. A
    // null flag counts as false.
    var addSearch = panel.display_search_bar == true
    var heading: JediHeadlineComponentItem? = null
    var banner: JediBannerComponentItem? = null
    // The position is the component's index in the full panel list, including headings, banners
    // and search bars that are not added to componentsList.
    panel.components?.forEachIndexed { position, component ->
      when (component.kind) {
        // An unknown or unparsed kind aborts the whole panel, which then shows as the error
        // screen.
        null -> throw JediResponseException("Could not parse component kind properly.")

        ComponentKind.HEADLINE -> {
          val headlineComponentItem = JediHeadlineComponentItem(component)
          if (headlineComponentItem.type() === JediHeadlineComponentItem.HeadlineType.HEADING) {
            // Only one heading is kept. If several HEADING headlines arrive, the last one wins.
            // Other headline types stay in the list.
            heading = headlineComponentItem
          } else {
            componentsList.add(headlineComponentItem)
          }
        }

        // As with the heading, a later banner replaces an earlier one.
        ComponentKind.BANNER -> banner = JediBannerComponentItem(component)
        ComponentKind.SEARCH_BAR -> addSearch = true
        else -> componentsList.add(createComponentItem(position, component))
      }
    }
    return JediHelpScreenData.JediHelpPanelScreenData(
        transitionId,
        panel.session_token,
        componentsList,
        heading,
        addSearch,
        banner,
        jediHelpSettings.showInlineLinks
    )
  }

  private fun createComponentItem(
    position: Int,
    component: Component
  ): JediComponentItem {
    return when (component.kind) {
      ComponentKind.HEADLINE -> JediHeadlineComponentItem(component)
      ComponentKind.BUTTON_BASE -> JediButtonBaseComponentItem(component)
      ComponentKind.ICON -> JediIconComponentItem(component)
      ComponentKind.INPUT_CONFIRMATION -> JediInputConfirmationComponentItem(component)
      ComponentKind.INSTANT_ANSWER -> JediInstantAnswerComponentItem(component, resources)
      ComponentKind.PARAGRAPH -> JediParagraphComponentItem(component)
      ComponentKind.ROW -> JediRowComponentItem(component, canCall())
      // The flag is true from index 2 onward. For example, a section header at index 0 or 1 gets
      // false and one at index 2 gets true.
      ComponentKind.SECTION_HEADER -> JediSectionHeaderComponentItem(component, position >= 2)
      ComponentKind.TEXT_FIELD -> JediTextFieldComponentItem(component)
      else -> throw JediResponseException("Component with kind: " +
          component.kind + " is not supported")
    }
  }

  private fun resumeFromErrors(throwable: Throwable): JediHelpScreenData.JediHelpErrorScreenData {
    // Only failures that Throwables.matches recognizes as JediResponseException are logged and
    // shown as the content-unavailable message.
    if (Throwables.matches(JediResponseException::class.java, throwable)) {
      Timber.tag("JediHelpScopeRunner")
          .e(throwable, "Can't handle support content")
      return JediHelpScreenData.JediHelpErrorScreenData(
          res.getString(R.string.jedi_content_unavailable_text)
      )
    } else {
      // Other errors are propagated out of onErrorReturn, so the stream terminates with an error
      // instead of showing an error screen.
      throw Throwables.propagate(throwable)
    }
  }
}

package com.squareup.adanalytics

import com.appsflyer.AppsFlyerConversionListener
import com.f2prateek.rx.preferences2.Preference
import com.squareup.ui.main.PosIntentParserModule
import javax.inject.Inject

// List of potential DeepLink URL parameters setup in AppsFlyer
private val afScheme = "scheme"
private val afHost = "host"
private val afPath = "path"
private val afName = "name"

/**
 * AppsFlyer allows us to set up application specific deep links.
 *
 * This class handles the responses from AppsFlyer, validating that we
 * have all the necessary data, and then writing the values to Preferences.
 */
class AppsFlyerDeepLinkListener @Inject constructor(
  @PosIntentParserModule.DeferredDeepLinkPreference private val deferredDeepLinkPreference: Preference<String>
) : AppsFlyerConversionListener {

  /**
   * The main purpose of this class, when App is opened, this method is called with the
   * resolved deep link data.
   */
  override fun onAppOpenAttribution(conversionData: MutableMap<String, String>) {
    // The preference is written only when all four keys are present. Otherwise it is left
    // unchanged.
    UriHelper(conversionData).run {
      // Let's store this guy
      if (isValid()) deferredDeepLinkPreference.set(uriString)
    }
  }

  /**
   * Attribution failures, conversion failures and conversion data are ignored. Only app-open
   * attribution writes the preference.
   */
  override fun onAttributionFailure(errorMessage: String) {
  }

  override fun onConversionDataFail(errorMessage: String) {
  }

  override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>) {
  }

  /**
   * This class helps validate that all the URI components are provided by the
   * deep link data provided by AppsFlyer, and construct a URI for native code to consume.
   */
  private class UriHelper(private val conversionData: Map<String, String>) {
    private val scheme = conversionData[afScheme]
    private val host = conversionData[afHost]
    private val path = conversionData[afPath]
    private val name = conversionData[afName]
    val uriString = "$scheme://$host$path?name=$name"

    fun isValid(): Boolean =
      scheme != null && host != null && path != null && name != null
  }
}

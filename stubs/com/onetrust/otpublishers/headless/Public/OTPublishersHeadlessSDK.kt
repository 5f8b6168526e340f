// Stand-in for the consent SDK: a local consent store. Starting it "downloads" nothing and succeeds
// at once; the banner is due until a consent is saved; consent per category (group id) is kept in
// the app's shared preferences, and each change is broadcast in the app with the group id as the
// action and the status (1 given, 0 not given, -1 not collected) as the "OTT_EVENT_STATUS" extra.
// The preference center is only a visible/hidden flag, reported to the registered listeners.
package com.onetrust.otpublishers.headless.Public

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.onetrust.otpublishers.headless.Public.DataModel.OTGeolocationModel
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import java.util.concurrent.CopyOnWriteArrayList

class OTPublishersHeadlessSDK(context: Context) {
  private val appContext = context.applicationContext ?: context
  private val preferences = appContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
  private val listeners = CopyOnWriteArrayList<OTEventListener>()
  private var started = false
  private var uiPresent = false

  /** Where the data was "downloaded" for: the start parameters' location, once started. */
  var lastDataDownloadedLocation: OTGeolocationModel? = null
    private set

  fun startSDK(
    domainUrl: String,
    domainId: String,
    languageCode: String,
    params: OTSdkParams?,
    callback: OTCallback
  ) {
    val country = params?.countryCode ?: preferences.getString(KEY_COUNTRY, null)
    val region = params?.regionCode ?: preferences.getString(KEY_REGION, null)
    preferences.edit().putString(KEY_COUNTRY, country).putString(KEY_REGION, region).apply()
    lastDataDownloadedLocation = OTGeolocationModel(country, region)
    started = true
    callback.onSuccess(OTResponse("OneTrust", 200, "Data downloaded for $domainId"))
  }

  fun overrideDataSubjectIdentifier(identifier: String) {
    preferences.edit().putString(KEY_SUBJECT, identifier).apply()
  }

  fun getUserLocation(): OTGeolocationModel? {
    val country = preferences.getString(KEY_COUNTRY, null) ?: return null
    return OTGeolocationModel(country, preferences.getString(KEY_REGION, null))
  }

  /** Whether consent must still be asked for: started and none saved yet. */
  fun shouldShowBanner(): Boolean = started && !preferences.contains(KEY_SAVED_ALL)

  /** How many times the user answered the banner (0 before the first answer). */
  fun isBannerShown(context: Context): Int = preferences.getInt(KEY_BANNER_ANSWERS, 0)

  /**
   * Saves the consent of a banner interaction for every category: a "Reject" interaction refuses,
   * any other allows.
   */
  fun saveConsent(interactionType: String) {
    val status = if (interactionType.contains("Reject", ignoreCase = true)) 0 else 1
    preferences.edit()
      .putInt(KEY_SAVED_ALL, status)
      .putInt(KEY_BANNER_ANSWERS, preferences.getInt(KEY_BANNER_ANSWERS, 0) + 1)
      .apply()
    for (groupId in preferences.getStringSet(KEY_GROUPS, emptySet())!!) {
      appContext.sendBroadcast(
        Intent(groupId).setPackage(appContext.packageName).putExtra(EXTRA_STATUS, status)
      )
    }
  }

  /** 1 given, 0 not given, -1 not collected yet (or not started). */
  fun getConsentStatusForGroupId(groupId: String): Int {
    val groups = preferences.getStringSet(KEY_GROUPS, emptySet())!!
    if (groupId !in groups) {
      preferences.edit().putStringSet(KEY_GROUPS, groups + groupId).apply()
    }
    if (!started) return -1
    return preferences.getInt(KEY_SAVED_ALL, -1)
  }

  fun addEventListener(listener: OTEventListener) {
    listeners += listener
  }

  fun removeEventListener(listener: OTEventListener) {
    listeners -= listener
  }

  fun showPreferenceCenterUI(activity: Activity) {
    uiPresent = true
    listeners.forEach { it.onShowPreferenceCenter() }
  }

  fun dismissUI(activity: Activity) {
    if (!uiPresent) return
    uiPresent = false
    listeners.forEach { it.onHidePreferenceCenter() }
  }

  fun isOTUIPresent(activity: Activity): Boolean = uiPresent

  private companion object {
    const val PREFERENCES = "consent-sdk"
    const val KEY_COUNTRY = "country"
    const val KEY_REGION = "region"
    const val KEY_SUBJECT = "data-subject"
    const val KEY_SAVED_ALL = "saved-consent"
    const val KEY_BANNER_ANSWERS = "banner-answers"
    const val KEY_GROUPS = "groups"
    const val EXTRA_STATUS = "OTT_EVENT_STATUS"
  }
}

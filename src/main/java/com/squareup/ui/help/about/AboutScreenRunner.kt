/*
 * Supplies the About screen's data and handles its navigation. aboutScreenData evaluates feature
 * flags, build age and SDK level once, when called, and emits one AboutScreenData whose optional
 * versions are null when their condition fails. librariesScreenData wraps the static library list
 * with the link-click setting in the same way. The click handlers move Flow from AboutScreen to
 * the NTEP or libraries screen, open a view intent built from the play_store_intent_uri string, or
 * go back.
 */
package com.squareup.ui.help.about

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import com.squareup.container.goFromTo
import com.squareup.debitcard.R
import com.squareup.intents.isIntentAvailable
import com.squareup.rootcontainer.RootContainerConfiguration
import com.squareup.settings.server.Features
import com.squareup.ui.help.api.HelpAppletSettings
import com.squareup.util.Clock
import com.squareup.util.Optional
import com.squareup.util.PosBuild

import flow.Flow

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

class AboutScreenRunner @Inject constructor(
  private val flow: Flow,
  private val features: Features,
  private val clock: Clock,
  private val helpAppletSettings: HelpAppletSettings,
  private val spocVersionHelper: SpocVersionHelper,
  private val posBuild: PosBuild,
  private val containerConfig: RootContainerConfiguration
) {

  /**
   * Values are computed before Observable.just runs, so the emitted data reflects the flags and
   * clock at call time, not at subscription.
   */
  fun aboutScreenData(): Observable<AboutScreenData> {
    val appVersionString = helpAppletSettings.aboutVersionString()
    val ntepCertNumber = getNtepCertNumber().valueOrNull
    val spocVersionNumber = getSpocVersionNumber().valueOrNull
    val secureCashRegisterVersion = getSecureCashRegisterVersionNumber().valueOrNull
    return Observable.just(
        AboutScreenData(
          appVersionString, spocVersionNumber, ntepCertNumber, secureCashRegisterVersion
        )
    )
  }

  fun librariesScreenData(): Single<LibrariesScreenData> {
    return Single.just(
        LibrariesScreenData(
            AndroidLibraries.librariesUsed, helpAppletSettings.canClickLibraryLinks()
        )
    )
  }

  fun ntepClicked() {
    flow.goFromTo(AboutScreen::class.java, NtepScreen)
  }

  fun librariesClicked() {
    flow.goFromTo(AboutScreen::class.java, LibrariesScreen.INSTANCE)
  }

  fun versionClicked(context: Context) {
    val uri = context.getString(R.string.play_store_intent_uri)

    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(uri)
    // The activity starts only if something can handle the intent; otherwise the tap does nothing.
    if (context.isIntentAvailable(intent)) {
      context.startActivity(intent)
    }
  }

  fun onBackPressed() {
    flow.goBack()
  }

  fun appRefreshEnabled() = containerConfig.isAppRefreshEnabled

  private fun getNtepCertNumber(): Optional<String> {
    // The NTEP certificate string is offered only when the scales feature is enabled.
    return if (features.isEnabled(Features.Feature.CAN_USE_SCALES)) {
      Optional.of("CC 19-065A2")
    } else {
      Optional.empty()
    }
  }

  private fun getSpocVersionNumber(): Optional<String> {
    // True only while the build is under 76 days old. For example, a build 80 days old gives a
    // difference above SEVENTY_SIX_DAYS, so show is false. A clock set earlier than the build
    // timestamp gives a negative difference, which also counts as showing.
    val show = clock.currentTimeMillis - posBuild.buildTimestamp < SEVENTY_SIX_DAYS
    val showVersionForAndroidVersion =
      spocVersionHelper.showSpocCertificationForAndroidVersion(Build.VERSION.SDK_INT)

    // All three must hold: the feature flag, the build age, and SpocVersionHelper's check for the
    // running SDK level.
    return if (
      features.isEnabled(Features.Feature.SHOW_SPOC_VERSION_NUMBER) && show &&
      showVersionForAndroidVersion
    ) {
      Optional.of(SPOC_VERSION)
    } else {
      Optional.empty()
    }
  }

  private fun getSecureCashRegisterVersionNumber(): Optional<String> {
    return if (features.isEnabled(Features.Feature.SHOW_SECURE_CASH_REGISTER_VERSION)) {
      Optional.of(SECURE_CASH_REGISTER_VERSION)
    } else {
      Optional.empty()
    }
  }

  companion object {
    const val SPOC_VERSION: String = "SPOC1.0"
    const val SECURE_CASH_REGISTER_VERSION = "1.0"
    // 76 days x 24 hours x 3600 seconds x 1000 ms
    const val SEVENTY_SIX_DAYS = 6566400000L
  }
}

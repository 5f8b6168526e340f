/*
 * Handles the install referrer broadcast. Each intent is first passed to the AppsFlyer receiver.
 * Then dependencies are injected and, for the install referrer action, the referrer is URL-decoded
 * into key/value pairs. Only when the source is the onboarding redirect and a content value exists
 * is that value stored as the token and a download action logged.
 */
package com.squareup.analytics

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.appsflyer.SingleInstallBroadcastReceiver
import com.squareup.analytics.common.AnalyticsEnvironment
import com.squareup.dagger.Components
import com.squareup.logging.RemoteLog
import com.squareup.mortar.AppContextWrapper
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import javax.inject.Inject
import timber.log.Timber

/**
 *  This broadcast receiver is the last stage of the install redirect tracking flow:
 *  once the user has installed the app, this receiver URL-decodes the install referrer, passes the `avt`
 *  to the analytics environment, and logs that the user has gone through the install using our redirect links
 */
class RedirectTrackingReceiver : BroadcastReceiver() {
    interface Component {
        fun inject(redirectTrackingReceiver: RedirectTrackingReceiver)
    }

    @Inject lateinit var analyticsUpdater: AnalyticsEnvironment
    @Inject lateinit var analytics: Analytics

    override fun onReceive(context: Context, intent: Intent) {
        // Runs for every intent, before the action and referrer checks below.
        SingleInstallBroadcastReceiver().onReceive(context, intent)

        // Injection must finish before either injected field is read. It uses the application
        // context, not the context passed to this method.
        val component = Components.component<Component>(AppContextWrapper.appContext())
        component.inject(this)
        val referrer = intent.getStringExtra(REFERRER_KEY)
        if (INSTALL_REFERRER_ACTION == intent.action && referrer != null) {
            try {
                // Example: "utm_source%3Donboard_redirect%26utm_content%3Dx" decodes to two pairs.
                // Decoding happens before splitting, so an encoded "&" inside a value also splits
                // it.
                val somethingElse = referrer.decodeUTF8().split("&")
                    .mapNotNull {
                        val equalsIndex = it.indexOf("=")
                        // Pieces with no "=" are dropped. Splitting at the first "=" keeps any
                        // later "=" in the value, and toMap keeps the last of duplicate keys.
                        if (equalsIndex == -1) {
                            return@mapNotNull null
                        }
                        it.substring(0, equalsIndex) to it.substring(equalsIndex + 1)
                    }
                    .toMap()
                    .also { referralParamsMap ->
                        Timber.tag("RedirectTrackingReceiver").d("referral qmap: %s", referralParamsMap)
                    }

                // utm_content=avt
                val userAnonymizedToken = somethingElse[UTM_CONTENT]
                // A content value that comes from any other source is ignored.
                if (userAnonymizedToken != null && somethingElse[UTM_SOURCE] == "onboard_redirect") {
                    Timber.tag("RedirectTrackingReceiver").d("avt received: %s", userAnonymizedToken)
                    analyticsUpdater.setAnonymizedUserToken(userAnonymizedToken)
                    analytics.logAction(RegisterActionName.ONBOARDING_REDIRECT_DOWNLOAD)
                }
            } catch (e: UnsupportedEncodingException) {
                // URLDecoder throws IllegalArgumentException on a malformed percent escape. Both
                // failures are only logged remotely, and nothing is stored.
                RemoteLog.w(e)
            } catch (e: IllegalArgumentException) {
                RemoteLog.w(e)
            }
        }
    }

    private fun String.decodeUTF8() = URLDecoder.decode(this, "UTF-8")

    companion object {
        const val UTM_CONTENT = "utm_content"
        const val UTM_SOURCE = "utm_source"

        private val REFERRER_KEY = "referrer"
        private const val INSTALL_REFERRER_ACTION = "com.android.vending.INSTALL_REFERRER"
    }
}

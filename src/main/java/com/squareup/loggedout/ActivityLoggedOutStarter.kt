package com.squareup.loggedout

import android.app.Activity
import android.content.Intent
import com.f2prateek.rx.preferences2.Preference
import com.squareup.account.LoggedInStatusProvider
import com.squareup.settings.ShowSessionExpired
import com.squareup.ui.PaymentActivity
import com.squareup.ui.loggedout.LoggedOutActivity
import com.squareup.util.Preconditions
import javax.inject.Inject

class ActivityLoggedOutStarter @Inject internal constructor(
  private val loggedInStatusProvider: LoggedInStatusProvider,
  @ShowSessionExpired private val showSessionExpired: Preference<Boolean>
) : LoggedOutStarter {

  override fun startLoggedOutActivity(sourceActivity: Activity) {
    val sourceIntent = sourceActivity.intent
    val targetIntent = Intent(sourceActivity, LoggedOutActivity::class.java)

    val redirectToRegister = getRootIntentPath(sourceIntent)
    when {
      redirectToRegister == CREATE_ACCOUNT_PATH -> LoggedOutActivity.putDirectToCreateAccount(targetIntent)
      redirectToRegister == LOGIN_PATH -> LoggedOutActivity.putDirectToLogin(targetIntent)
      // The preference is read only when no deep-link path matched; if it is also false, no
      // direction extra is put.
      showSessionExpired.get() -> {
        // The session expired screen is only shown once per expired session.
        showSessionExpired.set(false)
        LoggedOutActivity.putDirectToLoginWithSessionExpired(targetIntent)
      }
    }
    // Copied after the direction extras, so a same-named extra in the source replaces the one just
    // put.
    targetIntent.putExtras(sourceIntent)

    // CLEAR_TASK with NEW_TASK clears the task that LoggedOutActivity starts into, leaving it as
    // the only activity there.
    val flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    targetIntent.addFlags(flags)
    sourceActivity.startActivity(targetIntent)
    sourceActivity.overridePendingTransition(android.R.anim.fade_in, 0)
  }

  override fun showLoggedOutLanding(from: Activity) {
    startLoggedOutActivity(from)
  }

  override fun showLogin(from: Activity) {
    showLogin(from, false)
  }

  override fun showSessionExpired(from: Activity) {
    showLogin(from, true)
  }

  /**
   * The showSessionExpired parameter shadows the preference property of the same name, so nothing
   * here reads or resets the preference.
   */
  private fun showLogin(
    from: Activity,
    showSessionExpired: Boolean
  ) {
    // Fails while the user is still logged in.
    Preconditions.checkState(
        !loggedInStatusProvider.isLoggedIn,
        "showLogin requires that you have already logged out " +
            "and that you have taken care of any necessary cleanup tasks before the logout."
    )

    val targetIntent = Intent(from, PaymentActivity::class.java)
    if (showSessionExpired) {
      LoggedOutActivity.putDirectToLoginWithSessionExpired(targetIntent)
    } else {
      LoggedOutActivity.putDirectToLogin(targetIntent)
    }
    from.startActivity(targetIntent)
    from.overridePendingTransition(0, android.R.anim.fade_out)
  }

  /**
   * Returns the path of a VIEW intent whose data has the root host and a square-register
   * scheme, or an empty string otherwise.
   */
  private fun getRootIntentPath(intent: Intent): String? {
    if (Intent.ACTION_VIEW != intent.action) {
      return ""
    }
    val data = intent.data ?: return ""
    if (!isRootHost(data.host) || !isSquareRegisterScheme(data.scheme)) {
      return ""
    }
    return data.path
  }

  private fun isSquareRegisterScheme(scheme: String?): Boolean {
    // Prefix match, so any scheme beginning with "square-register" passes; a null scheme fails.
    return scheme?.startsWith(SQUARE_REGISTER_SCHEME) ?: false
  }

  private fun isRootHost(host: String?): Boolean {
    return ROOT_HOST == host
  }

  companion object {
    private const val SQUARE_REGISTER_SCHEME = "square-register"
    private const val ROOT_HOST = "root"
    private const val CREATE_ACCOUNT_PATH = "/create-account"
    private const val LOGIN_PATH = "/login"
  }
}

/*
 * Exposes the balance applet to the rest of the app. Activating it either activates the applet's
 * initial screen or, for the Square Card screen, dispatches a client action. Visibility follows a
 * server feature flag. Permission to activate is an Observable that is recomputed on each
 * current-employee change.
 */
package com.squareup.ui.balance

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.clientactiontranslation.ClientActionTranslationDispatcher
import com.squareup.dagger.ActivityScope
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.permissions.PasscodeEmployeeManagement
import com.squareup.protos.client.ClientAction
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.BIZBANK_BALANCE_APPLET
import io.reactivex.Observable
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealBalanceAppletGateway @Inject constructor(
  private val balanceApplet: BalanceApplet,
  private val features: Features,
  private val passcodeEmployees: PasscodeEmployeeManagement,
  private val employeePermissionEnforcer: EmployeePermissionEnforcer,
  private val clientActionDispatcher: ClientActionTranslationDispatcher,
) : BalanceAppletGateway {

  override fun activateInitialScreen() {
    balanceApplet.activate()
  }

  override fun activateSquareCardScreen() {
    // The Square Card home is reached by handing the dispatcher a ClientAction that carries an
    // empty ViewSquareCardHome message, not by activating the applet.
    clientActionDispatcher.handle(
      ClientAction.Builder()
        .view_square_card_home(ClientAction.ViewSquareCardHome.Builder().build())
        .build()
    )
  }

  /**
   * This is a getter, so the flag is read on each access and a changed flag shows up without
   * rebuilding this object.
   */
  override val isVisible: Boolean
    get() = features.isEnabled(BIZBANK_BALANCE_APPLET)

  /**
   * Re-evaluated whenever the current employee changes. While a passcode is required and the
   * device is locked, access is denied; otherwise any of the applet's permissions grants access.
   */
  override fun hasPermissionToActivate(): Observable<Boolean> {
    return passcodeEmployees.onCurrentEmployeeChanged().map {
      if (employeePermissionEnforcer.shouldAskForPasscode() && !passcodeEmployees.isUnlocked()) {
        false
      } else {
        employeePermissionEnforcer.hasAnyPermission(balanceApplet.getPermissions())
      }
    }
  }
}

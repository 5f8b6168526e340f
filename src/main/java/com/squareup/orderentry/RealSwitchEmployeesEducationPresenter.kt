/*
 * Decides whether the switch-employees tooltip should appear, picks its text, and records who has
 * closed it. Both deciding and recording use one persisted set of employee tokens, and all guests
 * share one token, so once a guest closes the tooltip it stays hidden for every guest.
 * showIfUnseen runs the shouldBeShown checks before showing, and onPopupResult adds the current
 * token to the set.
 */
package com.squareup.orderentry

import com.f2prateek.rx.preferences2.Preference
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.PopupPresenter
import com.squareup.orderentry.SwitchEmployeesTooltipEnabled.DISABLED
import com.squareup.orderentry.legacy.ui.impl.R
import com.squareup.permissions.PasscodeEmployeeManagement
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.USE_UPDATED_GUEST_ACCESS
import com.squareup.ui.Showing
import com.squareup.util.Res
import com.squareup.x2.BadMaybeSquareDeviceCheck
import javax.inject.Inject

@ContributesBinding(
    ActivityScope::class,
    SwitchEmployeesEducationPresenter::class
)
@SingleIn(ActivityScope::class)
class RealSwitchEmployeesEducationPresenter @Inject constructor(
  private val tooltipEnabled: @JvmSuppressWildcards Preference<SwitchEmployeesTooltipEnabled>,
  private val passcodeEmployeeManagement: PasscodeEmployeeManagement,
  @SwitchEmployeesSeen private val employeesWhoHaveSeenTooltipSetSetting:
    @JvmSuppressWildcards Preference<Set<String>>,
  private val badMaybeSquareDeviceCheck: BadMaybeSquareDeviceCheck,
  private val res: Res,
  private val features: Features
) : PopupPresenter<Showing, Void>(), SwitchEmployeesEducationPresenter {

  /**
   * The feature flag is checked first: with it off, the legacy text is used whatever the passcode
   * setting is; with it on, the text depends on whether passcodes are required only for restricted
   * actions.
   */
  override val message: String
    get() = when {
      !features.isEnabled(USE_UPDATED_GUEST_ACCESS) ->
        res.getString(R.string.legacy_order_switch_employee_tooltip)
      passcodeEmployeeManagement.onlyRequireForRestrictedActions() ->
        res.getString(R.string.legacy_order_switch_employee_tooltip_restricted)
      else -> res.getString(R.string.legacy_order_switch_employee_tooltip_passcode)
    }

  override fun onPopupResult(result: Void?) {
    val previouslySeen = employeesWhoHaveSeenTooltipSetSetting.get()
    val currentEmployeeToken =
      if (passcodeEmployeeManagement.isCurrentEmployeeAGuest()) {
        GUEST_EMPLOYEE_TOKEN_FOR_TOOLTIP
      } else {
        passcodeEmployeeManagement.getCurrentEmployeeToken()
      }
    // Null or blank tokens are not recorded, and adding a token already present leaves the set
    // unchanged: for example, {A} plus A stays {A}, while {A} plus B becomes {A, B}.
    if (!currentEmployeeToken.isNullOrBlank()) {
      employeesWhoHaveSeenTooltipSetSetting.set(
          previouslySeen.plus(currentEmployeeToken)
      )
    }
  }

  override fun showIfUnseen() {
    if (shouldBeShown()) {
      show(Showing())
    }
  }

  override fun shouldBeShown(): Boolean {
    return when {
      // Checks run in order and the first match wins, so the seen-set lookup is reached only when
      // the tooltip is enabled, the device check returns false, and passcode management is both
      // enabled and unlocked.
      tooltipEnabled.get() == DISABLED -> false
      badMaybeSquareDeviceCheck.badIsHodorCheck() -> false
      !passcodeEmployeeManagement.isEnabled || !passcodeEmployeeManagement.isUnlocked() -> false
      else -> {
        val currentEmployeeToken =
          if (passcodeEmployeeManagement.isCurrentEmployeeAGuest()) {
            GUEST_EMPLOYEE_TOKEN_FOR_TOOLTIP
          } else {
            // A non-guest must have a token here; `!!` throws otherwise.
            passcodeEmployeeManagement.getCurrentEmployeeToken()!!
          }
        !employeesWhoHaveSeenTooltipSetSetting.get()
            .contains(currentEmployeeToken)
      }
    }
  }

  companion object {
    const val GUEST_EMPLOYEE_TOKEN_FOR_TOOLTIP: String = "GUEST_EMPLOYEE"
  }
}

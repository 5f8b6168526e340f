/*
 * Registers the screens of the bank linking flow with the base POS view builder, so each rendering
 * is shown by its matching layout runner or dialog factory. The password check and bank info check
 * bindings wrap injected factories, while the other five are passed directly with no injected
 * factory.
 */
package com.squareup.banklinking

import com.squareup.banklinking.checkbankinfo.CheckBankAccountInfoLayoutRunner
import com.squareup.banklinking.checkpassword.CheckPasswordLayoutRunner
import com.squareup.banklinking.getdirectdebitinfo.GetDirectDebitInfoLayoutRunner
import com.squareup.banklinking.selectbank.SelectBankLayoutRunner
import com.squareup.banklinking.showresult.ShowResultLayoutRunner
import com.squareup.banklinking.showwarning.ChangeInstrumentWarningLayoutRunner
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

class LinkBankAccountInternalViewBuilder @Inject constructor(
  checkPasswordLayoutRunnerFactory: CheckPasswordLayoutRunner.Factory,
  checkBankAccountInfoLayoutRunnerFactory: CheckBankAccountInfoLayoutRunner.Factory
) : BasePosViewBuilder(
    ChangeInstrumentWarningLayoutRunner,
    CheckPasswordLayoutRunner.Binding(checkPasswordLayoutRunnerFactory),
    CheckBankAccountInfoLayoutRunner.Binding(checkBankAccountInfoLayoutRunnerFactory),
    ShowResultLayoutRunner,
    WarningDialogFactory,
    GetDirectDebitInfoLayoutRunner,
    SelectBankLayoutRunner
)

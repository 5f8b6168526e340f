/*
 * Wraps a banking Account proto and its optional WithholdingConfig, and derives display values
 * from them: name, combined balance, withholding flag and state, and a SavingsAccountType from the
 * metadata category. Every property is a getter computed on each read, so nothing is cached and
 * results follow the wrapped protos.
 */
package com.squareup.balance.savings.data

import android.os.Parcelable
import com.squareup.balance.savings.data.SavingsAccountType.Custom
import com.squareup.balance.savings.data.SavingsAccountType.General
import com.squareup.balance.savings.data.SavingsAccountType.RainyDay
import com.squareup.balance.savings.data.SavingsAccountType.SalesTax
import com.squareup.balance.savings.data.SavingsWithholdingState.AutoSaving
import com.squareup.balance.savings.data.SavingsWithholdingState.None
import com.squareup.balance.savings.data.SavingsWithholdingState.TargetReached
import com.squareup.money.plus
import com.squareup.money.v2.toMoneyV1
import com.squareup.protos.banking.Account
import com.squareup.protos.banking.SavingsAccountMetadata
import com.squareup.protos.banking.WithholdingConfig
import com.squareup.protos.common.Money
import com.squareup.util.Percentage
import kotlinx.parcelize.Parcelize

@Parcelize
data class SavingsAccount(
  private val account: Account,
  private val withholdingConfig: WithholdingConfig?
) : Parcelable {

  val name get() = account.name.orEmpty()

  val balance: Money?
    get() {
      val total = totalBalance
      val pending = pendingBalance

      if (total == null || pending == null) return null
      // Returns null when either balance is missing or the currencies differ; for example 100 USD
      // total plus 20 USD pending gives 120 USD, while USD with CAD gives null.
      return if (total.currency_code != pending.currency_code) null else total + pending
    }

  val withholdingEnabled get() = withholdingConfig?.enabled ?: false

  val savingsWithholdingState: SavingsWithholdingState
    get() = when {
      withholdingConfig == null -> None
      // Order matters: a set completed_at wins over enabled, so a config with both reads as
      // TargetReached.
      withholdingConfig.completed_at != null -> TargetReached
      // A null withholding_bps becomes zero basis points.
      withholdingConfig.enabled == true -> AutoSaving(
          Percentage.fromBasisPoints(withholdingConfig.withholding_bps ?: 0)
      )
      else -> None
    }

  val accountType: SavingsAccountType
    get() = when (account.metadata?.savings_account?.category) {
      SavingsAccountMetadata.Category.CUSTOM -> Custom
      SavingsAccountMetadata.Category.TAX -> SalesTax
      SavingsAccountMetadata.Category.RAINY_DAY -> RainyDay
      else -> General
    }

  private val totalBalance: Money?
    get() = account.metadata
        ?.savings_account
        ?.total_balance
        ?.toMoneyV1()

  private val pendingBalance: Money?
    get() = account.metadata
        ?.savings_account
        ?.pending_balance
        ?.toMoneyV1()
}

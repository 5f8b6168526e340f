package com.squareup.ui.settings.bankaccount

import android.os.Parcel
import android.os.Parcelable
import com.squareup.dagger.Components
import com.squareup.ui.settings.InSettingsAppletScope
import mortar.MortarScope

/**
 * Handles all the dependencies needed to run a bank account settings workflow.
 * The registration of services is done by a runner, which is returned by the
 * dagger component from the parent scope.
 */
object BankAccountSettingsScope : InSettingsAppletScope() {

  /**
   * The parent scope's component must expose the runner, otherwise buildScope cannot obtain it.
   */
  interface ParentComponent {
    fun bankAccountSettingsWorkflowRunner(): BankAccountSettingsWorkflowRunner
  }

  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val runner =
      Components.component(parentScope, ParentComponent::class.java).bankAccountSettingsWorkflowRunner()
    // The runner registers its services on the builder before it is returned, so they exist when
    // the scope is created.
    return super.buildScope(parentScope).also(runner::registerServices)
  }

  override fun describeContents(): Int = 0
  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // This placeholder int is written only so that createFromParcel has something to read back.
    parcel.writeInt(1)
  }

  @JvmField
  val CREATOR: Parcelable.Creator<BankAccountSettingsScope> =
    object : Parcelable.Creator<BankAccountSettingsScope> {
      override fun createFromParcel(source: Parcel): BankAccountSettingsScope {
        source.readInt()
        // The scope is a singleton object, so unparcelling always returns the same instance.
        return BankAccountSettingsScope
      }
      override fun newArray(size: Int): Array<BankAccountSettingsScope?> = arrayOfNulls(size)
    }
}

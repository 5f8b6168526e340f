package com.squareup.settings.server

import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.crash.CrashMetadata
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.AndroidNavigationLogs
import com.squareup.server.account.status.Eventstream
import com.squareup.server.account.status.features.Banking
import com.squareup.server.account.status.features.BbQualifier
import com.squareup.server.account.status.features.Bizbank
import com.squareup.server.account.status.features.Cardreaders
import com.squareup.server.account.status.features.Consent
import com.squareup.server.account.status.features.FlagsAndPermissions
import com.squareup.server.account.status.features.FlagsAndPermissions.AckPush
import com.squareup.server.account.status.features.FlagsAndPermissions.Coupons
import com.squareup.server.account.status.features.FlagsAndPermissions.Discount
import com.squareup.server.account.status.features.FlagsAndPermissions.Employee
import com.squareup.server.account.status.features.FlagsAndPermissions.EmployeeJobs
import com.squareup.server.account.status.features.FlagsAndPermissions.ExternalPayments
import com.squareup.server.account.status.features.FlagsAndPermissions.Identities
import com.squareup.server.account.status.features.FlagsAndPermissions.Items
import com.squareup.server.account.status.features.FlagsAndPermissions.Kds
import com.squareup.server.account.status.features.FlagsAndPermissions.Marketing
import com.squareup.server.account.status.features.FlagsAndPermissions.OrderHub
import com.squareup.server.account.status.features.FlagsAndPermissions.Printers
import com.squareup.server.account.status.features.FlagsAndPermissions.ReaderFw
import com.squareup.server.account.status.features.FlagsAndPermissions.Restaurants
import com.squareup.server.account.status.features.FlagsAndPermissions.Retailer
import com.squareup.server.account.status.features.FlagsAndPermissions.SPoC
import com.squareup.server.account.status.features.FlagsAndPermissions.SquareDevice
import com.squareup.server.account.status.features.FlagsAndPermissions.Support
import com.squareup.server.account.status.features.FlagsAndPermissions.Terminal
import com.squareup.server.account.status.features.FlagsAndPermissions.Timecards
import com.squareup.server.account.status.features.Giftcard
import com.squareup.server.account.status.features.Inventory
import com.squareup.server.account.status.features.Invoices
import com.squareup.server.account.status.features.OrdersSdk
import com.squareup.server.account.status.features.PaymentFlow
import com.squareup.server.account.status.features.Payments
import com.squareup.server.account.status.features.Pos
import com.squareup.server.account.status.features.RegEx
import com.squareup.server.account.status.features.Reports
import com.squareup.wire.Message
import com.squareup.wired.PopulatesDefaults

/**
 * This is bound into the CrashMetadata.Client multibinding, and one instance is shared per
 * AppScope.
 */
@ContributesMultibinding(AppScope::class, boundType = CrashMetadata.Client::class)
@SingleIn(AppScope::class)
class FeatureFlagFeatures : Features, CrashMetadata.Client {
  /**
   * Each feature maps to exactly one rule, which is evaluated against an AccountStatusResponse.
   */
  private val featureFlags: Map<Features.Feature, FeatureFlag>

  /**
   * These are the features marked for indexing in crash metadata, a subset of the keys of
   * featureFlags.
   */
  private val indexedFeatures: List<Features.Feature>

  /**
   * A flag is a pure test on one response. Because it is a fun interface, registrations can pass a
   * lambda.
   */
  private fun interface FeatureFlag {

    fun isEnabled(response: AccountStatusResponse): Boolean
  }

  internal companion object {
    /**
     * The !! throws NullPointerException when the response has no features object at all. Only a
     * missing subgroup falls back to defaults, and every accessor below shares this rule.
     */
    private fun payments(response: AccountStatusResponse): Payments =
      defaultIfNull(response.features!!.payments) { Payments.Builder() }

    private fun regex(response: AccountStatusResponse): RegEx =
      defaultIfNull(response.features!!.regex) { RegEx.Builder() }

    private fun reports(response: AccountStatusResponse): Reports =
      defaultIfNull(response.features!!.reports) { Reports.Builder() }

    private fun inventory(response: AccountStatusResponse): Inventory =
      defaultIfNull(response.features!!.inventory) { Inventory.Builder() }

    private fun invoices(response: AccountStatusResponse): Invoices =
      defaultIfNull(response.features!!.invoices) { Invoices.Builder() }

    private fun externalpayments(response: AccountStatusResponse): ExternalPayments =
      defaultIfNull(response.features!!.externalpayments) { ExternalPayments.Builder() }

    private fun giftcard(response: AccountStatusResponse): Giftcard =
      defaultIfNull(response.features!!.giftcard) { Giftcard.Builder() }

    private fun paymentflow(response: AccountStatusResponse): PaymentFlow =
      defaultIfNull(response.features!!.paymentflow) { PaymentFlow.Builder() }

    private fun pos(response: AccountStatusResponse): Pos =
      defaultIfNull(response.features!!.pos) { Pos.Builder() }

    private fun employee(response: AccountStatusResponse): Employee =
      defaultIfNull(response.features!!.employee) { Employee.Builder() }

    private fun employeejobs(response: AccountStatusResponse): EmployeeJobs =
      defaultIfNull(response.features!!.employeejobs) { EmployeeJobs.Builder() }

    private fun timecards(response: AccountStatusResponse): Timecards =
      defaultIfNull(response.features!!.timecards) { Timecards.Builder() }

    private fun banking(response: AccountStatusResponse): Banking =
      defaultIfNull(response.features!!.banking) { Banking.Builder() }

    private fun bizbank(response: AccountStatusResponse): Bizbank =
      defaultIfNull(response.features!!.bizbank) { Bizbank.Builder() }

    private fun bbqualifier(response: AccountStatusResponse): BbQualifier =
      defaultIfNull(response.features!!.bbqualifier) { BbQualifier.Builder() }

    private fun readerfw(response: AccountStatusResponse): ReaderFw =
      defaultIfNull(response.features!!.readerfw) { ReaderFw.Builder() }

    private fun support(response: AccountStatusResponse): Support =
      defaultIfNull(response.features!!.support) { Support.Builder() }

    private fun identities(response: AccountStatusResponse): Identities =
      defaultIfNull(response.features!!.identities) { Identities.Builder() }

    private fun items(response: AccountStatusResponse): Items =
      defaultIfNull(response.features!!.items) { Items.Builder() }

    private fun squareDevice(response: AccountStatusResponse): SquareDevice =
      defaultIfNull(response.features!!.squaredevice) { SquareDevice.Builder() }

    private fun restaurants(response: AccountStatusResponse): Restaurants =
      defaultIfNull(response.features!!.restaurants) { Restaurants.Builder() }

    private fun kds(response: AccountStatusResponse): Kds =
      defaultIfNull(response.features!!.kds) { Kds.Builder() }

    private fun discount(response: AccountStatusResponse): Discount =
      defaultIfNull(response.features!!.discount) { Discount.Builder() }

    private fun spoc(response: AccountStatusResponse): SPoC =
      defaultIfNull(response.features!!.spoc) { SPoC.Builder() }

    private fun retailer(response: AccountStatusResponse): Retailer =
      defaultIfNull(response.features!!.retailer) { Retailer.Builder() }

    private fun terminal(response: AccountStatusResponse): Terminal =
      defaultIfNull(response.features!!.terminal) { Terminal.Builder() }

    private fun orderhub(response: AccountStatusResponse): OrderHub =
      defaultIfNull(response.features!!.orderhub) { OrderHub.Builder() }

    private fun printers(response: AccountStatusResponse): Printers =
      defaultIfNull(response.features!!.printers) { Printers.Builder() }

    private fun marketing(response: AccountStatusResponse): Marketing =
      defaultIfNull(response.features!!.marketing) { Marketing.Builder() }

    private fun cardreaders(response: AccountStatusResponse): Cardreaders =
      defaultIfNull(response.features!!.cardreaders) { Cardreaders.Builder() }

    private fun ackpush(response: AccountStatusResponse): AckPush =
      defaultIfNull(response.features!!.ackpush) { AckPush.Builder() }

    private fun coupons(response: AccountStatusResponse): Coupons =
      defaultIfNull(response.features!!.coupons) { Coupons.Builder() }

    private fun consent(response: AccountStatusResponse): Consent =
      defaultIfNull(response.features!!.consent) { Consent.Builder() }

    private fun eventstream(response: AccountStatusResponse): Eventstream =
      defaultIfNull(response.features!!.eventstream) { Eventstream.Builder() }

    private fun androidNavigationLogs(response: AccountStatusResponse): AndroidNavigationLogs =
      defaultIfNull(response.features!!.androidnavigationlogs) { AndroidNavigationLogs.Builder() }

    private fun orderssdk(response: AccountStatusResponse): OrdersSdk =
      defaultIfNull(response.features!!.orderssdk) { OrdersSdk.Builder() }

    private fun preAuthTipSupported(
      response: AccountStatusResponse,
      vertical: FeatureServiceVertical
    ): Boolean {
      // Only X2 verticals are gated here, and every other vertical always gets true. For X2 the
      // result is exactly the preauth_tip_x2 value.
      if (vertical.isX2) {
        // The !! throws if preauth_tip_x2 is null. A group built by defaultIfNull has gone through
        // populateDefaults, but a group sent in the response is returned as is.
        if (!squareDevice(response).preauth_tip_x2!!) {
          return false
        }
      }
      return true
    }

    // Falls back to a freshly built message with its defaults populated when the group is absent.
    private fun <T, B> defaultIfNull(group: T?, builder: () -> B): T
      where T : Message<T, B>, T : PopulatesDefaults<T>, B : Message.Builder<T, B> {
      // A group that is present is returned untouched. Only an absent group is replaced with a new
      // empty message that has its defaults filled in, so callers never get null.
      return group ?: builder().build().populateDefaults()
    }
  }

  /**
   * This is a mutable scratch area for collecting registrations. Its rules are that each feature
   * is registered once and at most 100 features are indexed.
   */
  private class BuildingPhase {
    val featureFlags = mutableMapOf<Features.Feature, FeatureFlag>()
    /**
     * mutableSetOf keeps insertion order, so features stay in the order they were registered.
     */
    val indexedFeatures = mutableSetOf<Features.Feature>()
    fun registerFeatureFlag(
      feature: Features.Feature,
      indexNewFeatureInBugSnag: Boolean = true,
      featureFlag: FeatureFlag
    ) {
      // This throws IllegalArgumentException before anything is stored, so registering the same
      // feature twice leaves the first flag in place. Because of it, indexedFeatures can never see
      // a duplicate either.
      require(feature !in featureFlags) { "Attempt to register a feature flag for a feature that is already registered" }
      featureFlags[feature] = featureFlag
      // Indexing is on by default, so a feature left out of crash metadata must pass false
      // explicitly.
      if (indexNewFeatureInBugSnag) {
        indexedFeatures += feature
      }
      // The check runs after the feature is stored, so registering the 101st indexed feature
      // throws IllegalStateException while that feature is already in both collections. Features
      // registered with indexing turned off never count toward the limit.
      check(indexedFeatures.size <= 100) { "BugSnag can index only up to 100 features." }
    }
  }
}

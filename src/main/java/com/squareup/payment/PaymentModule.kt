/*
 * Wires the payment layer's interfaces to their implementations and supplies Gson-backed bundle
 * keys for saving order state. Each @Binds method maps an interface to its real class, and the
 * bindings of EmoneyMiryoModule join any graph that installs this module. The companion's
 * providers all serialize with the same @SimpleGson instance. Single classes are named by their
 * fully qualified class name. Generic collections get a fixed string name and a TypeToken that
 * keeps their element types.
 */
package com.squareup.payment

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.BundleKey
import com.squareup.checkout.CartItem
import com.squareup.checkout.Tax
import com.squareup.checkoutflow.datamodels.payment.DanglingAuth
import com.squareup.checkoutflow.emoney.EmoneyMiryoModule
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.gson.SimpleGson
import com.squareup.payment.pending.PendingTransactionsStore
import com.squareup.payment.pending.RealPendingTransactionsStore
import com.squareup.settings.server.TipSettings
import com.squareup.shared.catalog.models.CatalogDiscount
import com.squareup.ui.main.Es1TransactionMetrics
import com.squareup.ui.main.TransactionMetrics
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Qualifier

@Module(includes = [EmoneyMiryoModule::class])
abstract class PaymentModule {

  /** Marks the payment's own [CartItem] key, apart from the configure-item screens' key. */
  @Qualifier
  @Retention(AnnotationRetention.RUNTIME)
  annotation class OrderItem

  @Binds abstract fun providePendingTransactionsStore(
    impl: RealPendingTransactionsStore
  ): PendingTransactionsStore

  @Binds abstract fun provideReceiptfactory(
    factory: PaymentReceipt.RealFactory
  ): PaymentReceipt.Factory

  @DanglingPayment
  @Binds abstract fun provideDanglingAuth(
    impl: RealDanglingAuth
  ): DanglingAuth

  @Binds abstract fun provideOfflineModeMonitor(
    offlineModeMonitor: RealOfflineModeMonitor
  ): OfflineModeMonitor

  /** One per session: the transaction and the screens that show it share the timing. */
  @Binds
  @SingleIn(LoggedInScope::class)
  abstract fun bindTransactionMetrics(es1TransactionMetrics: Es1TransactionMetrics): TransactionMetrics

  companion object {

    /** For carrying a [RealOrder].  */
    @Provides internal fun provideOrderBundleKey(@SimpleGson gson: Gson): BundleKey<RealOrder> {
      // The key's name is the fully qualified name of RealOrder, and Gson serializes the whole
      // order to JSON under it.
      return BundleKey.json(gson, RealOrder::class.java.name, RealOrder::class.java)
    }

    /** Provides a key for the tip settings.  */
    @Provides fun provideTipSettingsBundleKey(@SimpleGson gson: Gson): BundleKey<TipSettings> {
      return BundleKey.json(gson, TipSettings::class.java.name, TipSettings::class.java)
    }

    /** For carrying a [Map] of fees.  */
    @Provides fun provideFeeListBundleKey(@SimpleGson gson: Gson): @JvmSuppressWildcards BundleKey<Map<String, Tax>> {
      // The anonymous TypeToken subclass keeps the full Map<String, Tax> type, which a plain Class
      // object loses to erasure. With it, Gson deserializes the values as Tax.
      val type = object : TypeToken<Map<String, Tax>>() {}.type
      return BundleKey.json(gson, "map-of-fees", type)
    }

    @Provides fun provideTaxRuleListBundleKey(
      @SimpleGson gson: Gson
    ): @JvmSuppressWildcards BundleKey<List<OrderTaxRule>> {
      val type = object : TypeToken<List<OrderTaxRule>>() {}.type
      return BundleKey.json(gson, "list-of-tax-rules", type)
    }

    @Provides
    fun provideCatalogDiscountBundleKey(
      @SimpleGson gson: Gson
    ): @JvmSuppressWildcards BundleKey<List<CatalogDiscount>> {
      val type = object : TypeToken<List<CatalogDiscount>>() {}.type
      return BundleKey.json(gson, "list-of-discounts", type)
    }

    /** For carrying a [CartItem].  */
    @OrderItem
    @Provides fun provideOrderItemKey(@SimpleGson gson: Gson): BundleKey<CartItem> {
      // The @OrderItem qualifier keeps this key apart from any unqualified BundleKey<CartItem> in
      // the graph.
      return BundleKey.json(gson, CartItem::class.java.name, CartItem::class.java)
    }
  }
}

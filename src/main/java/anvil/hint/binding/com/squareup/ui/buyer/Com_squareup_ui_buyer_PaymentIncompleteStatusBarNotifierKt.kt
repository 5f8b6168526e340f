package anvil.hint.binding.com.squareup.ui.buyer

import com.squareup.dagger.AppScope
import com.squareup.ui.buyer.PaymentIncompleteStatusBarNotifier
import kotlin.reflect.KClass

/**
 * anvil-hint-binding contributed at
 *   [PaymentIncompleteStatusBarNotifier]
 */
public val com_squareup_ui_buyer_PaymentIncompleteStatusBarNotifier_reference: KClass<PaymentIncompleteStatusBarNotifier> =
    PaymentIncompleteStatusBarNotifier::class

/**
 * anvil-hint-binding-scope contributed at
 *   [PaymentIncompleteStatusBarNotifier]
 */
public val com_squareup_ui_buyer_PaymentIncompleteStatusBarNotifier_scope: KClass<AppScope> =
    AppScope::class

/*
 * Assembles the settings applet's view builder by passing seven injected feature builders to
 * CompoundPosViewBuilder in a fixed order: payment, signature and receipt, payment sounds, profile
 * configuration, order creation, buyer terminal and order tickets. The class adds no logic of its
 * own. To support another settings screen, add its builder as a constructor parameter and pass it
 * to the superclass.
 */
package com.squareup.ui.settings

import com.squareup.checkoutflow.settings.paymentsounds.PaymentSoundSettingsViewBuilder
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureReceiptSettingsViewBuilder
import com.squareup.common.buyerterminalsettings.BuyerTerminalSettingsViewBuilder
import com.squareup.crm.settings.configureprofiles.ConfigureProfilesViewBuilder
import com.squareup.ordercreation.settings.OrderCreationSettingsViewBuilder
import com.squareup.tenderpayment.PaymentViewBuilder
import com.squareup.ui.settings.ordertickets.OrderTicketsSettingsViewBuilder
import com.squareup.workflow.pos.CompoundPosViewBuilder

import javax.inject.Inject

class SettingsAppletViewBuilder @Inject constructor(
  paymentViewFactory: PaymentViewBuilder,
  signatureReceiptSettingsViewBuilder: SignatureReceiptSettingsViewBuilder,
  paymentSoundSettingsViewBuilder: PaymentSoundSettingsViewBuilder,
  configureProfilesViewBuilder: ConfigureProfilesViewBuilder,
  orderCreationSettingsViewFactory: OrderCreationSettingsViewBuilder,
  buyerTerminalSettingsViewFactory: BuyerTerminalSettingsViewBuilder,
  orderTicketsSettingsViewFactory: OrderTicketsSettingsViewBuilder
) : CompoundPosViewBuilder(
  paymentViewFactory,
  signatureReceiptSettingsViewBuilder,
  paymentSoundSettingsViewBuilder,
  configureProfilesViewBuilder,
  orderCreationSettingsViewFactory,
  buyerTerminalSettingsViewFactory,
  orderTicketsSettingsViewFactory
)

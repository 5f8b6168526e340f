/*
 * Immutable receipt model that draws itself into a thermal bitmap. renderBitmap walks the sections
 * in a fixed order, calls each one that is present against the same builder, and returns the
 * builder's rendered image. The render type picks the path: a gift receipt stops after the item
 * lists (drawn without amounts) and the footer, while a formal receipt differs from an ordinary
 * one only in its total's layout. As a data class, its equality covers every section and relies on
 * each section's own equals.
 */
package com.squareup.print.payload

import android.graphics.Bitmap
import com.squareup.print.PrintablePayload
import com.squareup.print.ThermalBitmapBuilder
import com.squareup.print.papersig.SignatureSection
import com.squareup.print.papersig.TipSections
import com.squareup.print.sections.BarcodeSection
import com.squareup.print.sections.CodesSection
import com.squareup.print.sections.EmvSection
import com.squareup.print.sections.FooterSection
import com.squareup.print.sections.FulfillmentSection
import com.squareup.print.sections.HeaderSection
import com.squareup.print.sections.ItemsAndDiscountsSection
import com.squareup.print.sections.MultipleTaxBreakdownSection
import com.squareup.print.sections.OptionalNoteSection
import com.squareup.print.sections.RefundsSection
import com.squareup.print.sections.ReturnSubtotalAndAdjustmentsSection
import com.squareup.print.sections.SavingsSection
import com.squareup.print.sections.SubtotalAndAdjustmentsSection
import com.squareup.print.sections.TenderSection
import com.squareup.print.sections.TotalSection

/**
 * A printed receipt or auth slip, made of sections laid out top to bottom. A null section is not
 * printed. [returnTotalSection] holds the tip lines and [returnTenderSection] the signature area
 * of an auth slip.
 */
data class ReceiptPayload(
  val headerSection: HeaderSection,
  val fulfillmentSection: FulfillmentSection?,
  val codesSection: CodesSection,
  val emvSection: EmvSection?,
  val itemizationSection: ItemsAndDiscountsSection,
  val subtotalSection: SubtotalAndAdjustmentsSection,
  val totalSection: TotalSection,
  val tenderSection: TenderSection?,
  val reprintNoteSection: OptionalNoteSection?,
  val savingsSection: SavingsSection?,
  val returnSection: RefundsSection?,
  val returnItemizationSection: ItemsAndDiscountsSection?,
  val returnSubtotalSection: ReturnSubtotalAndAdjustmentsSection?,
  val returnTotalSection: TipSections?,
  val returnTenderSection: SignatureSection?,
  val multipleTaxBreakdownSection: MultipleTaxBreakdownSection?,
  val footerSection: FooterSection,
  val barcodeSection: BarcodeSection?,
  val renderType: RenderType,
  val receiptType: ReceiptType
) : PrintablePayload() {

  /** How the receipt is laid out. */
  enum class RenderType {
    /** Everything, amounts included. */
    RECEIPT,

    /** The items without their amounts, for the one receiving a gift. */
    GIFT_RECEIPT,

    /** The formal receipt (Japan): the total under the formal heading. */
    FORMAL_RECEIPT
  }

  /** What the printout is, for its analytics. */
  enum class ReceiptType {
    /**
     * Rendering ignores this value; only the render type changes the layout.
     */
    ITEMIZED_RECEIPT,
    AUTH_SLIP,
    AUTH_SLIP_COPY
  }

  override fun renderBitmap(builder: ThermalBitmapBuilder, showPrinterSpecificContent: Boolean): Bitmap {
    headerSection.renderBitmap(builder)
    fulfillmentSection?.renderBitmap(builder)
    codesSection.renderBitmap(builder)
    emvSection?.renderBitmap(builder)
    // The header, fulfillment, codes and chip lines come before the layouts split, so they print
    // on every render type.
    builder.mediumSpace()

    // A gift receipt skips the subtotal, total, tender, refund, savings, note, tip, signature, tax
    // and barcode sections even when they are set. The items themselves are drawn without amounts.
    if (renderType == RenderType.GIFT_RECEIPT) {
      itemizationSection.renderBitmapWithoutAmounts(builder)
      returnItemizationSection?.renderBitmapWithoutAmounts(builder)
      builder.mediumSpace()
      footerSection.renderBitmap(builder)
      return builder.render()
    }

    itemizationSection.renderBitmap(builder)
    builder.smallSpace()
    subtotalSection.renderBitmap(builder)
    // Returned items get a medium space above them to separate them from the sale's subtotal.
    returnItemizationSection?.let {
      builder.mediumSpace()
      it.renderBitmap(builder)
    }
    returnSubtotalSection?.renderBitmap(builder)
    // Only the total's layout differs for a formal receipt; every section below it prints as on an
    // ordinary receipt.
    if (renderType == RenderType.FORMAL_RECEIPT) {
      totalSection.renderBitmapFormalReceipt(builder)
    } else {
      totalSection.renderBitmap(builder)
    }
    tenderSection?.renderBitmap(builder)
    returnSection?.renderBitmap(builder)
    savingsSection?.renderBitmap(builder)
    reprintNoteSection?.renderBitmap(builder)
    // On paper, the tip lines follow the tenders and notes, and the signature block follows the
    // tip lines.
    returnTotalSection?.renderBitmap(builder)
    returnTenderSection?.renderBitmap(builder)
    multipleTaxBreakdownSection?.let {
      builder.mediumSpace()
      it.renderBitmap(builder)
    }
    builder.mediumSpace()
    footerSection.renderBitmap(builder)
    // The barcode prints last, under the footer.
    barcodeSection?.renderBitmap(builder)
    return builder.render()
  }
}

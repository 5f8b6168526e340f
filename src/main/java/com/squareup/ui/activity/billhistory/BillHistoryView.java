/*
 * Shows one bill's history as a passive layout that a presenter fills in. The constructor injects
 * the presenter and main-thread scheduler and inflates the layout. onFinishInflate caches every
 * child view, and attaching or detaching hands the view to the presenter or takes it back. The
 * presenter drives the screen through the package-private show, hide, clear and add methods, and
 * reads button taps as debounced Observables. Each section container is refilled by a clear call
 * followed by add calls; adding without clearing first stacks sections, because no add method
 * removes earlier children.
 */
package com.squareup.ui.activity.billhistory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.billhistoryui.R;
import com.squareup.caller.FailurePopup;
import com.squareup.checkout.CartItem;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.server.payment.RelatedBillHistory;
import com.squareup.thread.Main;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Scope;

import kotlin.Unit;

public class BillHistoryView extends LinearLayout {

  /**
   * How long temporarilyDisableButton keeps a button disabled, in the TimeUnit passed with it
   * (seconds).
   */
  private static final long BUTTON_DISABLED_SECONDS = 2L;
  /**
   * Scheduler the re-enable timer runs on, so that setEnabled(true) runs on the main thread; it is
   * set by the injection in the constructor.
   */
  @Main @Inject Scheduler mainScheduler;
  /**
   * Built once from the view's context and returned by failurePopup().
   */
  private final FailurePopup failurePopup;

  // Main UI
  private ProgressBar progressBar;
  private LinearLayout contentContainer;
  private LinearLayout buttonContainer;
  private Button printGiftReceiptButton;
  private ViewGroup relatedBillsContainer;
  private ViewGroup tendersContainer;
  private TextView itemsTitle;
  private TextView ticketNote;
  private LinearLayout itemsContainer;
  private ViewGroup totalContainer;
  private ViewGroup taxBreakdownContainer;
  // Loyalty view
  private ViewGroup loyaltyContainer;
  private TextView loyaltyRowTitle;
  private TextView loyaltyRowSubTitle;
  private TextView loyaltyRowValue;
  // Buttons
  private Button receiptButton;
  private Button refundButton;
  private Button reprintTicketButton;
  // Fee Transparency
  private ViewGroup feeTransparencyRow;
  private ViewGroup feeTransparencyRowOld;

  /**
   * Receives this view in onAttachedToWindow and loses it in onDetachedFromWindow; it is set
   * before the layout is inflated.
   */
  @Inject BillHistoryPresenter presenter;

  public BillHistoryView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection comes first so that presenter and mainScheduler are set before any lifecycle
    // callback can reach them.
    Components.component(context, Component.class).inject(this);

    // Adds the layout's children under this LinearLayout; the findById lookups in onFinishInflate
    // need these children to exist.
    inflate(context, R.layout.activity_applet_bill_history_view, this);
    failurePopup = new FailurePopup(context);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Caches each child once; every setter below reads these fields, so none may be called before
    // this method has run.
    progressBar = Views.findById(this, R.id.bill_history_view_loading_panel);
    contentContainer = Views.findById(this, R.id.bill_history_view_content);
    buttonContainer = Views.findById(this, R.id.button_container);
    receiptButton = Views.findById(this, R.id.send_receipt_button);
    refundButton = Views.findById(this, R.id.issue_refund_button);
    reprintTicketButton = Views.findById(this, R.id.reprint_ticket_button);
    printGiftReceiptButton = Views.findById(this, R.id.print_gift_receipt_button);
    relatedBillsContainer = Views.findById(this, R.id.refunds_container);
    tendersContainer = Views.findById(this, R.id.tenders_container);
    itemsTitle = Views.findById(this, R.id.items_title);
    ticketNote = Views.findById(this, R.id.ticket_note);
    itemsContainer = Views.findById(this, R.id.receipt_detail_items_container);
    totalContainer = Views.findById(this, R.id.receipt_detail_total_container);
    taxBreakdownContainer = Views.findById(this, R.id.receipt_detail_tax_breakdown_container);
    loyaltyContainer = Views.findById(this, R.id.loyalty_container);
    loyaltyRowTitle = Views.findById(this, R.id.bill_history_loyalty_section_row_title);
    loyaltyRowSubTitle = Views.findById(this, R.id.bill_history_loyalty_section_row_subtitle);
    loyaltyRowValue = Views.findById(this, R.id.bill_history_loyalty_section_row_value);
    feeTransparencyRow = Views.findById(this, R.id.receipt_detail_fee_container);
    feeTransparencyRowOld = Views.findById(this, R.id.old_receipt_detail_fee_container);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The view registers with the presenter only once attached, so the presenter always works with
    // views whose fields are already looked up.
    presenter.takeView(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    // The view is dropped before super so that the presenter lets go of it before it leaves the
    // window.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /**
   * Forwards the bill to the presenter, which then decides what to show through the setters below.
   */
  public void show(BillHistory billHistory) {
    presenter.show(billHistory);
  }

  /**
   * Each of the four click streams emits one Unit per debounced tap, so the presenter subscribes
   * to them instead of setting click listeners.
   */
  public Observable<Unit> onReceiptButtonClicked() {
    return Rx2Views.debouncedOnClicked(receiptButton);
  }

  public Observable<Unit> onRefundButtonClicked() {
    return Rx2Views.debouncedOnClicked(refundButton);
  }

  public Observable<Unit> onReprintTicketButtonClicked() {
    return Rx2Views.debouncedOnClicked(reprintTicketButton);
  }

  public Observable<Unit> onPrintGiftReceiptButtonClicked() {
    return Rx2Views.debouncedOnClicked(printGiftReceiptButton);
  }

  /**
   * The loading and content states exclude each other: this method and showContent each hide one
   * panel and show the other.
   */
  void showLoading() {
    contentContainer.setVisibility(GONE);
    progressBar.setVisibility(VISIBLE);
  }

  void showContent() {
    progressBar.setVisibility(GONE);
    contentContainer.setVisibility(VISIBLE);
  }

  void setReceiptEnabled(boolean enabled) {
    receiptButton.setEnabled(enabled);
  }

  void setReceiptButtonText(int resId) {
    receiptButton.setText(resId);
  }

  void setRefundEnabled(boolean enabled) {
    refundButton.setEnabled(enabled);
  }

  void setRefundButtonText(int resId) {
    refundButton.setText(resId);
  }

  /**
   * GONE rather than INVISIBLE, so a hidden print button takes no space in the button row.
   */
  void setReprintTicketButtonVisible(boolean visible) {
    reprintTicketButton.setVisibility(visible ? VISIBLE : GONE);
  }

  void setPrintGiftReceiptButtonVisible(boolean visible) {
    printGiftReceiptButton.setVisibility(visible ? VISIBLE : GONE);
  }

  /** Temporarily disables the reprint ticket button. */
  public void temporarilyDisableReprintTicketButton() {
    temporarilyDisableButton(reprintTicketButton);
  }

  /** Temporarily disables the print gift receipt button. */
  public void temporarilyDisablePrintGiftReceiptButton() {
    temporarilyDisableButton(printGiftReceiptButton);
  }

  /**
   * Disables the button at once and re-enables it after BUTTON_DISABLED_SECONDS on mainScheduler;
   * a tap at t=0 leaves the button off until t=2 s. disposeOnDetach ties the timer to this view,
   * so detaching before the two seconds are up cancels the timer and the re-enable never runs.
   */
  private void temporarilyDisableButton(final Button button) {
    button.setEnabled(false);
    Rx2Views.disposeOnDetach(this, () ->
        Observable.timer(BUTTON_DISABLED_SECONDS, TimeUnit.SECONDS, mainScheduler)
            .subscribe(ignored -> button.setEnabled(true))
    );
  }

  /**
   * Toggles only the container; each button keeps its own visibility and enabled state underneath.
   */
  void showButtons(boolean showButtons) {
    Views.setVisibleOrGone(buttonContainer, showButtons);
  }

  void clearRelatedBills() {
    relatedBillsContainer.removeAllViews();
  }

  /**
   * Appends one section per call, and nothing here removes earlier sections, so a refill needs
   * clearRelatedBills first.
   */
  void addRelatedBillSection(BillHistory parent, RelatedBillHistory related, boolean hasTicketName) {
    relatedBillsContainer.addView(
        new RelatedBillHistorySection(getContext(), parent, related, hasTicketName));
  }

  /**
   * This is the same container that addRelatedBillSection fills, so hiding it hides every
   * related-bill section without removing any.
   */
  void showRefunds(boolean showRefunds) {
    Views.setVisibleOrGone(relatedBillsContainer, showRefunds);
  }

  void addTenderSection(BillHistory billHistory, TenderHistory tender, Contact contact) {
    tendersContainer.addView(
        new BillHistoryTenderSection(getContext(), billHistory, tender, contact));
  }

  void clearTenders() {
    tendersContainer.removeAllViews();
  }

  void showTicketNote(String ticketNote) {
    this.ticketNote.setText(ticketNote);
    this.ticketNote.setVisibility(VISIBLE);
  }

  void hideTicketNote() {
    this.ticketNote.setVisibility(GONE);
  }

  /** Add a custom itemization row */
  void addItemization(View itemizationView) {
    itemsContainer.addView(itemizationView);
  }

  /** Add a section of cart items */
  BillHistoryItemsSection addItemsSection(List<CartItem> cartItems) {
    BillHistoryItemsSection itemsSection = new BillHistoryItemsSection(getContext(), cartItems);
    // Once any items section is added, the container draws no dividers between any of its
    // children, including addItemization rows added before or after.
    itemsContainer.setShowDividers(SHOW_DIVIDER_NONE);
    itemsContainer.addView(itemsSection);
    return itemsSection;
  }

  void clearItems() {
    itemsContainer.removeAllViews();
  }

  /**
   * Returns the new section for the caller to fill. The container is only ever made visible here,
   * and clearTotal empties it without hiding it.
   */
  BillHistoryTotalSection addTotalSection() {
    BillHistoryTotalSection totalSection = new BillHistoryTotalSection(getContext());
    totalContainer.setVisibility(VISIBLE);
    totalContainer.addView(totalSection);
    return totalSection;
  }

  void clearTotal() {
    totalContainer.removeAllViews();
  }

  /**
   * Same pattern as addTotalSection: the section is returned for filling, and clearTaxBreakdown
   * leaves the container visible.
   */
  BillHistoryTaxBreakdownSection addTaxBreakdownSection() {
    BillHistoryTaxBreakdownSection taxBreakdownSection =
        new BillHistoryTaxBreakdownSection(getContext());
    taxBreakdownContainer.setVisibility(VISIBLE);
    taxBreakdownContainer.addView(taxBreakdownSection);
    return taxBreakdownSection;
  }

  void clearTaxBreakdown() {
    taxBreakdownContainer.removeAllViews();
  }

  void showItemsTitle(String title) {
    itemsTitle.setText(title);
    itemsTitle.setVisibility(VISIBLE);
  }

  void hideItemsTitle() {
    itemsTitle.setVisibility(GONE);
  }

  /**
   * The title row is always shown; the subtitle and contact-name rows collapse when their string
   * is null or empty per Strings.isEmpty. Their text is set even when the row is hidden.
   */
  void showLoyaltySection(
      CharSequence title,
      String subTitle,
      String contactName) {
    loyaltyContainer.setVisibility(VISIBLE);
    loyaltyRowTitle.setText(title);
    Views.setVisibleOrGone(loyaltyRowSubTitle, !Strings.isEmpty(subTitle));
    loyaltyRowSubTitle.setText(subTitle);
    Views.setVisibleOrGone(loyaltyRowValue, !Strings.isEmpty(contactName));
    loyaltyRowValue.setText(contactName);
  }

  void hideLoyalty() {
    loyaltyContainer.setVisibility(GONE);
  }

  /**
   * The constructor looks this component up through Components.component. It injects this view and
   * the section views, and also exposes BillHistoryAnalytics and BrowserLauncher.
   */
  public interface Component {
    void inject(BillHistoryView view);

    void inject(RelatedBillHistorySection section);

    void inject(BillHistoryItemsSection section);

    void inject(BillHistoryTenderSection section);

    void inject(BillHistoryTaxBreakdownSection section);

    BillHistoryAnalytics analytics();

    BrowserLauncher browserLauncher();
  }

  @Scope
  public @interface SharedScope {}

  FailurePopup failurePopup() {
    return failurePopup;
  }

  /**
   * Overload without a free-processing row; passing two nulls makes the four-argument version skip
   * that row.
   */
  void addFeeTransparencySection(
      List<BillHistoryEntryRow> fees,
      DebouncedOnClickListener feeLearnMoreTapLister) {
    addFeeTransparencySection(fees, feeLearnMoreTapLister, null , null);
  }

  /**
   * Shows the fee container and adds a new BillHistoryFeeSection on each call, so a refill needs
   * clearFeeTransparencySection first. The free-processing row and its learn-more link are added
   * only when both the row and its listener are non-null; if either is null, neither appears.
   */
  void addFeeTransparencySection(
      List<BillHistoryEntryRow> fees,
      DebouncedOnClickListener feeLearnMoreTapListener,
      BillHistoryEntryRow freeProcessingRow,
      DebouncedOnClickListener freeProcessingFeeLearnMoreTapListener) {
    BillHistoryFeeSection feeSection = new BillHistoryFeeSection(getContext());
    feeTransparencyRow.setVisibility(VISIBLE);
    feeTransparencyRow.addView(feeSection);
    feeSection.addViews(fees);
    feeSection.setFeeLearnMoreClickListener(feeLearnMoreTapListener);
    if (freeProcessingRow != null && freeProcessingFeeLearnMoreTapListener != null) {
      feeSection.addView(freeProcessingRow);
      feeSection.showFreeProcessingLearnMoreAndSetClickListener(
          freeProcessingFeeLearnMoreTapListener);
    }
  }

  /**
   * Old-UI overload without free processing; the null amounts make the full version hide the
   * free-processing row.
   */
  void addFeeTransparencySectionOldUi(
      CharSequence feeAmount,
      CharSequence feeRate,
      DebouncedOnClickListener feeLearnMoreTapListener) {
    addFeeTransparencySectionOldUi(feeAmount, feeRate, feeLearnMoreTapListener, null, null, null);
  }

  /**
   * Adds a BillHistoryFeeSectionOld to the old fee container and fills its fee row. Here the
   * free-processing row depends only on both amounts being non-null, and its listener is set as
   * given. Otherwise the row is hidden explicitly.
   */
  void addFeeTransparencySectionOldUi(
      CharSequence feeAmount,
      CharSequence feeRate,
      DebouncedOnClickListener feeLearnMoreTapListener,
      CharSequence freeProcessingAmount,
      CharSequence totalAmount,
      DebouncedOnClickListener freeProcessingFeeLearnMoreTapListener) {
    BillHistoryFeeSectionOld oldFeeSection = new BillHistoryFeeSectionOld(getContext());
    feeTransparencyRowOld.addView(oldFeeSection);
    oldFeeSection.showFeeTransparencyRow(feeAmount, feeRate);
    oldFeeSection.setFeeLearnMoreClickListener(feeLearnMoreTapListener);
    if (freeProcessingAmount != null && totalAmount != null) {
      oldFeeSection.showFreeProcessingRow(freeProcessingAmount, totalAmount);
      oldFeeSection.setFreeProcessingLearnMoreClickListener(
          freeProcessingFeeLearnMoreTapListener);
    } else {
      oldFeeSection.hideFreeProcessingRow();
    }
  }

  /**
   * Empties both fee containers, new and old, since either one may have been filled.
   */
  void clearFeeTransparencySection() {
    feeTransparencyRow.removeAllViews();
    feeTransparencyRowOld.removeAllViews();
  }
}

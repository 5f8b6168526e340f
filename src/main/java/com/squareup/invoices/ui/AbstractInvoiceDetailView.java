/*
 * An abstract LinearLayout that renders an invoice's details. onFinishInflate looks up every child
 * view by id once, and the public setters then fill, show or hide the header amounts, detail rows,
 * custom fields, line items and timeline. Subclasses get protected access to several views and
 * must implement showFileAttachmentRows, using createFileAttachmentRow to build each row.
 * changeListState switches the animator between its loading, content and error children. The
 * setters use fields assigned during inflation, so they can only run after onFinishInflate.
 */
package com.squareup.invoices.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.containerconstants.R;
import com.squareup.invoices.ListState;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.ChevronVisibility;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marin.widgets.MarinGlyphMessage;
import com.squareup.marketfont.MarketButton;
import com.squareup.marketfont.MarketTextView;
import com.squareup.protos.client.invoice.CustomField;
import com.squareup.protos.client.invoice.FileAttachmentMetadata;
import com.squareup.ui.account.view.LineRow;
import com.squareup.ui.cart.CartEntryView;
import com.squareup.util.Files;
import com.squareup.util.Views;
import com.squareup.widgets.SquareViewAnimator;

import java.util.ArrayList;
import java.util.List;

import static com.squareup.invoices.ui.InvoiceDetailHeaderBodyViewKt.setBodyAndVisibility;

public abstract class AbstractInvoiceDetailView extends LinearLayout {
  /**
   * Tag put on each view that setCustomFields creates. removeCustomFieldViews matches on it, so it
   * removes only those views and keeps the children the layout declares in the same containers.
   */
  private static final String CUSTOM_FIELD_TAG = "CUSTOM_FIELD_TAG";

  protected ActionBarView actionBar;

  private InvoiceDetailLegacyHeader header;
  private InvoiceDetailHeaderBodyView shippingAddressRow;
  private InvoiceDetailHeaderBodyView titleRow;
  private InvoiceDetailHeaderBodyView idRow;
  private InvoiceDetailHeaderBodyView additionalEmailsContainer;
  private InvoiceDetailHeaderBodyView dueRow;
  protected InvoiceDetailHeaderBodyView billToRow;
  protected InvoiceDetailHeaderBodyView recurringRow;
  private InvoiceDetailHeaderBodyView invoiceDateRow;
  private InvoiceDetailHeaderBodyView serviceDateRow;
  private InvoiceDetailHeaderBodyView invoiceMessage;
  private InvoiceDetailHeaderBodyView invoicePaymentConditions;

  protected ProgressBar loadingInstrumentsProgressBar;

  protected LinearLayout fileAttachmentsContainer;
  private MarketTextView fileAttachmentsHeader;

  private MarinGlyphMessage errorMessage;

  protected SquareViewAnimator animator;

  protected MarketButton viewTimelineButton;
  private TextView displayedState;

  private ViewGroup timeline;

  private LinearLayout lineItemsContainer;
  private View lineItemsDivider;

  private LinearLayout aboveItemsContainer;
  private LinearLayout belowItemsContainer;

  private TextView shareLink;
  private View legacyStatus;

  public AbstractInvoiceDetailView(Context context,
      AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Runs once the inflated children exist. The setters, the animator switch and the subclasses'
   * protected fields all depend on the lookups here, so none of them may be used before this
   * method completes.
   */
  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    actionBar = Views.findById(this, R.id.stable_action_bar);
    header = Views.findById(this, com.squareup.invoices.detail.legacy.R.id.invoice_detail_header);
    displayedState =
        Views.findById(this, com.squareup.invoices.detail.legacy.R.id.invoice_detail_display_state);
    shareLink =
        Views.findById(this, com.squareup.invoices.detail.legacy.R.id.invoice_detail_share_link);
    viewTimelineButton =
        Views.findById(this, com.squareup.invoices.detail.legacy.R.id.invoice_timeline_button);
    shippingAddressRow =
        Views.findById(this, com.squareup.invoices.detail.legacy.R.id.shipping_address);
    billToRow = Views.findById(this, com.squareup.invoices.detail.legacy.R.id.bill_to_row);
    additionalEmailsContainer = Views.findById(this,
        com.squareup.invoices.detail.legacy.R.id.invoice_additional_emails_container);
    titleRow = Views.findById(this, com.squareup.invoices.detail.legacy.R.id.title_row);
    idRow = Views.findById(this, com.squareup.invoices.detail.legacy.R.id.invoice_id_row);
    recurringRow = Views.findById(this, com.squareup.invoices.detail.legacy.R.id.invoice_recurring);
    invoiceDateRow =
        Views.findById(this, com.squareup.invoices.detail.legacy.R.id.invoice_date_row);
    dueRow = Views.findById(this, com.squareup.invoices.detail.legacy.R.id.due_date_row);
    serviceDateRow =
        Views.findById(this, com.squareup.invoices.detail.legacy.R.id.invoice_service_date);
    lineItemsDivider = Views.findById(this,
        com.squareup.invoices.detail.legacy.R.id.invoice_detail_line_items_divider);
    lineItemsContainer = Views.findById(this,
        com.squareup.invoices.detail.legacy.R.id.invoice_detail_line_items_container);
    fileAttachmentsHeader = Views.findById(this,
        com.squareup.invoices.detail.legacy.R.id.file_attachment_header);
    fileAttachmentsContainer = Views.findById(this,
        com.squareup.invoices.detail.legacy.R.id.detail_invoice_file_attachments_container);
    invoiceMessage = Views.findById(this, com.squareup.invoices.detail.legacy.R.id.invoice_message);
    invoicePaymentConditions = Views.findById(this,
        com.squareup.invoices.detail.legacy.R.id.invoice_payment_conditions);
    animator =
        Views.findById(this, com.squareup.invoices.detail.legacy.R.id.invoice_detail_animator);
    legacyStatus =
        Views.findById(this, com.squareup.invoices.detail.legacy.R.id.invoice_detail_legacy_status);
    timeline =
        Views.findById(this, com.squareup.invoices.detail.legacy.R.id.invoice_detail_timeline_content);
    loadingInstrumentsProgressBar = Views.findById(this,
        com.squareup.invoices.detail.legacy.R.id.loading_instruments);
    errorMessage = Views.findById(this,
        com.squareup.invoices.detail.legacy.R.id.invoice_detail_error_message);
    aboveItemsContainer = Views.findById(this,
        com.squareup.invoices.detail.legacy.R.id.above_items_container);
    belowItemsContainer = Views.findById(this,
        com.squareup.invoices.detail.legacy.R.id.below_items_container);
  }

  public void resetHeader() {
    header.reset();
  }

  /**
   * Unlike the secondary and tertiary setters, this one does not make its section visible.
   */
  public void setPrimaryAmount(CharSequence primaryValue, CharSequence primaryTitle) {
    header.setPrimaryValue(primaryValue);
    header.setPrimaryHeaderText(primaryTitle);
  }

  /**
   * Sets the value and the title, then makes the secondary section visible. No method in this
   * class hides it again, apart from whatever header.reset does.
   */
  public void setSecondaryAmount(CharSequence secondaryValue, CharSequence secondaryTitle) {
    header.setSecondaryValue(secondaryValue);
    header.setSecondaryHeaderText(secondaryTitle);
    header.setSecondaryVisible();
  }

  public void setTertiaryAmount(CharSequence tertiaryValue, CharSequence tertiaryTitle) {
    header.setTertiaryValue(tertiaryValue);
    header.setTertiaryHeaderText(tertiaryTitle);
    header.setTertiaryVisible();
  }

  /**
   * Sets the visibility directly instead of using setBodyAndVisibility, so the row is shown
   * whatever the address holds.
   */
  public void setBillToRow(CharSequence address) {
    billToRow.setVisibility(VISIBLE);
    billToRow.setBodyText(address);
  }

  public void setTitleRow(String title) {
    setBodyAndVisibility(titleRow, title);
  }

  public void setIdRow(String invoiceId) {
    setBodyAndVisibility(idRow, invoiceId);
  }

  public void setAdditionalRecipients(List<String> additionalRecipients) {
    setBodyAndVisibility(additionalEmailsContainer, additionalRecipients);
  }

  public void setInvoiceMessage(String text) {
    setBodyAndVisibility(invoiceMessage, text);
  }

  public void setInvoicePaymentConditions(String paymentConditions) {
    setBodyAndVisibility(invoicePaymentConditions, paymentConditions);
  }

  public void hideInvoicePaymentConditions() {
    invoicePaymentConditions.setVisibility(GONE);
  }

  /**
   * Rebuilds the custom fields from scratch. Views tagged by an earlier call are removed first, so
   * repeated calls never pile up duplicates, and a null or empty list simply leaves no custom
   * fields. Each field becomes a new header/body view appended at the end of the container chosen
   * by its placement. Any other placement throws IllegalStateException, and the fields before it
   * stay added.
   */
  public void setCustomFields(List<CustomField> customFields) {
    removeCustomFields();

    if (customFields == null || customFields.size() == 0) {
      return;
    }

    for (CustomField field : customFields) {
      InvoiceDetailHeaderBodyView view = new InvoiceDetailHeaderBodyView(getContext(), null);
      view.setHeaderText(field.label);
      view.setBodyText(field.value);
      view.setTag(CUSTOM_FIELD_TAG);

      if (field.placement == CustomField.Placement.ABOVE_LINE_ITEMS) {
        aboveItemsContainer.addView(view);
      } else if (field.placement == CustomField.Placement.BELOW_LINE_ITEMS) {
        belowItemsContainer.addView(view);
      } else {
        throw new IllegalStateException("Unknown field.placement.");
      }
    }
  }

  public void removeCustomFields() {
    removeCustomFieldViews(aboveItemsContainer);
    removeCustomFieldViews(belowItemsContainer);
  }

  private void removeCustomFieldViews(LinearLayout container) {
    // Walks from the last child to the first, so removing a child never shifts an index still to
    // be visited. For example, with children [plain, tagged, tagged], i=2 removes, i=1 removes,
    // and i=0 keeps the plain view.
    for (int i = container.getChildCount() - 1; i >= 0; i--) {
      View child = container.getChildAt(i);
      Object tag = child.getTag();
      if (tag != null && tag.equals(CUSTOM_FIELD_TAG)) {
        container.removeView(child);
      }
    }
  }

  public void setInvoiceDisplayStateText(int backgroundResId, String invoiceDisplayState) {
    displayedState.setText(invoiceDisplayState);
    displayedState.setTextColor(backgroundResId);
  }

  /**
   * A recurring invoice shows the row with a two-entry body list built from both lines. Otherwise
   * the row is hidden, and the lines are ignored.
   */
  public void setSingleInvoiceInRecurringSeries(boolean isRecurring, String firstBodyLine,
      String secondBodyLine) {
    if (isRecurring) {
      recurringRow.setVisibility(VISIBLE);
      List<String> text = new ArrayList<>();
      text.add(firstBodyLine);
      text.add(secondBodyLine);
      setBodyAndVisibility(recurringRow, text);
    } else {
      recurringRow.setVisibility(GONE);
    }
  }

  public void hideShippingAddress() {
    shippingAddressRow.setVisibility(GONE);
  }

  /**
   * The Kotlin helper receives the single-line address first and the multi-line address second.
   */
  public void showShippingAddress(String multiLineAddress, String singleLineAddress) {
    setBodyAndVisibility(shippingAddressRow, singleLineAddress, multiLineAddress);
  }

  public void showFileAttachmentHeader() {
    fileAttachmentsHeader.setVisibility(VISIBLE);
  }

  public abstract void showFileAttachmentRows(List<FileAttachmentMetadata> files);

  /**
   * The title joins the name and the extension with a dot: name "report" and extension "pdf" give
   * "report.pdf". The byte size is converted to int before it is formatted as readable text. The
   * chevron appears only when showViewButton is true.
   */
  public LineRow createFileAttachmentRow(FileAttachmentMetadata file, boolean showViewButton) {
    return new LineRow.Builder(getContext())
        .setTitle(file.name + "." + file.extension)
        .setValue(Files.readableFileSizeFromBytes(file.size_bytes.intValue()))
        .setBackground(com.squareup.marin.R.drawable.marin_selector_ultra_light_gray_when_pressed)
        .setChevronVisibility(showViewButton ? ChevronVisibility.VISIBLE : ChevronVisibility.GONE)
        .build();
  }

  public void setLineItemVisibility(boolean visible) {
    Views.setVisibleOrGone(lineItemsDivider, visible);
    Views.setVisibleOrGone(lineItemsContainer, visible);
  }

  public void clearLineItems() {
    // The loop stops at index 1, so the container's first child always survives. With 4 children
    // it removes indexes 3, 2 and 1. Going from the end keeps the remaining indexes stable.
    for (int i = lineItemsContainer.getChildCount() - 1; i > 0; i--) {
      lineItemsContainer.removeViewAt(i);
    }
  }

  public void addLineItemRow(CartEntryView view) {
    // Null rows are skipped, so addLineItemRows can pass a list that contains nulls.
    if (view == null) {
      return;
    }
    lineItemsContainer.addView(view);
  }

  public void addLineItemRows(List<CartEntryView> cartEntryViews) {
    for (CartEntryView lineItemRow : cartEntryViews) {
      addLineItemRow(lineItemRow);
    }
  }

  /**
   * Swaps the legacy status view for the timeline, shows the header divider and recolors the
   * primary value. The timeline container is returned so the caller can fill it.
   */
  public ViewGroup showTimeline(int primaryValueColor) {
    legacyStatus.setVisibility(GONE);
    timeline.setVisibility(VISIBLE);
    header.setDividerVisible();
    header.setPrimaryValueColor(primaryValueColor);
    return timeline;
  }

  public void setActionBarConfig(MarinActionBar.Config config) {
    // The config goes through the action bar's presenter, not the view itself.
    actionBar.getPresenter().setConfig(config);
  }

  /**
   * Changes only the header text; the body and the visibility are set by setInvoiceDateRowValue or
   * hideSentRow.
   */
  public void setInvoiceDateRowTitle(String title) {
    invoiceDateRow.setHeaderText(title);
  }

  public void setInvoiceDateRowValue(String dateString) {
    setBodyAndVisibility(invoiceDateRow, dateString);
  }

  public void hideSentRow() {
    invoiceDateRow.setVisibility(GONE);
  }

  public void setDueRowVisibility(boolean visible) {
    Views.setVisibleOrGone(dueRow, visible);
  }

  public void setDueRowValue(String dateString) {
    setBodyAndVisibility(dueRow, dateString);
  }

  public void setDueRowTitle(String title) {
    dueRow.setHeaderText(title);
  }

  public void setServiceDate(String serviceDate) {
    setBodyAndVisibility(serviceDateRow, serviceDate);
  }

  public void hideServiceDateRow() {
    serviceDateRow.setVisibility(GONE);
  }

  public void setShareLinkTextVisibility(boolean enabled) {
    Views.setVisibleOrGone(shareLink, enabled);
  }

  public void setError(String title, String message) {
    errorMessage.setTitle(title);
    errorMessage.setMessage(message);
  }

  public void changeListState(ListState listState) {
    // Each of the three handled states maps to a child id inside the animator. A state outside
    // these leaves child at -1 when it is passed to setDisplayedChildById.
    int child = -1;
    switch (listState) {
      case SHOW_LOADING:
        child = com.squareup.invoices.detail.legacy.R.id.progress_loading_invoice;
        break;
      case SHOW_INVOICES:
        child = com.squareup.invoices.detail.legacy.R.id.invoice_detail_content;
        break;
      case SHOW_ERROR:
        child = com.squareup.invoices.detail.legacy.R.id.invoice_detail_error_message;
        break;
    }
    animator.setDisplayedChildById(child);
  }
}

/*
 * Shows the sections of an invoice's detail screen and sends the user's clicks back to
 * InvoiceDetailPresenter. The sections are recurrence frequency, payment schedule, recorded
 * payments, attached contracts, file attachments and bottom action buttons. The constructor
 * injects the presenter. onFinishInflate binds the child containers, and attaching and detaching
 * hand this view to the presenter and take it back. Each show/add method first clears its
 * container and then adds one row per item, so a repeated call replaces the rows instead of
 * appending. Some fields used here come from AbstractInvoiceDetailView: fileAttachmentsContainer,
 * loadingInstrumentsProgressBar and recurringRow.
 */
package com.squareup.invoices.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.util.Consumer;

import com.squareup.contracts.preview.ContractRow;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.features.invoices.widgets.InvoiceSectionViewEvent;
import com.squareup.features.invoices.widgets.SectionElement;
import com.squareup.invoices.PartialTransactionData;
import com.squareup.invoices.PaymentRequestData;
import com.squareup.invoices.detail.legacy.R;
import com.squareup.marketfont.MarketButton;
import com.squareup.marketfont.MarketTextView;
import com.squareup.protos.client.invoice.FileAttachmentMetadata;
import com.squareup.protos.contracts.v2.common.model.ContractMetadata;
import com.squareup.ui.ConfirmButton;
import com.squareup.ui.account.view.LineRow;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.Views;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

public class InvoiceDetailView extends AbstractInvoiceDetailView {
  @Inject InvoiceDetailPresenter presenter;

  @Inject Res res;

  private ViewGroup contractsContainer;
  private ViewGroup contractsList;
  private ViewGroup paymentScheduleContainer;
  private View paymentScheduleDivider;
  private ViewGroup paymentScheduleList;
  private ViewGroup paymentsContainer;
  private View paymentsDivider;
  private ViewGroup paymentsList;

  private LinearLayout bottomButtonsContainer;
  private View addPaymentButton;
  private MarketTextView pendingPaymentMessage;
  private InvoiceDetailHeaderBodyView frequencyRow;

  public InvoiceDetailView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Injection runs in the constructor, so presenter is set before onAttachedToWindow uses it.
    // The context must carry an InvoiceDetailScreen.Component.
    Components.component(context, InvoiceDetailScreen.Component.class).inject(this);
  }

  /**
   * Child views exist only once inflation is done, so they are looked up here. The show/set
   * methods below dereference these fields and assume this has already run.
   */
  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    frequencyRow = Views.findById(this, R.id.invoice_frequency_row);
    paymentScheduleContainer = Views.findById(this, R.id.invoice_payment_schedule_container);
    paymentScheduleDivider = Views.findById(this, R.id.invoice_payment_schedule_divider);
    paymentScheduleList = Views.findById(this, R.id.payment_schedule_list);
    paymentsContainer = Views.findById(this, R.id.invoice_payments_container);
    paymentsDivider = Views.findById(this, R.id.invoice_payments_divider);
    paymentsList = Views.findById(this, R.id.payment_list);
    bottomButtonsContainer = Views.findById(this, R.id.bottom_buttons_container);
    addPaymentButton = Views.findById(this, R.id.add_payment_button);
    pendingPaymentMessage = Views.findById(this, R.id.pending_payment_message);
    contractsContainer = Views.findById(this, R.id.contracts_container);
    contractsList = Views.findById(this, R.id.contracts_list);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The presenter gets this view only while it is attached to a window.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The view is dropped before super so the presenter lets go of it while the view is still in
    // its attached state.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /**
   * Old rows are removed first, so calling this again shows exactly the given list. Each row's
   * listener captures its own file, so a click reports the attachment that row shows.
   */
  @Override public void showFileAttachmentRows(List<FileAttachmentMetadata> uploadedAttachments) {
    fileAttachmentsContainer.setVisibility(VISIBLE);
    fileAttachmentsContainer.removeAllViews();
    for (final FileAttachmentMetadata file : uploadedAttachments) {
      LineRow row = createFileAttachmentRow(file, true);
      row.setOnClickListener(new DebouncedOnClickListener() {
        @Override
        public void doClick(View view) {
          presenter.onAttachmentClicked(file);
        }
      });
      fileAttachmentsContainer.addView(row);
    }
  }

  /**
   * GONE rather than INVISIBLE, so the hidden progress bar takes no layout space.
   */
  void setLoadingContactProgressVisible(boolean shown) {
    loadingInstrumentsProgressBar.setVisibility(shown ? VISIBLE : GONE);
  }

  public void hideRecurringRow() {
    recurringRow.setVisibility(View.GONE);
  }

  public void setFrequencyRow(CharSequence title, CharSequence description) {
    frequencyRow.setVisibility(View.VISIBLE);

    InvoiceDetailHeaderBodyViewKt.setBodyAndVisibility(frequencyRow, title, description);
  }

  /**
   * Rebuilds the bottom button stack in list order. An empty list leaves the container empty.
   */
  public void addButtons(List<SectionElement> buttons) {
    bottomButtonsContainer.removeAllViews();

    for (SectionElement buttonData : buttons) {
      addBottomButton(createButtonView(buttonData));
    }
  }

  /**
   * Each button gets fresh params: full width, content height and a marin_gap_medium bottom
   * margin, which spaces the stacked buttons apart.
   */
  private void addBottomButton(View bottomButton) {
    LinearLayout.LayoutParams params =
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
    params.bottomMargin =
        getResources().getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gap_medium);

    bottomButton.setLayoutParams(params);
    bottomButtonsContainer.addView(bottomButton);
  }

  /**
   * Only ButtonData and ConfirmButtonData are turned into views. Any other SectionElement subtype
   * gives null.
   */
  private View createButtonView(final SectionElement buttonData) {
    if (buttonData instanceof SectionElement.ButtonData) {
      var data = (SectionElement.ButtonData) buttonData;

      MarketButton button = new MarketButton(this.getContext());
      button.setText(data.getTitle());
      button.setOnClickListener(new DebouncedOnClickListener() {
        @Override
        public void doClick(View view) {
          // Both button kinds wrap the element's event in InvoiceSectionViewEvent.Simple and pass
          // it to presenter.onEvent.
          presenter.onEvent(new InvoiceSectionViewEvent.Simple(data.getEvent()));
        }
      });

      return button;
    } else if (buttonData instanceof SectionElement.ConfirmButtonData) {
      var data = (SectionElement.ConfirmButtonData) buttonData;
      // The confirm button takes its layout from a resource and has two labels, initial and
      // confirm. Only its confirm callback sends the event; no plain click listener is set.
      ConfirmButton confirmButton = Views.inflate(
          com.squareup.invoices.applet.impl.R.layout.invoice_confirm_button_container,
          bottomButtonsContainer);
      confirmButton.setInitialText(data.getInitialText());
      confirmButton.setConfirmText(data.getConfirmText());
      confirmButton.setOnConfirmListener(
          () -> presenter.onEvent(new InvoiceSectionViewEvent.Simple(data.getEvent())));

      return confirmButton;
    }

    return null;
  }

  /**
   * The divider and the container are always hidden or shown together.
   */
  public void hidePaymentRequests() {
    paymentScheduleDivider.setVisibility(GONE);
    paymentScheduleContainer.setVisibility(GONE);
  }

  public void showPaymentRequests(List<PaymentRequestData> paymentRequestDataList) {
    paymentScheduleDivider.setVisibility(VISIBLE);
    paymentScheduleContainer.setVisibility(VISIBLE);

    paymentScheduleList.setVisibility(VISIBLE);
    // The list is made visible and cleared, so rows from an earlier call don't remain.
    paymentScheduleList.removeAllViews();

    for (PaymentRequestData paymentRequestData : paymentRequestDataList) {
      paymentScheduleList.addView(createPaymentScheduleRow(paymentRequestData));
    }
  }

  /**
   * Only the divider and the outer container are switched here. Whether the inner payments list is
   * visible is handled separately by hide/showPartialTransactions.
   */
  public void setPaymentsContainerVisibility(boolean shouldShow) {
    Views.setVisibleOrGone(paymentsDivider, shouldShow);
    Views.setVisibleOrGone(paymentsContainer, shouldShow);
  }

  public void hidePartialTransactions() {
    paymentsList.setVisibility(GONE);
  }

  public void showPartialTransactions(
      final List<PartialTransactionData> partialTransactionDataList) {
    paymentsList.setVisibility(VISIBLE);
    paymentsList.removeAllViews();

    for (PartialTransactionData partialTransactionData : partialTransactionDataList) {
      // A note counts only if it is not blank. For example, a note of "   " sets no subtitle and
      // hides the subtitle line.
      final boolean isNoteVisible = !Strings.isBlank(partialTransactionData.getNote());
      final SmartLineRow row = SmartLineRow.inflateForListView(paymentsList);
      row.setTitleText(partialTransactionData.getFormattedValue());
      row.setValueText(partialTransactionData.getStatusText());

      if (isNoteVisible) {
        row.setSubtitleText(partialTransactionData.getNote());
      }

      var icon = partialTransactionData.getIcon();
      // The icon is either a glyph or a drawable resource id. Any other icon value sets neither,
      // and the row keeps its default image.
      if (icon instanceof PartialTransactionData.Icon.GlyphWrapper) {
        row.setGlyph(((PartialTransactionData.Icon.GlyphWrapper) icon).getGlyph());
      } else if (icon instanceof PartialTransactionData.Icon.DrawableResourceWrapper) {
        row.setVectorImage(((PartialTransactionData.Icon.DrawableResourceWrapper) icon).getId());
      }

      // The badge, value and icon block are always made visible. Only the subtitle depends on the
      // note.
      row.setBadgeImage(partialTransactionData.getBadgeRes());
      row.setValueColor(
          com.squareup.marin.R.color.marin_text_selector_dark_gray_disabled_medium_gray);
      row.setSubtitleVisible(isNoteVisible);
      row.setValueVisible(true);
      row.setBadgedIconBlockVisible(true);
      row.setBadgeVisible(true);

      paymentsList.addView(row);
    }
  }

  public void setVisibilityAddPaymentButton(boolean shouldShow) {
    Views.setVisibleOrGone(addPaymentButton, shouldShow);

    // setOnClickListener replaces any earlier listener, so calling this repeatedly doesn't stack
    // handlers. The listener is also set while the button is hidden.
    addPaymentButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override
      public void doClick(View view) {
        presenter.onAddPaymentClicked();
      }
    });
  }

  public void showPendingPaymentMessage(String pendingMessage) {
    Views.setTextAndVisibility(pendingPaymentMessage, pendingMessage);
  }

  public void setAttachedContracts(
      List<ContractMetadata> contracts,
      Consumer<ContractMetadata> onContractClicked
  ) {
    // An empty list hides the whole contracts section, but the list is still cleared, so no stale
    // rows remain.
    Views.setVisibleOrGone(contractsContainer, !contracts.isEmpty());
    contractsList.removeAllViews();
    // One wrapper with the Noho theme is shared by every row, so each ContractRow resolves its
    // styled attributes from that theme instead of the host theme.
    final ContextThemeWrapper displayWrapper =
        new ContextThemeWrapper(getContext(), com.squareup.noho.R.style.Theme_Noho);
    for (ContractMetadata contractMetadata : contracts) {
      ContractRow contractRow = new ContractRow(displayWrapper);
      contractRow.setContract(contractMetadata);
      // The click hands this row's contract to the caller's consumer. The lambda returns
      // Unit.INSTANCE because the helper takes a Kotlin function returning Unit.
      Views.onClickDebounced(contractRow, view -> {
        onContractClicked.accept(contractMetadata);
        return Unit.INSTANCE;
      });
      contractsList.addView(contractRow);
    }
  }

  private SmartLineRow createPaymentScheduleRow(PaymentRequestData paymentRequestData) {
    // The row is inflated with paymentScheduleContainer as its parent argument.
    // showPaymentRequests then adds it to paymentScheduleList.
    SmartLineRow row = SmartLineRow.inflateForListView(paymentScheduleContainer);
    // The title shows the request type, the subtitle the due date, and the value the amount. The
    // value subtitle shows the status in the status colour, and all four parts are made visible.
    row.setTitleText(paymentRequestData.getRequestType());
    row.setSubtitleText(paymentRequestData.getFormattedDueDate());
    row.setValueText(paymentRequestData.getFormattedAmount());
    row.setValueColor(
        com.squareup.marin.R.color.marin_text_selector_dark_gray_disabled_medium_gray);
    row.setValueSubtitleText(paymentRequestData.getStatusText());
    row.setValueSubtitleColor(paymentRequestData.getStatusColor());
    row.setTitleEnabled(true);
    row.setSubtitleVisible(true);
    row.setValueVisible(true);
    row.setValueSubtitleVisible(true);
    return row;
  }
}

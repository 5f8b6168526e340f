package com.squareup.invoices.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.dagger.Components;
import com.squareup.protos.client.invoice.FileAttachmentMetadata;

import java.util.List;

import javax.inject.Inject;

/**
 * Shows one invoice's details read only, as a card over the screen that opened it. Its attachments
 * are listed but can't be opened here.
 */
public class InvoiceDetailReadOnlyView extends AbstractInvoiceDetailView {
  @Inject InvoiceDetailReadOnlyPresenter presenter;

  public InvoiceDetailReadOnlyView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, InvoiceDetailReadOnlyScreen.Component.class).inject(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public void showFileAttachmentRows(List<FileAttachmentMetadata> files) {
    fileAttachmentsContainer.setVisibility(VISIBLE);
    fileAttachmentsContainer.removeAllViews();
    for (FileAttachmentMetadata file : files) {
      fileAttachmentsContainer.addView(createFileAttachmentRow(file, false));
    }
  }
}

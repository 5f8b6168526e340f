/*
 * Shows a customer's attachments as SmartLineRow rows, each with the file name, a creation time
 * formatted by the runner, and an overflow glyph at the end. Row taps depend on file type: images
 * open the preview, PDFs set the runner's attachment and download it, and any other type gets no
 * icon and no row click. Tapping the end glyph always sets the runner's attachment and opens the
 * overflow sheet. setAttachments replaces the list wholesale, and the caller must notify the
 * adapter afterward.
 */
package com.squareup.ui.crm.cards;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.crm.R;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marin.widgets.ChevronVisibility;
import com.squareup.protos.client.rolodex.Attachment;
import com.squareup.ui.account.view.SmartLineRow;

import java.util.ArrayList;
import java.util.List;

/** Adapter that populates a list of a customer's files into a RecyclerView. */
public class ProfileAttachmentsRecyclerViewAdapter extends RecyclerView.Adapter<ProfileAttachmentsRecyclerViewAdapter.ProfileAttachmentViewHolder> {
  /**
   * Starts empty, so getItemCount is zero before any list arrives. setAttachments swaps this
   * reference without copying the list.
   */
  List<Attachment> attachments = new ArrayList<>();
  private final ProfileAttachmentsScreen.Runner runner;

  public ProfileAttachmentsRecyclerViewAdapter(
      ProfileAttachmentsScreen.Runner runner) {
    this.runner = runner;
  }

  @NonNull @Override public ProfileAttachmentViewHolder onCreateViewHolder(
      @NonNull ViewGroup parent, int viewType) {
    SmartLineRow smartLineRow = SmartLineRow.inflateForListView(parent);
    return new ProfileAttachmentViewHolder(smartLineRow);
  }

  @Override
  public void onBindViewHolder(@NonNull ProfileAttachmentViewHolder holder, int position) {
    Attachment attachment = attachments.get(position);

    Resources res = holder.smartLineRow.getResources();
    holder.smartLineRow.setTitleText(attachment.file_name);
    holder.smartLineRow.setSubtitleText(runner.getFormattedDateTime(attachment.created_at));
    holder.smartLineRow.setSubtitleVisible(true);
    holder.smartLineRow.getEndGlyph()
        .setImageDrawable(
            ResourcesCompat.getDrawable(res, R.drawable.crm_action_overflow,
                null));

    // Rows are recycled, so every branch sets both the start icon and the row click listener. The
    // else branch clears both, so a recycled image or PDF row does not keep its old icon or
    // handler.
    if (attachment.file_type == Attachment.FileType.IMAGE) {
      holder.smartLineRow.getStartGlyphView().setImageDrawable(
              ResourcesCompat.getDrawable(res, R.drawable.crm_file_image, null));
      holder.smartLineRow.setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View v) {
          // The attachment is looked up by the holder's position at tap time rather than the
          // position it was bound at, so the tap follows the row if items have shifted since
          // binding.
          runner.showPreviewScreen(attachments.get(holder.getAdapterPosition()));
        }
      });
    } else if (attachment.file_type == Attachment.FileType.PDF) {
      holder.smartLineRow.getStartGlyphView().setImageDrawable(
              ResourcesCompat.getDrawable(res, R.drawable.crm_file_document, null));
      holder.smartLineRow.setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View v) {
          // downloadFile takes only a context, so the runner's current attachment must be set
          // before it is called.
          runner.setAttachment(attachments.get(holder.getAdapterPosition()));
          runner.downloadFile(holder.smartLineRow.getContext());
        }
      });
    } else {
      holder.smartLineRow.getStartGlyphView().setImageDrawable(null);
      holder.smartLineRow.setOnClickListener(null);
    }

    holder.smartLineRow.setBadgedIconBlockVisibility(View.VISIBLE);
    holder.smartLineRow.setChevronVisibility(ChevronVisibility.VISIBLE);
    // A fresh listener is set on every bind, replacing any listener left from a previous binding
    // of this recycled row.
    holder.smartLineRow.getEndGlyph().setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        // Sets the runner's attachment to the one that was selected so the overflow sheet that
        // pops up acts on it
        runner.setAttachment(attachments.get(holder.getAdapterPosition()));
        runner.showOverflowBottomSheet();
      }
    });
  }

  @Override public int getItemCount() {
    return attachments.size();
  }

  /**
   * Does not notify the adapter itself; ProfileAttachmentsCoordinator calls notifyDataSetChanged
   * right after this.
   */
  public void setAttachments(List<Attachment> attachments) {
    this.attachments = attachments;
  }

  /**
   * Declared as a non-static inner class, so each holder keeps a reference to its enclosing
   * adapter.
   */
  public class ProfileAttachmentViewHolder extends RecyclerView.ViewHolder {
    public SmartLineRow smartLineRow;

    public ProfileAttachmentViewHolder(@NonNull SmartLineRow itemView) {
      super(itemView);
      smartLineRow = itemView;
    }
  }
}

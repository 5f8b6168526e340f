/*
 * Builds attachment display strings by filling localized phrase templates from res. The default
 * title is numbered one past the list size. The upload stamp converts the proto time with the
 * injected locale, then formats it with the short-form date and time formatters.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.AttachmentHelper
import com.squareup.features.invoices.shared.edit.workflow.impl.R
import com.squareup.protos.client.invoice.FileAttachmentMetadata
import com.squareup.text.ShortForm
import com.squareup.text.TimeFormat
import com.squareup.util.ProtoTimes
import com.squareup.util.Res
import java.text.DateFormat
import java.util.Locale
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealAttachmentHelper @Inject constructor(
  private val res: Res,
  @ShortForm private val dateFormatter: DateFormat,
  @TimeFormat private val timeFormatter: DateFormat,
  private val locale: Locale,
) : AttachmentHelper {
  /**
   * A null list counts as size zero, so null or empty gives 1 and three attachments give 4.
   */
  override fun nextFileAttachmentDefaultTitle(
    attachmentList: List<FileAttachmentMetadata>?,
    defaultPhraseId: Int
  ): String = res.phrase(defaultPhraseId)
    // Create a new default title based on the length
    .put("number", (attachmentList?.size ?: 0) + 1)
    .format()
    .toString()

  /**
   * A null uploaded_at yields an empty string; otherwise both phrase keys come from one converted
   * Date.
   */
  override fun uploadedAtAsStringOrEmpty(
    fileAttachmentMetadata: FileAttachmentMetadata
  ) = fileAttachmentMetadata.uploaded_at?.let { uploadDate ->
    ProtoTimes.asDate(uploadDate, locale).let { date ->
      res.phrase(R.string.uploaded_at_time_stamp)
        .put("date", dateFormatter.format(date))
        .put("time", timeFormatter.format(date))
        .format()
        .toString()
    }
  }.orEmpty()
}

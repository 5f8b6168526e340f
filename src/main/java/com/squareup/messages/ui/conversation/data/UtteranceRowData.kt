/*
 * Models each kind of row in a conversation list as one sealed hierarchy, where every row carries
 * an id, a timestamp, a most-recent flag and an optional medium. Rows are grouped by who spoke
 * (merchant, automated service, customer), plus appointment rows and extra rows that drive paging.
 * List diffing uses two checks in turn: isSameIdentity matches rows by id alone, then
 * isContentEqual decides whether a matched row looks different. Every isContentEqual override
 * first calls the base check on the four shared fields, then checks the type and compares its own
 * displayed fields. Click callbacks are never part of that comparison, although data-class equals
 * still includes them.
 */
package com.squareup.messages.ui.conversation.data

import com.squareup.messages.model.AttachmentSummary
import com.squareup.protos.messenger.v2.Medium
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.util.Objects

/** Various particular types of rows that may appear in the list. */
public sealed class UtteranceRowData {

  /**
   * The only value isSameIdentity reads, so it must stay stable for the same utterance across list
   * updates.
   */
  public abstract val id: Long
  public abstract val timestamp: UtteranceTimestamp
  public abstract val isMostRecentUtterance: Boolean
  /**
   * Nullable; in the base content check, two null media count as equal.
   */
  public abstract val medium: Medium?

  public sealed class MerchantUtteranceRow : UtteranceRowData() {
    // Status and its action are shared by every merchant row, and each merchant override compares
    // both.
    public abstract val status: MerchantUtteranceStatus
    public abstract val statusAction: MerchantUtteranceStatusAction
    // Left out of every content check, so a new lambda alone never makes a row look changed.
    public abstract val onStatusActionClicked: () -> Unit

    public data class TextMerchantUtteranceRow(
      override val id: Long,
      override val timestamp: UtteranceTimestamp,
      override val isMostRecentUtterance: Boolean,
      override val medium: Medium?,
      override val status: MerchantUtteranceStatus,
      override val statusAction: MerchantUtteranceStatusAction,
      override val onStatusActionClicked: () -> Unit,
      override val text: String,
      override val onLinkClicked: (String) -> Unit
    ) : MerchantUtteranceRow(), TextualUtteranceRow {
      /**
       * The `other is` test must come before the field reads: it smart-casts other so that status,
       * statusAction and text can be reached, and it returns false for any other row type that
       * shares the same id.
       */
      override fun isContentEqual(other: UtteranceRowData): Boolean {
        return super.isContentEqual(other) && other is TextMerchantUtteranceRow && this.status == other.status && this.statusAction == other.statusAction && this.text == other.text
      }
    }

    // Photo rows also carry text and a link callback, so they match TextualUtteranceRow as well.
    public data class PhotosMerchantUtteranceRow(
      override val id: Long,
      override val timestamp: UtteranceTimestamp,
      override val isMostRecentUtterance: Boolean,
      override val medium: Medium?,
      override val status: MerchantUtteranceStatus,
      override val statusAction: MerchantUtteranceStatusAction,
      override val onStatusActionClicked: () -> Unit,
      override val text: String,
      override val onLinkClicked: (String) -> Unit,
      val photos: List<AttachmentSummary.PhotoAttachment>,
      val onPhotoClicked: (AttachmentSummary.PhotoAttachment) -> Unit
    ) : MerchantUtteranceRow(), TextualUtteranceRow {
      override fun isContentEqual(other: UtteranceRowData): Boolean {
        // Photos are compared with List equality, so a different order or a different element
        // makes the row differ.
        return super.isContentEqual(other) && other is PhotosMerchantUtteranceRow && this.status == other.status && this.statusAction == other.statusAction && this.text == other.text && this.photos == other.photos
      }
    }

    // The optional card parts default to null and the flags default to not errored, no progress
    // and action enabled, so callers name only what they change.
    public data class ContextualCardMerchantRow(
      override val id: Long,
      override val timestamp: UtteranceTimestamp,
      override val isMostRecentUtterance: Boolean,
      override val medium: Medium?,
      override val status: MerchantUtteranceStatus,
      override val icon: DrawableModel,
      override val title: TextModel<CharSequence>,
      override val subtitle: TextModel<CharSequence>,
      override val description: TextModel<CharSequence>? = null,
      override val message: TextModel<CharSequence>? = null,
      override val isErrored: Boolean = false,
      override val isProgressVisible: Boolean = false,
      override val actionText: TextModel<CharSequence>,
      override val isActionEnabled: Boolean = true,
      override val onActionClicked: () -> Unit,
      override val statusAction: MerchantUtteranceStatusAction,
      override val onStatusActionClicked: () -> Unit
    ) : MerchantUtteranceRow(), ContextualCardRow<ContextualCardMerchantRow> {
      /**
       * copy keeps the id and every callback, so the row keeps its identity. Because
       * isProgressVisible is part of isContentEqual, toggling it from false to true makes the row
       * compare as changed.
       */
      override fun withProgressVisible(isProgressVisible: Boolean): ContextualCardMerchantRow {
        return copy(isProgressVisible = isProgressVisible)
      }

      override fun isContentEqual(other: UtteranceRowData): Boolean {
        // Compares every displayed card field, but neither onActionClicked nor
        // onStatusActionClicked.
        return super.isContentEqual(other) && other is ContextualCardMerchantRow && this.status == other.status && this.icon == other.icon && this.title == other.title && this.subtitle == other.subtitle && this.description == other.description && this.message == other.message && this.isErrored == other.isErrored && this.isProgressVisible == other.isProgressVisible && this.actionText == other.actionText && this.isActionEnabled == other.isActionEnabled && this.statusAction == other.statusAction
      }
    }
  }

  /**
   * Extends UtteranceRowData directly rather than AutomatedUtteranceRow, so an `is
   * AutomatedUtteranceRow` test does not match it.
   */
  public data class BotAutomatedUtteranceRow(
    override val id: Long,
    override val timestamp: UtteranceTimestamp,
    override val isMostRecentUtterance: Boolean,
    override val medium: Medium?,
    override val text: String,
    override val onLinkClicked: (String) -> Unit
  ) : UtteranceRowData(), TextualUtteranceRow {
    override fun isContentEqual(other: UtteranceRowData): Boolean {
      return super.isContentEqual(other) && other is BotAutomatedUtteranceRow && this.text == other.text
    }
  }

  public data class AppointmentReservationUtteranceRow(
    override val id: Long,
    override val timestamp: UtteranceTimestamp,
    override val isMostRecentUtterance: Boolean,
    override val medium: Medium?,
    val title: TextModel<CharSequence>,
    val subtitle: TextModel<CharSequence>,
    val onViewClicked: () -> Unit
  ) : UtteranceRowData() {
    /**
     * onViewClicked is not compared, so only the title and subtitle decide whether the row redraws
     * beyond the shared fields.
     */
    override fun isContentEqual(other: UtteranceRowData): Boolean {
      return super.isContentEqual(other) && other is AppointmentReservationUtteranceRow && this.title == other.title && this.subtitle == other.subtitle
    }
  }

  /**
   * Groups automated rows that have no merchant status and no customer avatar.
   */
  public sealed class AutomatedUtteranceRow : UtteranceRowData() {
    public data class ServiceAutomatedUtteranceRow(
      override val id: Long,
      override val timestamp: UtteranceTimestamp,
      override val isMostRecentUtterance: Boolean,
      override val medium: Medium?,
      override val text: String,
      override val onLinkClicked: (String) -> Unit
    ) : AutomatedUtteranceRow(), TextualUtteranceRow {
      override fun isContentEqual(other: UtteranceRowData): Boolean {
        return super.isContentEqual(other) && other is ServiceAutomatedUtteranceRow && this.text == other.text
      }
    }

    /**
     * Unlike the merchant card, isProgressVisible has no default here, so every caller must pass
     * it.
     */
    public data class ContextualCardAutomatedRow(
      override val id: Long,
      override val timestamp: UtteranceTimestamp,
      override val isMostRecentUtterance: Boolean,
      override val medium: Medium?,
      override val icon: DrawableModel,
      override val title: TextModel<CharSequence>,
      override val subtitle: TextModel<CharSequence>,
      override val description: TextModel<CharSequence>? = null,
      override val message: TextModel<CharSequence>? = null,
      override val isErrored: Boolean = false,
      override val isProgressVisible: Boolean,
      override val actionText: TextModel<CharSequence>,
      override val isActionEnabled: Boolean = true,
      override val onActionClicked: () -> Unit
    ) : AutomatedUtteranceRow(), ContextualCardRow<ContextualCardAutomatedRow> {
      override fun withProgressVisible(isProgressVisible: Boolean): ContextualCardAutomatedRow {
        return copy(isProgressVisible = isProgressVisible)
      }

      override fun isContentEqual(other: UtteranceRowData): Boolean {
        // Unlike the merchant card, this row has no status or statusAction to compare.
        return super.isContentEqual(other) && other is ContextualCardAutomatedRow && this.icon == other.icon && this.title == other.title && this.subtitle == other.subtitle && this.description == other.description && this.message == other.message && this.isErrored == other.isErrored && this.isProgressVisible == other.isProgressVisible && this.actionText == other.actionText && this.isActionEnabled == other.isActionEnabled
      }
    }
  }

  public sealed class CustomerUtteranceRow : UtteranceRowData() {
    /**
     * Each customer row compares its avatar in isContentEqual, so an avatar change alone marks the
     * row as changed.
     */
    public abstract val customerAvatar: CustomerAvatar

    public data class TextCustomerUtteranceRow(
      override val id: Long,
      override val timestamp: UtteranceTimestamp,
      override val isMostRecentUtterance: Boolean,
      override val medium: Medium?,
      override val customerAvatar: CustomerAvatar,
      override val text: String,
      override val onLinkClicked: (String) -> Unit
    ) : CustomerUtteranceRow(), TextualUtteranceRow {
      override fun isContentEqual(other: UtteranceRowData): Boolean {
        return super.isContentEqual(other) && other is TextCustomerUtteranceRow && this.customerAvatar == other.customerAvatar && this.text == other.text
      }
    }

    public data class PhotosCustomerUtteranceRow(
      override val id: Long,
      override val timestamp: UtteranceTimestamp,
      override val isMostRecentUtterance: Boolean,
      override val medium: Medium?,
      override val customerAvatar: CustomerAvatar,
      override val text: String,
      override val onLinkClicked: (String) -> Unit,
      val photos: List<AttachmentSummary.PhotoAttachment>,
      val onPhotoClicked: (AttachmentSummary.PhotoAttachment) -> Unit
    ) : CustomerUtteranceRow(), TextualUtteranceRow {
      override fun isContentEqual(other: UtteranceRowData): Boolean {
        return super.isContentEqual(other) && other is PhotosCustomerUtteranceRow && this.customerAvatar == other.customerAvatar && this.text == other.text && this.photos == other.photos
      }
    }

    /**
     * Here description and message have no defaults, unlike the other two card rows, so callers
     * must pass them, even as null.
     */
    public data class ContextualCardCustomerRow(
      override val id: Long,
      override val timestamp: UtteranceTimestamp,
      override val isMostRecentUtterance: Boolean,
      override val medium: Medium?,
      override val customerAvatar: CustomerAvatar,
      override val icon: DrawableModel,
      override val title: TextModel<CharSequence>,
      override val subtitle: TextModel<CharSequence>,
      override val description: TextModel<CharSequence>?,
      override val message: TextModel<CharSequence>?,
      override val isErrored: Boolean = false,
      override val isProgressVisible: Boolean,
      override val actionText: TextModel<CharSequence>,
      override val isActionEnabled: Boolean = true,
      override val onActionClicked: () -> Unit
    ) : CustomerUtteranceRow(), ContextualCardRow<ContextualCardCustomerRow> {
      /**
       * Same rule as the other cards: the copy keeps id and callbacks and changes only the
       * progress flag.
       */
      override fun withProgressVisible(isProgressVisible: Boolean): ContextualCardCustomerRow {
        return copy(isProgressVisible = isProgressVisible)
      }

      override fun isContentEqual(other: UtteranceRowData): Boolean {
        return super.isContentEqual(other) && other is ContextualCardCustomerRow && this.customerAvatar == other.customerAvatar && this.icon == other.icon && this.title == other.title && this.subtitle == other.subtitle && this.description == other.description && this.message == other.message && this.isErrored == other.isErrored && this.isProgressVisible == other.isProgressVisible && this.actionText == other.actionText && this.isActionEnabled == other.isActionEnabled
      }
    }
  }

  /**
   * The subclasses pass no arguments, so each uses all four defaults. Its id comes from the
   * Objects.hashCode() call, its timestamp is NoUtteranceTimestamp, the flag is false and medium
   * is null, and isSameIdentity for these rows relies on that default id.
   */
  public sealed class ExtraItemRow(
    override val id: Long = Objects.hashCode().toLong(),
    override val timestamp: UtteranceTimestamp = UtteranceTimestamp.NoUtteranceTimestamp,
    override val isMostRecentUtterance: Boolean = false,
    override val medium: Medium? = null
  ) : UtteranceRowData() {

    /**
     * Only the callback is stored, so after the base check the content test reduces to a type
     * check.
     */
    public data class LoadingMoreUtterancesRow(
      val onRequestingNewPage: () -> Unit
    ) : ExtraItemRow() {
      override fun isContentEqual(other: UtteranceRowData): Boolean {
        return super.isContentEqual(other) && other is LoadingMoreUtterancesRow
      }
    }

    /**
     * As with the loading row, the retry callback is not compared, so two failure rows with the
     * same default fields count as equal content.
     */
    public data class FailedToLoadMoreUtterancesRow(
      val onRetryButtonClicked: () -> Unit
    ) : ExtraItemRow() {
      override fun isContentEqual(other: UtteranceRowData): Boolean {
        return super.isContentEqual(other) && other is FailedToLoadMoreUtterancesRow
      }
    }
  }
  /** Determines if two objects at the same list position represent the same object. [this] is the item in the old list, [other] is the item in the new list. */
  public open fun isSameIdentity(other: UtteranceRowData): Boolean {
    // Does not check the subclass, so two rows of different types with the same id count as the
    // same identity. isContentEqual then returns false for such a pair through its type check.
    return id == other.id
  }

  /** Determines if two objects at the same list position look the same. [this] is the item in the old list, [other] is the item in the new list. */
  public open fun isContentEqual(other: UtteranceRowData): Boolean {
    // Every override calls this first through super. For example, two text rows with id 7 whose
    // text changed from "hi" to "hey" pass isSameIdentity and this base check, but fail the
    // subclass text comparison.
    return (
        id == other.id && timestamp == other.timestamp &&
            isMostRecentUtterance == other.isMostRecentUtterance && medium == other.medium)
  }
}

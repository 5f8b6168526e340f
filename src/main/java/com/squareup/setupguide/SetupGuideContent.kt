/*
 * Describes setup guide items as a sealed hierarchy. Each item carries Int ids for its title,
 * subtitle, icon and completion text, the checklist action item it stands for, and an optional
 * pre-check that names another item it depends on. The four data-class variants share these
 * fields, and only LegacyFlowContent adds a ContainerTreeKey path. Because the class is sealed,
 * code can match its subtypes exhaustively with a when expression.
 */
package com.squareup.setupguide

import com.squareup.container.ContainerTreeKey
import com.squareup.protos.checklist.common.ActionItemName

sealed class SetupGuideContent {
  abstract val titleId: Int
  abstract val subtitleId: Int
  abstract val iconId: Int
  abstract val completionTitleId: Int
  /**
   * This is nullable but has no default, so every variant must be given a value, where null means
   * there is no completion message.
   */
  abstract val completionMessageId: Int?
  abstract val preCheck: PreCheck?
  abstract val actionItemName: ActionItemName

  /**
   * Dependency of a setup guide item on another item.
   * @param dependsOn [SetupGuideContent] this item depends on.
   * @param preCheckFailTitleId [Int] title used when the pre-check fails.
   * @param preCheckFailActionId [Int] action message used when the pre-check fails.
   */
  data class PreCheck(
    val dependsOn: SetupGuideContent,
    val preCheckFailTitleId: Int,
    val preCheckFailActionId: Int,
  )

  /**
   * In every variant preCheck defaults to null, so an item has no dependency unless one is passed.
   */
  data class CreateServicesContent(
    override val titleId: Int,
    override val subtitleId: Int,
    override val iconId: Int,
    override val completionTitleId: Int,
    override val completionMessageId: Int?,
    override val preCheck: PreCheck? = null,
    override val actionItemName: ActionItemName,
  ) : SetupGuideContent()

  data class LegacyFlowContent(
    override val titleId: Int,
    override val subtitleId: Int,
    override val iconId: Int,
    override val completionTitleId: Int,
    override val completionMessageId: Int?,
    override val preCheck: PreCheck? = null,
    override val actionItemName: ActionItemName,
    val path: ContainerTreeKey,
  ) : SetupGuideContent()

  data class IDVContent(
    override val titleId: Int,
    override val subtitleId: Int,
    override val iconId: Int,
    override val completionTitleId: Int,
    override val completionMessageId: Int?,
    override val preCheck: PreCheck? = null,
    override val actionItemName: ActionItemName,
  ) : SetupGuideContent()

  data class BankLinkingContent(
    override val titleId: Int,
    override val subtitleId: Int,
    override val iconId: Int,
    override val completionTitleId: Int,
    override val completionMessageId: Int?,
    override val preCheck: PreCheck? = null,
    override val actionItemName: ActionItemName,
  ) : SetupGuideContent()
}

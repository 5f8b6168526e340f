package com.squareup.setupguide

fun SetupGuideContent.toContentScreenData(animateAway: Boolean) =
  ContentScreenData(
    titleId = titleId,
    subtitleId = subtitleId,
    iconId = iconId,
    preCheckScreenData = preCheck.toPreCheckScreenData(),
    actionItemName = actionItemName,
    animateAway = animateAway
  )

/**
 * A null pre-check maps to null. The failure name and icon come from the item the pre-check
 * depends on.
 */
fun SetupGuideContent.PreCheck?.toPreCheckScreenData() =
  this?.let {
    ContentScreenData.PreCheckScreenData(
      actionItemName = it.dependsOn.actionItemName,
      preCheckFailedTitle = it.preCheckFailTitleId,
      preCheckFailedSubtitle = it.preCheckFailActionId,
      preCheckFailedIconId = it.dependsOn.iconId
    )
  }

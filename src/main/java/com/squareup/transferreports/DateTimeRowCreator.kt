package com.squareup.transferreports

import android.content.Context
import android.view.View
import com.squareup.cycler.StandardRowSpec

internal class DateTimeRowCreator(
  private val layoutId: Int,
  private val runner: TransferReportsDetailLayoutRunner
) : (StandardRowSpec.Creator<*>, Context) -> Unit {
  override fun invoke(
    creator: StandardRowSpec.Creator<*>,
    context: Context
  ) {
    creator.view = View.inflate(context, layoutId, null)
    // The layout root must be a MessageView, because the binder casts the view to that type.
    creator.bind(DateTimeRowBinder(runner, creator))
  }
}

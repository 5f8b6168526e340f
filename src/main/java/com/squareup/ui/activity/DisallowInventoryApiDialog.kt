/*
 * Shows an alert, inside the issue refund scope, saying an inventory update is required, with a
 * dismiss option and an update option. The factory takes the scope runner from the issue refund
 * component in the context and wires the alert's callback to it.
 */
package com.squareup.ui.activity

import android.app.Dialog
import android.content.Context
import com.squareup.common.strings.R
import com.squareup.container.MaybePersistent
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.Components
import com.squareup.register.widgets.FailureAlertDialogFactory
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single

@DialogScreen(DisallowInventoryApiDialog.Factory::class)
class DisallowInventoryApiDialog(
  parentKey: IssueRefundScope
) : InIssueRefundScope(parentKey), MaybePersistent {

  class Factory : DialogFactory {
    override fun create(context: Context): Single<Dialog> {
      // The context must carry an IssueRefundScope component; the runner is taken from it before
      // the dialog is built.
      val component = Components.component(context, IssueRefundScope.Component::class.java)
      val runner = component.issueRefundScopeRunner()

      val res = context.resources
      // The dialog is built eagerly and wrapped in an already-completed Single.
      return Single.just(
          FailureAlertDialogFactory.retry(
              res.getString(R.string.inventory_update_required_title),
              res.getString(R.string.inventory_update_required_message),
              res.getString(R.string.dismiss),
              res.getString(R.string.update)
          )
              .createFailureAlertDialog(
                  context,
                  null
              ) { runner.onUpdateAppClicked() })
    }
  }
}

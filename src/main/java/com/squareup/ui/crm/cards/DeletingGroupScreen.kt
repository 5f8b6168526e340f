/*
 * Defines the screen key for the deleting-group progress dialog. The Factory reads this key from
 * the context and builds a DeletingGroupDialog with the screen's flow. The Component injects that
 * dialog. The Controller supplies the group to delete and receives the success and close callbacks
 * from DeletingGroupPresenter.
 */
package com.squareup.ui.crm.cards

import android.content.Context

import com.squareup.container.MaybePersistent
import com.squareup.container.layer.DialogScreen
import com.squareup.crm.analytics.DirectoryEntryFlow
import com.squareup.dagger.SingleIn
import com.squareup.protos.client.rolodex.Group
import com.squareup.ui.WithComponent
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.workflow.pos.DialogFactory

import dagger.Subcomponent

import io.reactivex.Single

@DialogScreen(DeletingGroupScreen.Factory::class)
@WithComponent(DeletingGroupScreen.Component::class)
class DeletingGroupScreen(
  private val parentKey: RegisterTreeKey,
  private val flow: DirectoryEntryFlow?
) : RegisterTreeKey(), MaybePersistent {
  override fun getParentKey(): RegisterTreeKey = parentKey

  /**
   * Nothing shown here changes this flag, so isPersistent() reports false.
   */
  private var isPersistent = false

  override fun isPersistent(): Boolean = isPersistent

  @SingleIn(DeletingGroupScreen::class)
  @Subcomponent
  interface Component {
    fun inject(dialog: DeletingGroupDialog)
  }

  interface Controller {
    val groupToDelete: Group

    /**
     * The flow passed here is the nullable flow that the dialog handed to the presenter.
     */
    fun handleDeleteGroupSuccess(
      group: Group,
      deleteGroupEntryFlow: DirectoryEntryFlow?
    )

    fun closeDeletingGroupScreen()
  }

  class Factory : DialogFactory {
    override fun create(context: Context): Single<DeletingGroupDialog> {
      val screen = RegisterTreeKey.get<DeletingGroupScreen>(context)
      return Single.just(DeletingGroupDialog(context, screen.flow))
    }
  }
}

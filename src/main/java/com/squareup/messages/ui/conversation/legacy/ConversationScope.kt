/*
 * A single Mortar scope key under the main activity scope. Building its scope takes the
 * conversation workflow runner from the parent scope's Dagger component and registers that
 * runner's services on the new scope.
 */
package com.squareup.messages.ui.conversation.legacy

import android.os.Parcel
import android.os.Parcelable
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.Components
import com.squareup.ui.main.InMainActivityScope
import mortar.MortarScope

object ConversationScope : InMainActivityScope() {

  @JvmField
  val CREATOR: Parcelable.Creator<ConversationScope> = object : ContainerTreeKey.PathCreator<ConversationScope>() {
    override fun newArray(size: Int) = arrayOfNulls<ConversationScope>(size)

    // The scope is an object with no fields, so every parcel restores the same instance and
    // nothing is read from the parcel.
    override fun doCreateFromParcel(`in`: Parcel) = ConversationScope
  }

  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    return super.buildScope(parentScope)
        .also {
          val componentConversationWorkflowRunner =
            Components.component(parentScope, ParentComponent::class.java).conversationWorkflowRunner()
          // The runner's services go on the builder, so they belong to the scope built from it.
          componentConversationWorkflowRunner.registerServices(it)
        }
  }

  @ContributesTo(ActivityScope::class)
  interface ParentComponent {
    fun conversationWorkflowRunner(): ConversationWorkflowRunner
  }
}

/*
 * Mortar scope key that holds the sheet flag. Building the scope takes the workflow runner from
 * the activity component and lets it register its services into the new builder. The flag is
 * written to the parcel as one int, so the key can be restored from saved state.
 */
package com.squareup.messages.applet.legacy

import android.os.Parcel
import android.os.Parcelable
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.Components
import com.squareup.ui.main.InMainActivityScope
import mortar.MortarScope

/**
 * Serves as the parent key for the [MessagesAppletBootstrapScreen]. This is responsible for
 * registering a [MessagesAppletWorkflowRunner]'s services.
 */
class MessagesAppletScope(
  val renderAsSheet: Boolean
) : InMainActivityScope() {
  /**
   * Anvil merges this into the activity component, which lets buildScope get the runner from the
   * parent scope.
   */
  @ContributesTo(ActivityScope::class)
  interface ParentComponent {
    fun messagesAppletWorkflowRunner(): MessagesAppletWorkflowRunner
  }

  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val builder = super.buildScope(parentScope)
    val parentComponent = Components.component(parentScope, ParentComponent::class.java)
    // The runner adds its services before the builder is returned, so child keys such as the
    // bootstrap screen can look the runner up.
    parentComponent.messagesAppletWorkflowRunner().registerServices(builder)
    return builder
  }

  override fun doWriteToParcel(
    dest: Parcel,
    flags: Int
  ) {
    super.doWriteToParcel(dest, flags)
    // Written as 1 or 0; CREATOR turns any nonzero value back into true.
    dest.writeInt(if (renderAsSheet) 1 else 0)
  }

  companion object {
    // Reads back what doWriteToParcel() writes.
    @JvmField val CREATOR: Parcelable.Creator<MessagesAppletScope> =
      ContainerTreeKey.PathCreator.fromParcel { source ->
        MessagesAppletScope(
            renderAsSheet = source.readInt() != 0
        )
      }
  }
}

package com.squareup.addons.ui.managerwidget.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.addons.model.AddOnIdentifier
import com.squareup.addons.ui.managerwidget.R
import com.squareup.addons.ui.managerwidget.model.InstallationInfo
import com.squareup.addons.ui.managerwidget.model.SubscriptionAction
import com.squareup.addons.ui.managerwidget.model.SubscriptionAction.MANAGE
import com.squareup.addons.ui.managerwidget.model.SubscriptionAction.NONE
import com.squareup.addons.ui.managerwidget.model.SubscriptionAction.UPGRADE
import com.squareup.addons.ui.managerwidget.model.SubscriptionType

private const val EMPTY_TEXT = ""

/**
 * A base ConstraintLayout wrapper for add on manage widget. This class adds additional methods to
 * display data onto the manager widget.
 */
class ManageAddOnWidget(
  context: Context?,
  attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

  private val addOnIdentifier: AddOnIdentifier by addonIdentifier()
  private val manifestVersion: TextView by bindId(R.id.manage_addon_widget_manifest_version)
  private val subscriptionActionButton: Button by bindId(R.id.manage_addon_widget_action_button)
  private val moreOptionsImageView: ImageView by bindId(R.id.manage_addon_widget_action_overflow)

  private lateinit var interactionListener: ManageAddOnWidgetInteractionListener
  private lateinit var installationInfo: InstallationInfo

  /**
   * @param installationInfo InstallationInfo object to update the addon status view.
   **/
  fun setInstallationInfo(
    installationInfo: InstallationInfo,
    listener: ManageAddOnWidgetInteractionListener
  ) {
    // Assigned before updateStatusView, which installs click handlers that read
    // interactionListener when clicked.
    this.installationInfo = installationInfo
    interactionListener = listener
    updateStatusView(installationInfo)
  }

  /**
   * @param manifestVersion String representing the version of the addon.
   */
  fun setManifestVersion(manifestVersion: String) {
    this.manifestVersion.text = manifestVersion
  }

  private fun setSubscriptionAction(
    subscriptionAction: SubscriptionAction
  ) {
    // NONE only hides the button. UPGRADE and MANAGE make it visible again, so a later call can
    // switch between states.
    when (subscriptionAction) {
      NONE -> subscriptionActionButton.gone()
      UPGRADE -> setUpgradeAction()
      MANAGE -> setManageAction()
    }
  }

  private fun updateStatusView(installationInfo: InstallationInfo) {
    // Both branches give the overflow icon the same popup. Only Installed can show the
    // subscription button.
    when (installationInfo) {
      is InstallationInfo.Installed -> {
        setSubscriptionAction(installationInfo.toSubscriptionAction())
        moreOptionsImageView.setOnClickListener { view ->
          showOptionsPopUp(
              unmanagedAddonPopupMenu(view)
          )
        }
      }

      else -> {
        // NotInstalled and Unknown never show a subscription action, whatever was shown before.
        subscriptionActionButton.gone()
        moreOptionsImageView.setOnClickListener { view ->
          showOptionsPopUp(
              unmanagedAddonPopupMenu(view)
          )
        }
      }
    }
  }

  private fun setUpgradeAction() {
    subscriptionActionButton.apply {
      visible()
      text = resources.getString(R.string.manage_addon_widget_upgrade_to_pro_action)
      // The property is read at click time, so a listener passed in a later setInstallationInfo
      // call takes effect.
      setOnClickListener { interactionListener.onSubscriptionActionClicked(addOnIdentifier, UPGRADE) }
    }
  }

  private fun setManageAction() {
    subscriptionActionButton.apply {
      visible()
      text = resources.getString(R.string.manage_addon_widget_manage_action)
      setOnClickListener { interactionListener.onSubscriptionActionClicked(addOnIdentifier, MANAGE) }
    }
  }

  private fun showOptionsPopUp(
    optionsPopupMenu: SquarePopupMenu
  ) {
    optionsPopupMenu.show()
  }
}

/**
 * Only Installed carries a subscription type. The other states map to NONE.
 */
private fun InstallationInfo.toSubscriptionAction(): SubscriptionAction =
  when (this) {
    is InstallationInfo.Installed -> subscriptionType.toSubscriptionAction()
    is InstallationInfo.NotInstalled,
    is InstallationInfo.Unknown -> NONE
  }

/**
 * Free maps to NONE, which hides the action button.
 */
private fun SubscriptionType.toSubscriptionAction(): SubscriptionAction =
  when (this) {
    SubscriptionType.Free -> NONE
    SubscriptionType.FreeCanUpgrade -> UPGRADE
    SubscriptionType.Paid -> MANAGE
  }

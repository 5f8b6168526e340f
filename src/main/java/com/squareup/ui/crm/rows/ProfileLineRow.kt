/*
 * Renders one customer profile line as a title plus an info value whose styling and click behavior
 * depend on ViewData.Type. The three-argument setInfo stores two relays on the view and then calls
 * the one-argument setInfo, which branches on the type: plain text, a colored text link, Linkify
 * links for phone, email and map values, a debounced click for the contact method dialog, or a
 * masked value with a help link. Clicks leave the row only as values pushed into those relays.
 * Masked types and dialog-enabled phone and email need the three-argument setInfo called first, or
 * setInfo throws an IllegalStateException.
 */
package com.squareup.ui.crm.rows

import android.content.Context
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.util.Linkify
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.common.toolbar.dialog.model.ToolbarDialogMode
import com.squareup.crm.R
import com.squareup.crm.models.customer.ProfileFieldHelpDialogData
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.marketfont.MarketFont.Weight
import com.squareup.marketfont.MarketTextView
import com.squareup.text.NoUnderlineURLSpan
import com.squareup.ui.crm.rows.ProfileLineRow.ViewData.Type
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Views
import com.squareup.util.getScreenSize
import java.util.regex.Pattern

public open class ProfileLineRow @JvmOverloads constructor(
  context: Context,
) : LinearLayout(context) {
  // The layout must be inflated before the child views are looked up.
  init {
    inflate(context, R.layout.crm_v2_profile_line_data_row, this)
  }

  private val titleView: TextView = Views.findById(this, R.id.crm_line_data_row_title)
  private val infoView: MarketTextView = Views.findById(this, R.id.crm_line_data_row_info)
  private val helpLinkView: MarketTextView = Views.findById(this, R.id.crm_line_data_row_help_link)
  /**
   * Null until the three-argument setInfo runs; once set, it stays on the view for later
   * one-argument setInfo calls.
   */
  private var helpDialogClickedRelay: BehaviorRelay<ProfileFieldHelpDialogData>? = null
  /**
   * Never null after the three-argument setInfo, because that overload falls back to a fresh relay
   * when no link relay is passed.
   */
  private var profileRowLinkClickRelay: BehaviorRelay<ProfileLineRowLink>? = null

  public fun setInfo(
    line: ViewData,
    /**
     * Required when [ViewData.type] is [ProfileLineRow.ViewData.Type.MASKED_NO_READ_PERMISSION] or
     * [ProfileLineRow.ViewData.Type.MASKED_GENERIC].
     */
    helpDialogRelay: BehaviorRelay<ProfileFieldHelpDialogData>,
    linkClickRelay: BehaviorRelay<ProfileLineRowLink> = BehaviorRelay.create()
  ) {
    // The relays must be stored before delegating, since the one-argument setInfo checks them for
    // masked and dialog-enabled rows.
    this.helpDialogClickedRelay = helpDialogRelay
    this.profileRowLinkClickRelay = linkClickRelay
    setInfo(line)
  }

  public open fun setInfo(
    line: ViewData
  ) {
    titleView.text = line.title

    // The when is exhaustive over Type, so a new enum constant fails to compile here until it gets
    // a branch.
    when (line.type) {
      Type.TEXT -> {
        infoView.text = line.info
        infoView.setWeight(Weight.LIGHT)
      }
      Type.TEXT_LINK -> {
        infoView.text = line.info
        infoView.setTextColor(ContextCompat.getColor(context, R.color.profile_row_text_link))
        infoView.setWeight(Weight.MEDIUM)
      }

      // email and phone can be sent to contact method dialog
      Type.PHONE -> when {
        line.isContactMethodDialogEnabled -> {
          linkInfoToContactMethodDialog(line)
        }
        else -> {
          linkInfoAndRemoveUnderLines(line.info, "tel:")
        }
      }

      Type.EMAIL -> when {
        line.isContactMethodDialogEnabled -> {
          linkInfoToContactMethodDialog(line)
        }
        else -> {
          linkInfoAndRemoveUnderLines(line.info, "mailto:")
        }
      }

      Type.MAP -> {
        linkInfoAndRemoveUnderLines(line.info, "geo:0,0?q=")
      }
      Type.MASKED_NO_READ_PERMISSION, Type.MASKED_GENERIC -> {
        // Fails fast here, because the help span's click handler later dereferences this relay
        // with !!.
        checkNotNull(helpDialogClickedRelay) {
          "Expecting the helpDialogRelay to be non null for type: ${line.type}"
        }
        displayInfoAndLinkHelpDialog(line)
      }
    }
  }

  private fun linkInfoToContactMethodDialog(line: ViewData) {
    checkNotNull(profileRowLinkClickRelay) {
      "Expected profileRowLinkClickRelay to be non-null for ViewData type: ${line.type}"
    }

    with(infoView) {
      text = line.info
      setWeight(Weight.MEDIUM)
      // set default link text color
      setTextColor(linkTextColors)

      // The row link is built inside doClick, so the tablet check reads the screen size at the
      // moment of the click.
      setOnClickListener(
        object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            (view as MarketTextView)
            profileRowLinkClickRelay?.accept(line.toProfileLineRowLink())
          }
        }
      )
    }
  }

  private fun displayInfoAndLinkHelpDialog(line: ViewData) {
    infoView.text = line.info
    infoView.setWeight(Weight.LIGHT)

    Views.setVisible(helpLinkView)
    val helpTextForMaskedField = context.getString(R.string.crm_field_masked_help_link)
    val linkText = SpannableString(helpTextForMaskedField)
    // The span covers the whole help string, from 0 to its length, so tapping any part of it emits
    // the dialog data.
    linkText.setSpan(
      object : ClickableSpan() {
        override fun onClick(view: View) {
          helpDialogClickedRelay!!.accept(line.toProfileFieldHelpDialogData(context))
        }

        override fun updateDrawState(ds: TextPaint) {
          super.updateDrawState(ds)
          // Turns off the default underline that ClickableSpan draws.
          ds.isUnderlineText = false
        }
      },
      0,
      helpTextForMaskedField.length,
      0
    )
    helpLinkView.setText(linkText, TextView.BufferType.SPANNABLE)
    // Without LinkMovementMethod, taps never reach the ClickableSpan's onClick.
    helpLinkView.movementMethod = LinkMovementMethod.getInstance()
  }

  private fun linkInfoAndRemoveUnderLines(
    info: String,
    uriScheme: String
  ) {
    infoView.text = info
    infoView.setWeight(Weight.MEDIUM)
    // LITERAL makes the whole value match as plain text, so characters such as the parentheses in
    // "(555) 123-4567" are not treated as regex syntax.
    val pattern = Pattern.compile(info, Pattern.LITERAL)
    // Linkify puts the scheme before the matched text, so "12 Main St" with the map scheme links
    // to "geo:0,0?q=12 Main St".
    Linkify.addLinks(infoView, pattern, uriScheme)
    NoUnderlineURLSpan.removeLinkUnderlines(infoView)
  }

  /**
   * Depending on the profile line type, return the corresponding ProfileLineRowLink (email/phone)
   * so the CRM Contact method dialog is opened, as a card on tablets and a bottom sheet otherwise.
   */
  private fun ViewData.toProfileLineRowLink(): ProfileLineRowLink {
    val mode = if (this@ProfileLineRow.getScreenSize().isTablet) {
      ToolbarDialogMode.Card
    } else {
      ToolbarDialogMode.BottomSheet
    }
    // Only PHONE and EMAIL can reach this, through linkInfoToContactMethodDialog; any other type
    // throws an IllegalStateException.
    return when (type) {
      Type.PHONE -> ProfileLineRowLink.PhoneProfileLineRowLink(mode, info)
      Type.EMAIL -> ProfileLineRowLink.EmailProfileLineRowLink(mode, info)
      else -> error("Can't create a ProfileLineRowLink from row type: $type")
    }
  }

  /**
   * Each subclass carries the dialog mode and the raw info value of the row that was clicked.
   */
  public sealed class ProfileLineRowLink {
    public abstract val mode: ToolbarDialogMode
    public data class PhoneProfileLineRowLink(
      override val mode: ToolbarDialogMode,
      val phoneNumber: String,
    ) : ProfileLineRowLink()

    public data class EmailProfileLineRowLink(
      override val mode: ToolbarDialogMode,
      val emailAddress: String,
    ) : ProfileLineRowLink()
  }

  /**
   * [isContactMethodDialogEnabled]:
   *   true if the Contact Method dialog is enabled; only used for PHONE and EMAIL data.
   */
  public data class ViewData @JvmOverloads constructor(
    val title: String,
    val info: String,
    val type: Type,
    val isContactMethodDialogEnabled: Boolean = false
  ) {

    public enum class Type {
      TEXT,
      TEXT_LINK,
      PHONE,
      EMAIL,
      MAP,
      MASKED_NO_READ_PERMISSION,
      MASKED_GENERIC
    }

    /**
     * Valid only for the two masked types; any other type throws an IllegalStateException. The
     * title is passed as fixed text, while the explanation and learn-more URL come from string
     * resources.
     */
    public fun toProfileFieldHelpDialogData(context: Context): ProfileFieldHelpDialogData {
      val helpText = when (type) {
        Type.MASKED_NO_READ_PERMISSION -> ResourceString(
          com.squareup.crm.permissions.R.string.crm_field_user_lacks_view_permission
        )
        Type.MASKED_GENERIC -> ResourceString(
          com.squareup.crm.permissions.R.string.crm_field_masked_for_uncertain_reason
        )
        else -> error("Not expecting this method to be called with type: $type")
      }
      return ProfileFieldHelpDialogData(
        FixedText(title),
        helpText,
        context.getString(R.string.crm_masked_field_learn_more_url)
      )
    }
  }
}

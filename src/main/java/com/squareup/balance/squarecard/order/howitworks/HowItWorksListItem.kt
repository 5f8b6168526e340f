/*
 * A compound row that inflates how_it_works_item and holds a bulletin view, a title and a message.
 * Its starting values come from XML attributes. The layout runner can later change the title and
 * whether the bulletin draws its line.
 */
package com.squareup.balance.squarecard.order.howitworks

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.withStyledAttributes
import com.squareup.balance.squarecard.impl.R

internal class HowItWorksListItem @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val titleTextView: TextView
  private val messageTextView: TextView
  /**
   * Assigned in init before the first call to drawBottomLine, which reads it.
   */
  private lateinit var bulletinNumber: String

  init {
    inflate(context, R.layout.how_it_works_item, this)
    titleTextView = findViewById(R.id.how_it_works_title)
    messageTextView = findViewById(R.id.how_it_works_message)

    context.withStyledAttributes(attrs, R.styleable.HowItWorksListItem, defStyleAttr) {
      val drawBottomLine = getBoolean(
          R.styleable.HowItWorksListItem_sqBulletinDrawBottomLine,
          false
      )
      bulletinNumber = getString(
          R.styleable.HowItWorksListItem_sqBulletinNumber
      ) ?: "0"
      val title = getText(
          R.styleable.HowItWorksListItem_android_title
      )
      val text = getText(
          R.styleable.HowItWorksListItem_android_text
      )

      // Must run after bulletinNumber is set, because it passes that number to the bulletin.
      drawBottomLine(drawBottomLine)
      titleTextView.text = title
      messageTextView.text = text
    }
  }

  fun drawBottomLine(drawBottomLine: Boolean) {
    // Looks the bulletin up on every call and reuses the stored number, so the number can only
    // come from XML.
    findViewById<HowItWorksBulletin>(R.id.how_it_works_bulletin).populate(bulletinNumber, drawBottomLine)
  }

  fun setTitle(@StringRes title: Int) {
    titleTextView.text = context.resources.getString(title)
  }

  fun setMessage(@StringRes message: Int) {
    messageTextView.text = context.resources.getString(message)
  }
}

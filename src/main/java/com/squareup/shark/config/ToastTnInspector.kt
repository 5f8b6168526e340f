/*
 * Labels Toast\$TN instances in a Shark heap report with their mWM, mView and mNextView values,
 * then describes what mNextView holds. When mNextView is a LinearLayout, it follows the first
 * child, and if that child is a TextView it reads the text, so the report shows which toast
 * message was involved. Each unexpected shape falls through to a label that names what was found
 * instead.
 */
package com.squareup.shark.config

import shark.ObjectInspector
import shark.ObjectReporter

class ToastTnInspector : ObjectInspector {
  override fun inspect(reporter: ObjectReporter) {
    // The block runs only for Toast\$TN instances, and labels added inside it are attached to that
    // object in the report.
    reporter.whenInstanceOf("android.widget.Toast\$TN") { toastTnInstance ->
      val mWindowManagerInstanceFieldReader =
        toastTnInstance["android.widget.Toast\$TN", "mWM"]!!
      val mWindowManagerInstanceHolder = mWindowManagerInstanceFieldReader.value

      val mViewHolderFieldReader = toastTnInstance["android.widget.Toast\$TN", "mView"]!!
      val mViewHolder = mViewHolderFieldReader.value

      val mNextViewHolderFieldReader = toastTnInstance["android.widget.Toast\$TN", "mNextView"]!!
      val mNextViewHolder = mNextViewHolderFieldReader.value

      // All three raw field values are labeled whatever they hold, before any deeper inspection.
      labels += "mNextView = ${mNextViewHolder.holder}"

      labels += "mWM = ${mWindowManagerInstanceHolder.holder}"

      labels += "mView = ${mViewHolder.holder}"

      // A null mNextView stops here, leaving only the three raw labels.
      if (mNextViewHolder.isNonNullReference) {
        val nextViewInstance = mNextViewHolder.asObject!!.asInstance!!

        if (nextViewInstance.instanceOf("android.widget.LinearLayout")) {
          val viewGroupChildrenCountFieldReader =
            nextViewInstance["android.view.ViewGroup", "mChildrenCount"]!!
          val viewGroupChildrenCount = viewGroupChildrenCountFieldReader.value.asInt!!

          val nextViewDetails =
            if (viewGroupChildrenCount > 0) {
              val mChildrenFieldReader = nextViewInstance["android.view.ViewGroup", "mChildren"]!!
              val childrenHolder = mChildrenFieldReader.value
              val children = childrenHolder.asObject!!.asObjectArray!!
              val firstChild = children.readElements().first().asObject!!.asInstance!!

              // First child should be a TextView
              if (firstChild.instanceOf("android.widget.TextView")) {
                val mTextFieldReader = firstChild["android.widget.TextView", "mText"]!!
                val mTextHolder = mTextFieldReader.value
                if (mTextHolder.isNonNullReference) {
                  val mTextInstance = mTextHolder.asObject!!.asInstance!!
                  val mText = mTextInstance.readAsJavaString()
                  // readAsJavaString yields null when mText is not a java.lang.String instance, so
                  // the label reports its class name instead.
                  if (mText != null) {
                    "mNextView has a TextView with mText=\"$mText\""
                  } else {
                    "mNextView references a LinearLayout whose first child is a TextView with mText instance of [${mTextInstance.instanceClassName}]"
                  }
                } else {
                  "mNextView references a LinearLayout whose first child is a TextView with null mText"
                }
              } else {
                "mNextView references a LinearLayout whose first child is a ${firstChild.instanceClassName}"
              }
            } else {
              "mNextView references a LinearLayout with no children"
            }

          labels += nextViewDetails

        } else {
          labels += "mNextView references a ${nextViewInstance.instanceClassName}"
        }
      }
    }
  }
}

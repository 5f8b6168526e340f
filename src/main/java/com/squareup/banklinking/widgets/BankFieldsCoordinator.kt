package com.squareup.banklinking.widgets

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.annotation.LayoutRes
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.banklinking.R
import com.squareup.banklinking.widgets.BankAccountFieldsView.FieldChange
import com.squareup.banklinking.widgets.BankAccountFieldsView.FieldType
import com.squareup.coordinators.Coordinator
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Runs one country's bank account fields, inflated from [layoutId] into a [BankAccountFieldsView]:
 * reports each field's changes and checks them as they are typed.
 */
internal abstract class BankFieldsCoordinator(
  @LayoutRes val layoutId: Int
) : Coordinator() {
  /** How a field's text checks out; [NotApplicable] (a blank field) shows no error. */
  enum class ValidationResult {
    Success,
    Failure,
    NotApplicable
  }

  private val changes = PublishRelay.create<FieldChange>()
  private val disposables = CompositeDisposable()

  /** The fields' changes, each with its field type and new text. */
  val fieldChanges: Observable<FieldChange> = changes

  override fun detach(view: View) {
    disposables.clear()
    super.detach(view)
  }

  /** The field left empty that should be filled first, or null when all are filled. */
  abstract fun emptyField(): View?

  abstract fun getField(fieldType: FieldType): String

  abstract fun setField(
    fieldType: FieldType,
    fieldText: String
  )

  /** Reports every change of [field]'s text as a change of [fieldType]. */
  protected fun registerFieldChange(
    field: EditText,
    fieldType: FieldType
  ) {
    field.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable) {
        changes.accept(FieldChange(fieldType, s.toString()))
      }
    })
  }

  /** The text of [fieldType]: its current text first, then each change. */
  protected fun fieldChanged(fieldType: FieldType): Observable<String> =
    Observable.defer {
      changes.filter { it.field == fieldType }
          .map { it.text }
          .startWith(getField(fieldType))
    }

  /** Runs [onChange] with the text of [fieldType] now and on each change, while attached. */
  protected fun fieldChanged(
    fieldType: FieldType,
    onChange: (String) -> Unit
  ) {
    disposables.add(fieldChanged(fieldType).subscribe { onChange(it) })
  }

  /** Marks [field] as in error while the results say [ValidationResult.Failure]. */
  protected fun Observable<ValidationResult>.observeValidation(field: EditText) {
    disposables.add(subscribe { result ->
      field.error = if (result == ValidationResult.Failure) {
        field.resources.getString(R.string.field_validation_error)
      } else {
        null
      }
    })
  }
}

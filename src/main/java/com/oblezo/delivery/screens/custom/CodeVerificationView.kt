/*
 * Splits a four-character code across four single-character StateEditText fields and moves input
 * through them in order. currentField tracks the first empty field, or the fourth once all are
 * filled. Focus listeners send any other focused field back to it, and each field's
 * CodeTextWatcher advances it after typing. Delete on an empty current field clears the field
 * before it, and a paste fills the fields from the clipboard. Filling the fourth field notifies
 * InputFinishedListener, and watchers are detached around programmatic writes that must not
 * advance currentField.
 */
package com.oblezo.delivery.screens.custom

import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import attrs.Styleables
import com.oblezo.delivery.common.widgets.StateEditText
import app.ui.helpers.SimpleTextWatcher
import ru.oblezo.bmwstart.R

class CodeVerificationView(context: Context, attributes: AttributeSet?)
    : ConstraintLayout(context, attributes), View.OnKeyListener {

    private val firstSymbol: StateEditText
    private val secondSymbol: StateEditText
    private val thirdSymbol: StateEditText
    private val fourthSymbol: StateEditText

    /**
     * Field that should take the next character: the first empty field, or fourthSymbol when every
     * field holds text.
     */
    private var currentField: StateEditText?

    private val codeFields = mutableListOf<StateEditText>()
    /**
     * Keeps each field's active watcher so it can be removed before text is written
     * programmatically and re-added afterwards.
     */
    private val watchers = hashMapOf<StateEditText, CodeTextWatcher>()

    private var inputFinishedListener: InputFinishedListener? = null

    private var inputMode = InputMode.MIXED

    /**
     * Characters of the last paste; null when the clip had no text, in which case applyPendingText
     * empties every field.
     */
    private var pendingChars: List<Char>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.al_code_verification, this, true)

        firstSymbol = findViewById(R.id.firstCodeSymbol)!!
        secondSymbol = findViewById(R.id.secondCodeSymbol)!!
        thirdSymbol = findViewById(R.id.thirdCodeSymbol)!!
        fourthSymbol = findViewById(R.id.fourthCodeSymbol)!!

        disableAutofill()

        currentField = firstSymbol
        collectFields()
        // Must run before applyInputFilters, because the filter set depends on the inputMode this
        // may switch to NUMBER.
        readStyleAttributes(context, attributes)
        applyInputFilters()
        setupFocusListeners()
        attachWatchers()
        setupListeners()
        firstSymbol.requestFocus()
    }

    /**
     * importantForAutofill exists only from API 26 (O), so older versions skip this.
     */
    private fun disableAutofill() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            firstSymbol.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
            secondSymbol.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
            thirdSymbol.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
            fourthSymbol.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
        }
    }

    private fun collectFields() {
        codeFields.addAll(listOf(
            firstSymbol,
            secondSymbol,
            thirdSymbol,
            fourthSymbol
        ))
    }

    private fun attachWatchers() {
        codeFields.forEach { codeEditText ->
            CodeTextWatcher(codeEditText).also {
                codeEditText.addTextChangedListener(it)
                watchers[codeEditText] = it
            }
        }
    }

    /**
     * Writes one pending character per field with watchers removed, so field i gets character i or
     * an empty string. Pasting "12" gives "1","2","","", and "12345" fills all four and drops the
     * "5". attachWatchers then registers new watchers and replaces the map entries.
     */
    private fun applyPendingText() {
        codeFields.forEachIndexed { index, editText ->
            editText.removeTextChangedListener(watchers[editText])
            editText.setText(pendingChars?.getOrNull(index)?.toString().orEmpty())
            editText.setSelection(editText.text?.length ?: 0)
        }
        attachWatchers()
    }

    /**
     * Only the first clip item is read. Watchers were off during the write, so the listener is
     * notified here directly when all four fields end up filled and currentField lands on the
     * fourth.
     */
    private fun pasteFromClipboard() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        pendingChars = clipboard.primaryClip?.getItemAt(0)?.text?.toList()
        applyPendingText()
        updateCurrentField()
        currentField?.requestFocus()

        if (currentField == fourthSymbol && !fourthSymbol.text.isNullOrEmpty()) {
            notifyInputFinishedListener()
        }
    }

    private fun setupListeners() {
        for (codeEditText in codeFields) {
            codeEditText.setPasteListener { pasteFromClipboard() }
            codeEditText.setOnKeyListener(this)
        }
    }

    private fun notifyInputFinishedListener() {
        inputFinishedListener?.onInputFinished()
    }

    private fun updateCurrentField() {
        currentField = getLastFilled()
    }

    /**
     * Moves currentField back one field and clears that field with its watcher detached. It
     * returns the field that was current before the move, and onKey calls focusPrevious on it.
     * Example: "1","2","","" with the third current becomes "1","","","" with the second current.
     * On the first field nothing is cleared.
     */
    private fun clearPreviousField(): StateEditText? {
        return currentField?.also { lastFilled ->
            when (codeFields.indexOf(lastFilled)) {
                0 -> currentField = firstSymbol
                -1 -> Unit
                else -> {
                    codeFields[codeFields.indexOf(lastFilled) - 1].apply {
                        currentField = this

                        val codeEditWatcher = watchers[this]
                        removeTextChangedListener(codeEditWatcher)
                        text?.clear()
                        addTextChangedListener(codeEditWatcher)
                    }
                }
            }
        }
    }

    /**
     * Attribute index 0 is read as an InputMode ordinal. 0 selects NUMBER and switches every field
     * to numeric input; 1, or no attribute, keeps MIXED.
     */
    private fun readStyleAttributes(context: Context, attributes: AttributeSet?) =
        context.theme.obtainStyledAttributes(attributes, Styleables.CodeVerificationView, 0, 0).apply {
            if (hasValue(0)) {
                when (InputMode.values()[getInt(0, 0)]) {
                    InputMode.NUMBER -> {
                        setNumericInputType()
                        inputMode = InputMode.NUMBER
                    }
                    else -> Unit
                }
            }
        }.recycle()

    /**
     * A field other than currentField that gains focus hands focus to currentField's id, so typing
     * always lands in the tracked slot.
     */
    private fun setupFocusListeners() {
        for (codeEditText in codeFields) {
            codeEditText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus && currentField?.id != codeEditText.id) {
                    codeEditText.requestFocusById(currentField?.id ?: codeEditText.id)
                }
            }
        }
    }

    /**
     * Both modes upper-case input. MIXED also caps each field at one character, while NUMBER
     * relies on CodeTextWatcher.afterTextChanged to cut extra characters.
     */
    private fun applyInputFilters() {
        val filters = when (inputMode) {
            InputMode.NUMBER -> arrayOf<InputFilter>(InputFilter.AllCaps())
            InputMode.MIXED -> arrayOf<InputFilter>(InputFilter.AllCaps(), InputFilter.LengthFilter(1))
        }

        for (codeEditText in codeFields) {
            codeEditText.filters = filters
        }
    }

    private fun setNumericInputType() {
        for (codeEditText in codeFields) {
            codeEditText.inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

    /**
     * Returns the first field whose text is empty, falling back to fourthSymbol when all four are
     * filled.
     */
    private fun getLastFilled() = codeFields.firstOrNull {
        it.text.isNullOrEmpty()
    } ?: fourthSymbol

    // region public

    fun clear() {
        // Watchers stay attached here because they ignore empty text; currentField then resets to
        // the first field.
        codeFields.forEach { it.text?.clear() }
        updateCurrentField()
        currentField?.requestFocus()
    }

    /**
     * Joins the fields in order, so "1","2","","" yields "12".
     */
    fun getPreparedText(): String {
        val sb = StringBuilder()
        for (editText in codeFields) {
            sb.append(editText.text)
        }
        return sb.toString()
    }

    /**
     * Only Delete on an empty current field is handled. A field that still has text deletes
     * through its own handling, and false is returned so the event is never consumed here.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_DEL -> {
                    if (currentField?.text.isNullOrEmpty()) {
                        clearPreviousField()?.focusPrevious()
                    }
                }
            }
        }

        return false
    }

    fun setInputFinishedListener(inputFinishedListener: InputFinishedListener) {
        this.inputFinishedListener = inputFinishedListener
    }

    /**
     * Field i gets character i with watchers active, so each write advances currentField and
     * writing the fourth notifies the listener. Fields past the string's length only request focus
     * and keep their existing text, and characters beyond the fourth are ignored.
     */
    fun setText(text: String) {
        val chars = text.toCharArray()
        codeFields.forEachIndexed { index, stateEditText ->
            if (index < chars.size) stateEditText.setText(chars, index, 1)
            else stateEditText.requestFocus()
        }
    }

    interface InputFinishedListener {

        fun onInputFinished()
    }

    // endregion

    private enum class InputMode {
        NUMBER,
        MIXED
    }

    inner class CodeTextWatcher(private val editText: StateEditText) : SimpleTextWatcher() {

        override fun afterTextChanged(s: Editable?) {
            s?.let {
                // In NUMBER mode the first character is kept: "3" followed by a typed "5" becomes
                // "35" and is reset to "3".
                if (it.length > 1 && inputMode == InputMode.NUMBER) {
                    editText.setText(it.subSequence(0, 1))
                }
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (!s.isNullOrEmpty()) {
                editText.setSelection(editText.text?.length ?: 0)

                // Only an edit to the tracked field advances currentField; edits elsewhere just
                // move the cursor to the end.
                if (currentField?.id == editText.id && editText.text!!.length > 0) {
                    updateCurrentField()
                    if (editText == fourthSymbol) {
                        notifyInputFinishedListener()
                    }
                }
            }
        }
    }
}

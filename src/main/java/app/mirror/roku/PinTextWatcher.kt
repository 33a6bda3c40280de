/*
 * Forwards typed PIN characters to the remote as text, and enables the button only when the
 * trimmed input is exactly four characters long.
 */
package app.mirror.roku

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import kotlin.jvm.internal.Ref
import remote.RemoteController

class PinTextWatcher(private val oldText: Ref.ObjectRef<String>, private val editText: EditText, private val button: Button) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        val newText = charSequence.toString()
        // Only growth is sent, and only the last character: going from "12" to "123" sends "3",
        // while a shrink sends nothing.
        if (newText.length > oldText.element.length) {
            RemoteController.sendText(newText.substring(newText.length - 1))
        }
        // Updated on every change so the next comparison uses the latest length.
        oldText.element = (newText)
    }

    override fun afterTextChanged(editable: Editable) {
        // The trim drops leading and trailing characters at or below space, so " 1234 " still
        // counts as four.
        val pin = editText.text.toString().trim { it <= ' ' }
        button.apply {
            isEnabled = pin.length == 4
            alpha = if (pin.length == 4) 1.0F else 0.5F
        }
    }
}

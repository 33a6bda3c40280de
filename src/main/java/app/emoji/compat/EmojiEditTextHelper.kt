/*
 * Adds emoji support to an EditText. The constructor attaches a text watcher and installs an
 * editable factory that every helper shares and that is created only once. setEnabled switches the
 * watcher on or off, and on enabling it refreshes the editor info from EmojiCompat's current load
 * state. Input connections and key listeners are wrapped in emoji-aware versions, and objects that
 * are already wrapped pass through unchanged.
 */
package app.emoji.compat

import a.TextHelperBase
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import androidx.emoji2.text.EmojiCompat

class EmojiEditTextHelper(@JvmField val editText: EditText) : TextHelperBase(16) {

    @JvmField
    val watcher: EmojiTextWatcher

    init {
        watcher = EmojiTextWatcher(editText)
        editText.addTextChangedListener(watcher)

        // Lazily create the shared editable factory
        if (EmojiEditableFactory.instance == null) {
            // The null check is repeated inside the lock, so two helpers built at the same moment
            // cannot each create a factory.
            synchronized(EmojiEditableFactory.lock) {
                if (EmojiEditableFactory.instance == null) {
                    EmojiEditableFactory.instance = EmojiEditableFactory()
                }
            }
        }
        // The `!!` cannot fail here, because the block above has already set the instance.
        editText.setEditableFactory(EmojiEditableFactory.instance!!)
    }

    override fun isEnabled(): Boolean = watcher.enabled

    override fun setEnabled(value: Boolean) {
        val w = watcher
        // Nothing happens when the value is unchanged. Any pending init callback is dropped before
        // the flag flips.
        if (w.enabled != value) {
            // Stop listening for EmojiCompat initialization
            w.initCallback?.let { callback ->
                EmojiCompat.get().unregisterInitCallback(callback)
            }

            w.enabled = value
            if (value) {
                val loadState = EmojiCompat.get().loadState
                EmojiTextWatcher.updateEditorInfo(w.editText, loadState)
            }
        }
    }

    override fun onCreateInputConnection(inputConnection: InputConnection?, editorInfo: EditorInfo?): InputConnection? {
        // An existing wrapper is returned as it is, so repeated calls never nest one wrapper
        // inside another.
        if (inputConnection is EmojiInputConnection) return inputConnection
        return EmojiInputConnection(editText, inputConnection, editorInfo)
    }

    override fun filterKeyListener(keyListener: KeyListener?): KeyListener? {
        if (keyListener is EmojiKeyListener) return keyListener
        if (keyListener == null) return null
        // Number key listeners are left unwrapped.
        if (keyListener is NumberKeyListener) return keyListener
        return EmojiKeyListener(keyListener)
    }
}

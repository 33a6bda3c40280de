/*
 * Turns a delete-key press into remote key presses, using the previous field contents held in
 * oldText to decide whether an extra UP is sent.
 */
package app.mirror.roku

import android.view.KeyEvent
import android.view.View
import keys.RemoteKey
import kotlin.jvm.internal.Ref
import remote.RemoteController

class BackspaceKeyListener(private val oldText: Ref.ObjectRef<String>) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN) {
            // An UP goes out when the text is empty or has three or more characters; with one or
            // two characters only BACKSPACE is sent.
            if (oldText.element.isEmpty() || oldText.element.length >= 3) {
                RemoteController.sendKey(RemoteKey.UP)
            }
            RemoteController.sendKey(RemoteKey.BACKSPACE)
        }
        // Returning false leaves the key unconsumed, so the view still handles the delete itself.
        return false
    }
}

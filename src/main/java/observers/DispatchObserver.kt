package observers

import androidx.lifecycle.Observer

/** Hands each value a LiveData emits to [action] (R8 merged such observers; kind named which). */
class DispatchObserver(private val kind: Int, private val action: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) = action(value)
}

/*
 * Wraps MaterialDialog.dismiss as a zero-argument function value, so it can be passed wherever a
 * () -> Unit callback is expected.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package dialog.actions

import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer
import com.afollestad.materialdialogs.MaterialDialog

class DismissAction(receiver: MaterialDialog?) : FunctionReference(0, receiver), () -> Unit {
    override fun getOwner(): KDeclarationContainer = MaterialDialog::class
    override val name: String
        get() = "dismiss"
    override fun getSignature(): String = "dismiss()V"
    /**
     * The constructor's receiver must be a MaterialDialog, because a null receiver fails this
     * cast.
     */
    override fun invoke() {
        (this.receiver as MaterialDialog).dismiss()
    }
}

package dialog.actions

import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer
import u2.DismissibleDialog

class DismissAction(receiver: DismissibleDialog?) : FunctionReference(0, receiver), () -> Unit {
    override fun getOwner(): KDeclarationContainer = DismissibleDialog::class
    override val name: String
        get() = "dismiss"
    override fun getSignature(): String = "dismiss()V"
    override fun invoke() {
        (this.receiver as DismissibleDialog).dismiss()
    }
}

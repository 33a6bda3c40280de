/*
 * Holds the suspended state of FireTvRemoteManager.fetchApps: invokeSuspend stores the resumed
 * result, sets label's sign bit and re-enters fetchApps with this same object.
 */
package app.pairing.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationImpl
{
    public FireTvRemoteManager session;
    public Object result;
    public int label;
    public final FireTvRemoteManager owner;
    
    public SuspendContinuation(final FireTvRemoteManager owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchApps(this);
    }
}

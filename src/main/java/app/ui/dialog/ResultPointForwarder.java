/*
 * Passes candidate points on to its delegate when one is set. Points that arrive while the
 * delegate is null are dropped.
 */
package app.ui.dialog;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

public final class ResultPointForwarder implements ResultPointCallback {
    public ResultDecoder delegate;

    @Override
    public final void foundPossibleResultPoint(ResultPoint resultPoint) {
        ResultDecoder delegate = this.delegate;
        if (delegate != null) {
            delegate.foundPossibleResultPoint(resultPoint);
        }
    }

}

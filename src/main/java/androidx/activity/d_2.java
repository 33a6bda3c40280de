/*
 * Adapts an activity to the d.b_2 callback: a(Context) ignores its context and runs
 * ComponentActivity.a for type 0, or FragmentActivity.d for any other type.
 */
package androidx.activity;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public final class d_2 implements d.b_2 {
    public final ComponentActivity owner;
    public final int type;

    public d_2(FragmentActivity activity, int type) {
        this.type = type;
        this.owner = activity;
    }

    @Override
    public final void a(Context context) {
        switch (this.type) {
            case 0:
                ComponentActivity.a(owner);
                return;
            default:
                FragmentActivity.d((FragmentActivity) owner);
                return;
        }
    }
}

package app.ui.binding;

import android.view.View;

import tv.remote.universal.wifiremote.R;

/** Binds fragment_screen_mirror: the views only, the layout has no expressions. */
public class SegmentedBindingImpl extends SegmentedBinding {

    public SegmentedBindingImpl(View root) {
        super(null, root, root.findViewById(R.id.btn_send), root.findViewById(R.id.btn_start),
                root.findViewById(R.id.btn_scan), root.findViewById(R.id.edittext_input),
                root.findViewById(R.id.layout_input), root.findViewById(R.id.layout_segmented),
                root.findViewById(R.id.layout_tutorial), root.findViewById(R.id.radio_direct),
                root.findViewById(R.id.radio_miracast), root.findViewById(R.id.radio_web),
                root.findViewById(R.id.segmented_type), root.findViewById(R.id.textview_alert),
                root.findViewById(R.id.textview_steps));
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public final void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
    }

    @Override
    public final boolean hasPendingBindings() {
        return false;
    }
}

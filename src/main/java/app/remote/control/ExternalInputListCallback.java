package app.remote.control;

import com.connectsdk.service.capability.ExternalInputControl;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

/**
 * Passes the device's input list to the callback and also keeps it in
 * RemoteCommandSender.externalInputs for later use.
 */
public final class ExternalInputListCallback implements ExternalInputControl.ExternalInputListListener {
    public final Function1 callback;

    public ExternalInputListCallback(Function1 callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onError(ServiceCommandError error) {
        // On failure the callback gets an empty list instead of an error, so callers always
        // receive a list; externalInputs stays unchanged.
        this.callback.invoke(CollectionsKt.emptyList());
    }

    @Override
    public final void onSuccess(Object object) {
        List list = (List) object;
        RemoteCommandSender.externalInputs = list;
        this.callback.invoke(list);
    }
}

/*
 * Runs one of many small deferred actions chosen by kind, so a single Runnable type can be posted
 * to handlers, executors and task runners. The two constructors take the same four values in
 * different orders. Callers must put target, payload and extra where the chosen case reads them,
 * because each case casts them to fixed types. Cases 2 and 1 form a pair: case 2 runs a Callable
 * and posts a case 1 runnable that hands the result to a ResultConsumer on the Handler's thread.
 * Cases 5 and 6 form another pair: case 5 loads a script into a WebView, and case 6 stores a
 * string result on a ResolveVideoTask reached through the JsResultCallback that case 5 creates.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Base64;
import android.webkit.WebView;

import androidx.appcompat.app.z0_2;

import callback.FontRetrievalListener;

import com.google.common.util.concurrent.ListenableFuture;

import disposable.SubscriptionHandle;

import emitter.EventSink;

import events.ConnectionEvent;
import events.EventDispatcher;
import events.EventHandler;

import function.ResultConsumer;

import io.realm.d0_2;
import io.realm.i0_2;
import io.realm.k0_2;
import io.realm.l0_2;
import io.realm.u_2;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.logging.Logger;

import jseval.JsEvaluator;

import jsresult.JsResultCallback;

import looper.TaskRunner;

import model.DynamicSubscription;
import app.core.ObjectHolder;
import model.ObjectSubscription;
import model.TaskId;

import packet.SocketPacket;

import registry.ObserverRegistry;
import registry.RegistryHolder;

import socket.AckCallback;
import socket.SocketConnection;
import socket.SocketEmitter;

import transport.UpgradeInfo;

import i6.ResolveVideoTask;

import webview.DeviceConnection;

public final class DispatchRunnable implements Runnable
{
    /**
     * The type and meaning of payload, target and extra depend on kind. A value of the wrong type
     * fails with ClassCastException when its case runs.
     */
    public final Object payload;
    public final int kind;
    public final Object target;
    public final Object extra;

    public DispatchRunnable(final Object target, final int kind, final Object payload, final Object extra) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Holds the same fields as the other constructor, with a different parameter order. Case 2
     * uses the other form and passes itself as target.
     */
    public DispatchRunnable(final Object payload, final Object extra, final Object target, final int kind)
    {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Covers every kind not listed below, for example 15 or -1.
            default: {
                final EventSink socket = (SocketConnection)this.payload;
                final UpgradeInfo[] upgrades = (UpgradeInfo[])this.extra;
                // Only the first upgrade entry is emitted. An empty array throws
                // ArrayIndexOutOfBoundsException.
                socket.emit("upgrade", upgrades[0]);
                return;
            }
            case 14: {
                final SocketConnection connection = (SocketConnection)this.target;
                final byte[] array = (byte[])this.payload;
                final Runnable runnable = (Runnable)this.extra;
                final Logger logger = SocketConnection.logger;
                // The bytes go out as a "message" packet, with the runnable passed to send
                // alongside it. Case 13 does the same for a String.
                connection.send(new SocketPacket("message", array), runnable);
                return;
            }
            case 13: {
                final SocketConnection connection = (SocketConnection)this.target;
                final String message = (String)this.payload;
                final Runnable runnable = (Runnable)this.extra;
                final Logger logger = SocketConnection.logger;
                connection.send(new SocketPacket("message", message), runnable);
                return;
            }
            case 12: {
                final Object[] args = (Object[])this.payload;
                final int last = args.length - 1;
                Object[] arguments;
                Object ack = null;
                // a trailing acknowledgement callback is split off from the event arguments
                if (args.length > 0 && args[last] instanceof AckCallback) {
                    // For example, args ["play", 3, ack] gives arguments ["play", 3] with ack set.
                    // An empty array skips the check and is passed on unchanged.
                    arguments = new Object[last];
                    for (int i = 0; i < last; ++i) {
                        arguments[i] = args[i];
                    }
                    ack = (AckCallback)args[last];
                }
                else {
                    arguments = args;
                }
                final SocketEmitter emitter = (SocketEmitter)this.target;
                final String event = (String)this.extra;
                // The emitter, event name, split arguments and ack are wrapped with the tag 3 and
                // passed to TaskRunner.execute.
                TaskRunner.execute(new androidx.appcompat.view.menu.g_2(emitter, event, arguments, ack, 3));
                return;
            }
            case 11: {
                final io.realm.c_2 realm = (io.realm.e_2)this.payload;
                final boolean closed = realm.isClosed();
                final Object source = this.target;
                // The change listener is removed while the realm is still open, and only then is
                // the realm closed. The release below runs either way, so the registry entry is
                // dropped even when the realm was already closed.
                if (!closed) {
                    k0_2.removeChangeListener((io.realm.h_2)((ObjectHolder)source).value, (l0_2)this.extra);
                    realm.close();
                }
                final ObjectHolder holder = (ObjectHolder)source;
                ((ObserverRegistry)((RegistryHolder)holder.registryHolder).localRegistry.get()).release((io.realm.h_2)holder.value);
                return;
            }
            case 10: {
                final io.realm.c_2 realm = (io.realm.e_2)this.payload;
                final boolean closed = realm.isClosed();
                final Object source = this.target;
                // Matches case 11 but reads the object from a DynamicSubscription and removes a
                // d0_2 listener.
                if (!closed) {
                    k0_2.removeChangeListener((io.realm.h_2)((DynamicSubscription)source).object, (d0_2)this.extra);
                    realm.close();
                }
                final DynamicSubscription subscription = (DynamicSubscription)source;
                ((ObserverRegistry)((RegistryHolder)subscription.registryHolder).localRegistry.get()).release((io.realm.h_2)subscription.object);
                return;
            }
            case 9: {
                final io.realm.c_2 realm = (u_2)this.payload;
                final boolean closed = realm.isClosed();
                final Object source = this.target;
                // Matches case 11 for a u_2 realm with an i0_2 object held in an ObjectHolder.
                if (!closed) {
                    k0_2.removeChangeListener((i0_2)((ObjectHolder)source).value, (l0_2)this.extra);
                    realm.close();
                }
                final ObjectHolder holder = (ObjectHolder)source;
                ((ObserverRegistry)((RegistryHolder)holder.registryHolder).localRegistry.get()).release((i0_2)holder.value);
                return;
            }
            case 8: {
                final io.realm.c_2 realm = (u_2)this.payload;
                final boolean closed = realm.isClosed();
                final Object source = this.target;
                // Matches case 9 but takes the object from an ObjectSubscription and removes a
                // d0_2 listener.
                if (!closed) {
                    k0_2.removeChangeListener((i0_2)((ObjectSubscription)source).object, (d0_2)this.extra);
                    realm.close();
                }
                final ObjectSubscription subscription = (ObjectSubscription)source;
                ((ObserverRegistry)((RegistryHolder)subscription.registryHolder).localRegistry.get()).release((i0_2)subscription.object);
                return;
            }
            case 7: {
                final Object handle = this.extra;
                // dispose sits in finally, so the handle is released even when the runnable
                // throws.
                try {
                    ((Runnable)this.payload).run();
                }
                finally {
                    ((SubscriptionHandle)handle).dispose();
                }
                return;
            }
            case 6: {
                final String result = (String)this.payload;
                // a result carrying the exception marker only wakes the waiting thread
                if (result != null && result.startsWith("hostappJsEvaluatorException")) {
                    final JsResultCallback callback = (JsResultCallback)this.extra;
                    ((String)this.payload).substring(27);
                    final DispatchRunnable owner = callback.owner;
                    ((ResolveVideoTask)owner.target).lock.lock();
                    try {
                        final String defaultResult = ResolveVideoTask.defaultResult;
                        ((ResolveVideoTask)owner.target).resultReady.signal();
                    }
                    finally {
                        ((ResolveVideoTask)owner.target).lock.unlock();
                    }
                }
                else {
                    final JsResultCallback callback = (JsResultCallback)this.extra;
                    final String value = (String)this.payload;
                    ((ResolveVideoTask)callback.owner.target).lock.lock();
                    // The value is stored and the waiter is signalled while holding the task's
                    // lock. The waiting thread sees the result once it reacquires the lock.
                    try {
                        ((ResolveVideoTask)callback.owner.target).result = value;
                        ((ResolveVideoTask)callback.owner.target).resultReady.signal();
                    }
                    finally {
                        ((ResolveVideoTask)callback.owner.target).lock.unlock();
                    }
                }
                return;
            }
            case 5: {
                final JsEvaluator evaluator = new JsEvaluator((Context)this.payload);
                final String script = ((StringBuilder)this.extra).toString();
                // Created with this runnable as its owner, so this runnable's target must be the
                // ResolveVideoTask that case 6 later reaches through callback.owner.target.
                final JsResultCallback callback = new JsResultCallback(this);
                // the script is escaped into a JS string literal; thrown errors come back prefixed with the exception marker
                final String wrapped = String.format("%s.returnResultToJava(eval('try{%s}catch(e){\"%s\"+e}'));",
                        "hostappJsEvaluator",
                        script.replace("\\", "\\\\").replace("'", "\\'").replace("</", "<\\/").replace("\n", "\\n")
                        .replace("\r", "\\r"), "hostappJsEvaluatorException");
                // The callback is put in place before the page is loaded.
                evaluator.callback.set(callback);
                // The DeviceConnection is created on first use and kept on the evaluator, so later
                // scripts reuse it.
                if (evaluator.connection == null) {
                    evaluator.connection = new DeviceConnection(evaluator.context, evaluator);
                }
                final DeviceConnection connection = evaluator.connection;
                try {
                    // The whole script tag is Base64-encoded with flag 0 and loaded as a data URL.
                    // UTF-8 is always supported, so the catch only prints.
                    final String encodeToString = Base64.encodeToString(("<script>" + wrapped + "</script>").getBytes("UTF-8"), 0);
                    ((WebView)connection.webView).loadUrl("data:text/html;charset=utf-8;base64," + encodeToString);
                }
                catch (final UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
                return;
            }
            case 4: {
                ((EventDispatcher)this.payload).bus.dispatch((ConnectionEvent)this.extra, (ObjectHolder)this.target);
                return;
            }
            case 3: {
                // Starts as true, so an interrupted or failed future is reported to the handler as
                // executed. get() blocks this thread until the future completes.
                boolean executed = true;
                try {
                    executed = (Boolean)((ListenableFuture)this.target).get();
                }
                catch (final InterruptedException | ExecutionException ex) {
                }
                ((EventHandler)this.payload).handle((TaskId)this.extra, executed);
                return;
            }
            case 2: {
                // Any exception from the Callable is swallowed, and null is posted in place of a
                // result.
                Object call = null;
                try {
                    call = ((Callable)this.payload).call();
                }
                catch (final Exception ex) {}
                final ResultConsumer consumer = (ResultConsumer)this.extra;
                ((Handler)this.target).post(new DispatchRunnable(this, 1, consumer, call));
                return;
            }
            case 1: {
                ((ResultConsumer)this.payload).accept(this.extra);
                return;
            }
            case 0: {
                final z0_2 request = (z0_2)this.payload;
                final Typeface typeface = (Typeface)this.extra;
                final FontRetrievalListener listener = (FontRetrievalListener)request.b;
                // Nothing happens when the request carries no listener.
                if (listener != null) {
                    listener.onFontRetrieved(typeface);
                }
                return;
            }
        }
    }
}

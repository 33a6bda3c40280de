/*
 * Keeps two untyped slots, primary and secondary, which each method casts to the types it needs,
 * so an instance must only be used through the methods that match the constructor that filled it.
 * Some pairings shown here: initForKind(7) builds the map and WriteLockPool that release uses,
 * initForKind(9) builds the CompactMap that register locks, and the (f0_2, className) constructor
 * feeds function. The two-object constructor serves the delegating methods such as apply, encode
 * and getOrientation. A slot holding the wrong type fails at its cast with a ClassCastException.
 */
package app.core;

import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.SurfaceHolder;

import androidx.appcompat.app.z0_2;
import androidx.lifecycle.f0_2;

import io.realm.c0_2;
import io.realm.internal.OsObjectStore;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicReference;

import app.task.Resource;

import callbacks.TaskRunnable;
import callbacks.TypefaceResult;

import checks.Preconditions;

import collections.CollectionsText;
import collections.CollectionsUtils;

import common.Callback;

import diskcache.WriteLock;
import diskcache.WriteLockPool;

import dispatch.IndexedRunnable;

import functions.ErrorHandler;

import imageload.HeaderParser;
import imageload.LoadOptions;
import imageload.OrientationReader;
import imageload.ResourceEncoder;

import imagepool.BitmapPool;
import imagepool.BytePool;

import imageresources.BitmapResource;

import imageutil.BufferUtils;
import imageutil.ClassKey;

import lookup.CompactMap;

import mappers.BiMapper;
import mappers.Mapper;

import registry.Source;

import room.Database;

import runtime.Intrinsics;

import signal.CancelListener;

import signaturelambdas.EscapeClassNameLambda;

import signatures.FunctionBuilder;
import signatures.FunctionEnhancement;
import signatures.TypeEnhancement;

import signing.SignatureFactory;

import tracing.EndOptions;
import tracing.SpanStatus;

import tuples.Pair;

public final class MultiHolder implements CancelListener, Callback, OrientationReader, ResourceEncoder, Mapper, SignatureFactory {
    /**
     * Slots with no fixed type; the constructor decides what they hold, and every method reads
     * them through direct casts.
     */
    public Object primary;
    public Object secondary;

    /**
     * Fills both slots with preset containers chosen by kind; see initForKind for the mapping.
     */
    public MultiHolder(int kind) {
        initForKind(kind);
    }

    /**
     * Only secondary is set and primary stays null; a null texture is rejected here rather than at
     * some later cast.
     */
    public MultiHolder(SurfaceTexture surfaceTexture) {
        if (surfaceTexture == null) {
            throw new IllegalArgumentException("surfaceTexture may not be null");
        }
        this.secondary = surfaceTexture;
    }

    public MultiHolder(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalArgumentException("surfaceHolder may not be null");
        }
        this.primary = surfaceHolder;
    }

    /**
     * className becomes the owner prefix of every signature key that function writes, and
     * signatureBuilder supplies the map a that receives those keys.
     */
    public MultiHolder(f0_2 signatureBuilder, String className) {
        Intrinsics.checkNotNullParameter(className, "className");
        this.secondary = signatureBuilder;
        this.primary = className;
    }

    /**
     * Stores the thread that runs this constructor in secondary, next to the value.
     */
    public MultiHolder(Object value) {
        this.primary = value;
        this.secondary = Thread.currentThread();
    }

    public MultiHolder(Object first, Object second) {
        initPair(first, second);
    }

    /**
     * Takes the values in reverse order compared with the two-argument constructor; marker is not
     * read and only tells the overloads apart.
     */
    public MultiHolder(Object second, Object first, int marker) {
        this.secondary = second;
        this.primary = first;
    }

    /**
     * Only the JSON string must be non-null; date may be null.
     */
    public MultiHolder(String json, Date date) {
        if (json == null) {
            throw new NullPointerException("The JSON may not be null.");
        }
        this.primary = json;
        this.secondary = date;
    }

    /**
     * secondary starts as a new empty list for this source.
     */
    public MultiHolder(Source source) {
        this.primary = source;
        this.secondary = new ArrayList<>();
    }

    /**
     * secondary is an InsertAdapter built from this holder, the database and kind 3.
     */
    public MultiHolder(Database database) {
        this.primary = database;
        this.secondary = new InsertAdapter(this, database, 3);
    }

    /**
     * Returns without work when i10 is positive, when the flag primary.c.k is set, or when the
     * schema version read from secondary's f is anything but -1. Otherwise it opens a transaction
     * on f, calls OsObjectStore.d and commits.
     */
    public final void beginTransactionIfNeeded(int i10) {
        if (i10 > 0 || ((c0_2) this.primary).c.k || OsObjectStore.getSchemaVersion(((io.realm.e_2) this.secondary).f) != -1L) {
            return;
        }
        ((io.realm.e_2) this.secondary).f.beginTransaction();
        // The version is read a second time inside the transaction, so the call is skipped if the
        // version was set between the first check and beginTransaction.
        if (OsObjectStore.getSchemaVersion(((io.realm.e_2) this.secondary).f) == -1L) {
            OsObjectStore.d(((io.realm.e_2) this.secondary).f);
        }
        ((io.realm.e_2) this.secondary).f.commitTransaction();
    }


    /**
     * A resultCode of 0 posts a TaskRunnable that carries the activity and the typeface; any other
     * code posts an IndexedRunnable that carries the code instead. In both cases the work runs
     * through the Handler in secondary and not on the calling thread.
     */
    public final void postResult(TypefaceResult result) {
        if (result.resultCode == 0) {
            z0_2 activity = (z0_2) this.primary;
            ((Handler) this.secondary).post(new TaskRunnable(this, 0, activity, result.typeface));
            return;
        }
        final z0_2 activity2 = (z0_2) this.primary;
        ((Handler) this.secondary).post(new IndexedRunnable(this, activity2, result.resultCode, 5, 0));
    }


    private void initPair(Object obj2, Object obj) {
        this.primary=obj2;
        this.secondary=obj;
    }

    /**
     * Kind 7 gives a HashMap and a WriteLockPool (used by release); 9 gives an AtomicReference and
     * a CompactMap (used by register); 11 leaves both slots null; 17 gives a Hashtable and a
     * Vector; any other kind gives two HashMaps.
     */
    private void initForKind(int kind) {
        if (kind != 7) {
            if (kind != 9) {
                if (kind != 11) {
                    if (kind != 17) {
                        this.primary = new HashMap<>();
                        this.secondary = new HashMap<>();
                        return;
                    }
                    initPair(new Hashtable(), new Vector());
                    return;
                }
                return;
            }
            this.primary = new AtomicReference<>();
            this.secondary = new CompactMap();
            return;
        }
        this.primary = new HashMap<>();
        this.secondary = new WriteLockPool(0);
    }

    public final EndOptions build() {
        String missing;
        // primary is the only required property: a null Boolean throws IllegalStateException
        // naming the missing sampleToLocalSpanStore, while a null SpanStatus in secondary passes
        // through.
        if ((Boolean) this.primary == null) {
            missing = " sampleToLocalSpanStore";
        } else {
            missing = "";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new EndOptions((Boolean) this.primary, (SpanStatus) this.secondary);
    }

    @Override
    public final Object apply(Object value) {
        // Binds secondary as the fixed first argument of the BiMapper in primary, so this
        // one-argument mapper calls primary.apply(secondary, value).
        return ((BiMapper) this.primary).apply(this.secondary, value);
    }

    /**
     * Takes the Bitmap out of the resource's BitmapDrawable and wraps it in a BitmapResource
     * backed by the BitmapPool in primary. It hands that to the encoder in secondary and returns
     * its result.
     */
    @Override
    public final boolean encode(Object data, File file, LoadOptions options) {
        Resource resource = (Resource) data;
        return ((ResourceEncoder) this.secondary).encode(new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(), (BitmapPool) this.primary), file, options);
    }

    @Override
    public final void onCancel() {
        ((androidx.transition.w_2) this.primary).cancel();
    }

    /**
     * Runs block on a new FunctionBuilder to collect the parameters and return type as pairs of a
     * type string and its TypeEnhancement. It then builds the JVM descriptor from the type strings
     * and files a FunctionEnhancement under the key className + "." + descriptor.
     */
    public final void function(String name, ErrorHandler block) {
        Map signatures = ((f0_2) this.secondary).a;
        FunctionBuilder builder = new FunctionBuilder(this, name);
        block.invoke(builder);
        String className = (String) this.primary;
        ArrayList parameters = builder.parameters;
        ArrayList parameterTypes = new ArrayList<>(CollectionsUtils.collectionSize(parameters));
        // The type strings and, further down, the enhancements are read from the same parameter
        // list in the same order, so index i of each list describes the same parameter.
        for (Pair pair : (ArrayList<Pair>) parameters) {
            parameterTypes.add((String) pair.first);
        }
        // The return type is appended as-is when it is one character and otherwise wrapped as an
        // object type: "V" stays "V", and "java/lang/String" becomes "Ljava/lang/String;".
        String returnType = (String) builder.returnType.first;
        String functionName = builder.functionName;
        Intrinsics.checkNotNullParameter(functionName, "name");
        Intrinsics.checkNotNullParameter(returnType, "ret");
        // JVM descriptor: name(params)ret, with multi-character types written as object types
        String descriptor = new StringBuilder().append(functionName).append('(').append(CollectionsText.joinToString(parameterTypes, "", null, null, EscapeClassNameLambda.INSTANCE, 30))
                .append(')').append(returnType.length() > 1 ? "L" + returnType + ";" : returnType).toString();
        Intrinsics.checkNotNullParameter(className, "internalName");
        Intrinsics.checkNotNullParameter(descriptor, "jvmDescriptor");
        // For example, className "java/util/Collection" with descriptor "size()I" gives the key
        // "java/util/Collection.size()I".
        String signature = className + "." + descriptor;
        TypeEnhancement returnInfo = (TypeEnhancement) builder.returnType.second;
        ArrayList parameterInfos = new ArrayList<>(CollectionsUtils.collectionSize(parameters));
        for (Pair pair : (ArrayList<Pair>) parameters) {
            parameterInfos.add((TypeEnhancement) pair.second);
        }
        // Map.put replaces any earlier entry, so declaring the same signature twice keeps only the
        // last enhancement.
        signatures.put(signature, new FunctionEnhancement(returnInfo, parameterInfos));
    }

    @Override
    public final int getOrientation(HeaderParser parser) throws IOException {
        // The finally block rewinds the ByteBuffer in primary even when the parser throws, so the
        // next reader of this shared buffer starts from position zero.
        try {
            return parser.getOrientation((ByteBuffer) this.primary, (BytePool) this.secondary);
        } finally {
            BufferUtils.rewind((ByteBuffer) this.primary);
        }
    }

    @Override
    public final int getEncodeStrategy(LoadOptions options) {
        return ((ResourceEncoder) this.secondary).getEncodeStrategy(options);
    }

    /**
     * Uses the Provider in primary when one is set; with null, Signature.getInstance searches the
     * installed providers for the algorithm.
     */
    @Override
    public final Signature createSignature(String algorithm) throws NoSuchAlgorithmException {
        Provider provider = (Provider) this.primary;
        if (provider != null) {
            return Signature.getInstance(algorithm, provider);
        }
        return Signature.getInstance(algorithm);
    }

    public final void register(Class modelClass, Class resourceClass, Class transcodeClass, List resourceClasses) {
        // Writes go under the CompactMap's own monitor, keyed by the model, resource and transcode
        // class triple.
        synchronized ((CompactMap) this.secondary) {
            ((CompactMap) this.secondary).put(new ClassKey(modelClass, resourceClass, transcodeClass), resourceClasses);
        }
    }

    /**
     * Decrements the waiter count of the WriteLock for safeKey under this holder's monitor, and at
     * zero moves the lock from the map in primary into the pool in secondary. The lock must have
     * been recorded with at least one interested thread, or IllegalStateException is thrown.
     */
    public final void release(String safeKey) {
        WriteLock writeLock;
        synchronized (this) {
            Object found = ((Map) this.primary).get(safeKey);
            Preconditions.checkNotNull(found);
            writeLock = (WriteLock) found;
            int interestedThreads = writeLock.interestedThreads;
            if (interestedThreads < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey
                        + ", interestedThreads: " + writeLock.interestedThreads);
            }
            // With a count of 2 the count drops to 1 and the entry stays; with 1 it drops to 0 and
            // the entry is removed and offered back to the pool.
            if ((writeLock.interestedThreads = interestedThreads - 1) == 0) {
                WriteLock removed = (WriteLock) ((Map) this.primary).remove(safeKey);
                // The removed entry must be the same lock that was just decremented; a different
                // object under safeKey throws instead of being pooled.
                if (!removed.equals(writeLock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + writeLock
                            + ", but actually removed: " + removed + ", safeKey: " + safeKey);
                }
                ((WriteLockPool) this.secondary).offer(removed);
            }
        }
        // Unlocking happens after leaving the synchronized block, so this holder's monitor is not
        // held while the underlying lock is released.
        writeLock.lock.unlock();
    }

}

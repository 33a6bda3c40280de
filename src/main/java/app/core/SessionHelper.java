/*
 * Keeps four untyped slots that each constructor fills for one use, and the methods cast them
 * back. One layout is a Room data-access object for WorkProgress: primary is the database,
 * secondary an insert adapter, third and fourth the two delete statements used by insertProgress,
 * deleteByKey and deleteAll. Another is a websocket write callback (call), where secondary is a
 * shared countdown and third the callback run when it reaches zero. Others hold a Realm
 * subscription (subscribe), a set of constraint trackers, an enum-entry lookup, or a finite-field
 * squaring matrix with its inverse.
 */
package app.core;

import android.content.Context;
import android.os.Build;

import io.realm.f0_2;
import io.realm.i0_2;
import io.realm.k0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.lambdas.SwitchLambda;

import bytes.ByteString;

import byteutil.ByteStrings;

import callbacks.TaskRunnable;

import collections.CollectionsUtils;

import descriptors.DescriptorLambda;
import descriptors.DeserializedClassDescriptor;

import disposables.RunnableDisposable;

import disposehelp.DisposableHelper;
import disposehelp.SequentialDisposable;

import emitters.CreateEmitter;

import engineio.EncodeCallback;

import galois.FieldPolynomial;
import galois.FiniteField;

import names.NameResolvers;

import nodes.Node;

import observables.OnSubscribe;

import protos.EnumEntryProto;

import realmrx.ChangeListener;
import realmrx.ObservableFactory;
import realmrx.ReferenceCounter;

import room.Database;
import room.InsertionAdapter;

import runtime.Intrinsics;

import solver.ObjectPool;
import solver.SolverVariable;

import sqlite.SupportSQLiteStatement;

import storage.LazyValue;
import storage.LockBasedStorageManager;
import storage.StorageManager;

import trackers.BroadcastTracker;
import trackers.ConstraintTracker;
import trackers.NetworkBroadcastTracker;
import trackers.NetworkCallbackTracker;
import trackers.NetworkTrackers;

import transports.WebSocketTransport;

import websockets.WebSocketConnection;

public final class SessionHelper implements OnSubscribe, EncodeCallback {

    /**
     * Slots with no fixed type; their contents depend on the constructor, so a method only works
     * on an instance built for it.
     */
    public Object primary;
    public Object secondary;
    public Object third;
    public Object fourth;

    /**
     * Kind 2 creates three ObjectPools sized 256 and a 32-element SolverVariable array; any other
     * kind leaves all four slots null.
     */
    public SessionHelper(int kind) {
        if (kind != 2) {
            return;
        }
        this.primary = new ObjectPool(256, 0);
        this.secondary = new ObjectPool(256, 0);
        this.third = new ObjectPool(256, 0);
        this.fourth = new SolverVariable[32];
    }

    /**
     * Maps each enum entry's resolved name to its proto, in proto order (LinkedHashMap), with an
     * initial capacity of at least 16. If two entries resolve to the same name, the later one
     * replaces the earlier. secondary becomes a memoized function with nullable values, and third
     * a lazy value; both come from the descriptor's storage manager.
     */
    public SessionHelper(DeserializedClassDescriptor descriptor) {
        this.fourth = descriptor;
        List entries = descriptor.classProto.enumEntryList;
        Intrinsics.checkNotNullExpressionValue(entries, "classProto.enumEntryList");
        Iterable iterable = (Iterable) entries;
        DeserializedClassDescriptor owner = (DeserializedClassDescriptor) this.fourth;
        int capacity = Intrinsics.mapCapacity(CollectionsUtils.collectionSize(iterable));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map entriesByName = new LinkedHashMap<>(initialCapacity);
        for (Object entry : iterable) {
            EnumEntryProto proto = (EnumEntryProto) entry;
            entriesByName.put(NameResolvers.getName(owner.context.nameResolver, proto.name), entry);
        }
        this.primary = entriesByName;
        DeserializedClassDescriptor current = (DeserializedClassDescriptor) this.fourth;
        StorageManager storageManager = current.context.components.storageManager;
        SwitchLambda entryLookup = new SwitchLambda(15, this, current);
        this.secondary = ((LockBasedStorageManager) storageManager).createMemoizedFunctionWithNullableValues(entryLookup);
        StorageManager storageManager2 = ((DeserializedClassDescriptor) this.fourth).context.components.storageManager;
        DescriptorLambda memberNames = new DescriptorLambda(this, 0);
        LockBasedStorageManager lockBased = (LockBasedStorageManager) storageManager2;
        this.third = new LazyValue(lockBased, memberNames);
    }

    /**
     * Holds only the node; the other three slots are set to null explicitly.
     */
    public SessionHelper(Node node) {
        this.secondary = null;
        this.third = null;
        this.fourth = null;
        this.primary = node;
    }


    /**
     * A String is sent as a frame with opcode 1 holding its UTF-8 bytes, and a byte[] as opcode 2;
     * any other packet sends nothing. An IllegalStateException from a closed socket is logged and
     * swallowed.
     */
    @Override
    public final void call(Object packet) {
        try {
            if (packet instanceof String) {
                WebSocketConnection socket = ((WebSocketTransport) this.primary).ws;
                String text = (String) packet;
                Intrinsics.checkNotNullParameter(text, "text");
                ByteString empty = ByteString.EMPTY;
                socket.send(1, ByteStrings.encodeUtf8(text));
            } else if (packet instanceof byte[]) {
                WebSocketConnection socket2 = ((WebSocketTransport) this.primary).ws;
                byte[] data = (byte[]) packet;
                ByteString empty2 = ByteString.EMPTY;
                Intrinsics.checkNotNullParameter(data, "data");
                // The frame is built from a copy, so later changes to the caller's array do not
                // reach the ByteString.
                byte[] copyOf = Arrays.copyOf(data, data.length);
                Intrinsics.checkNotNullExpressionValue(copyOf, "java.util.Arrays.copyOf(this, size)");
                ByteString bytes = new ByteString(copyOf);
                socket2.send(2, bytes);
            }
        } catch (IllegalStateException closed) {
            WebSocketTransport.logger.fine("websocket closed before we could write");
        }
        // The countdown sits outside the try, so failed writes and ignored packet types still
        // count. With the shared int[] starting at 3, the Runnable in third runs on the third call
        // only.
        if (--((int[]) this.secondary)[0] == 0) {
            ((Runnable) this.third).run();
        }
    }

    /**
     * Emits nothing when the Realm in primary is closed, and throws when no configuration was
     * given. Otherwise it takes a Realm instance for the configuration and counts a reference to
     * the object in third. It registers a listener that forwards changes to the emitter, and emits
     * the object straight away, as a frozen copy when returnFrozenObjects is set.
     */
    @Override
    public final void subscribe(CreateEmitter emitter) {
        if (((io.realm.u_2) this.primary).isClosed()) {
            return;
        }
        f0_2 configuration = (f0_2) this.secondary;
        if (configuration != null) {
            ArrayList caches = io.realm.c0_2.e;
            io.realm.u_2 realm = (io.realm.u_2) io.realm.c0_2.d(configuration.c, true).b(configuration, io.realm.u_2.class, io.realm.internal.r.c);
            ((ReferenceCounter) ((ObservableFactory) this.fourth).objectRefs.get()).acquireReference((i0_2) this.third);
            ChangeListener listener = new ChangeListener(this, emitter, 0);
            k0_2.addChangeListener((i0_2) this.third, listener);
            // Disposing the subscription runs this TaskRunnable, which receives the Realm instance
            // and the listener registered above.
            TaskRunnable cleanup = new TaskRunnable(this, 8, realm, listener);
            RunnableDisposable disposable = new RunnableDisposable(cleanup);
            SequentialDisposable serial = emitter.serial;
            // The disposable is installed before the first onNext, so the cleanup is already
            // attached if the subscriber disposes while handling that first emission.
            DisposableHelper.set(serial, disposable);
            emitter.onNext(((ObservableFactory) this.fourth).returnFrozenObjects ? (i0_2) k0_2.freeze((i0_2) this.third) : (i0_2) this.third);
            return;
        }
        throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
    }

    /**
     * Sets the four slots in parameter order.
     */
    public SessionHelper(Object primaryValue, Object secondaryValue, Object thirdValue, Object fourthValue) {
        this.primary=primaryValue;
        this.secondary=secondaryValue;
        this.third=thirdValue;
        this.fourth=fourthValue;
    }

    /**
     * Same as the four-argument constructor but with fourth first; marker is not read and only
     * tells the overloads apart.
     */
    public SessionHelper(Object fourthValue, Object primaryValue, Object secondaryValue, Object thirdValue, int marker) {
        this.fourth=fourthValue;
        this.primary=primaryValue;
        this.secondary=secondaryValue;
        this.third=thirdValue;

    }



    /**
     * Each tracker gets the application context instead of the context passed in. The slots
     * receive BroadcastTrackers with kinds 0, 1 and 2 in primary, secondary and fourth, and a
     * network tracker in third.
     */
    public SessionHelper(Context context, TaskExecutor provider) {
        Intrinsics.checkNotNullParameter(context, "context");
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        BroadcastTracker chargingTracker = new BroadcastTracker(applicationContext, provider, 0);
        Context applicationContext2 = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext2, "context.applicationContext");
        BroadcastTracker batteryTracker = new BroadcastTracker(applicationContext2, provider, 1);
        Context applicationContext3 = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext3, "context.applicationContext");
        String tag = NetworkTrackers.TAG;
        // From API level 24 the network tracker is a NetworkCallbackTracker; on older releases it
        // is a NetworkBroadcastTracker.
        ConstraintTracker networkTracker = Build.VERSION.SDK_INT >= 24 ? new NetworkCallbackTracker(applicationContext3, provider) : new NetworkBroadcastTracker(applicationContext3, provider);
        Context applicationContext4 = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext4, "context.applicationContext");
        BroadcastTracker storageTracker = new BroadcastTracker(applicationContext4, provider, 2);

        this.primary = chargingTracker;
        this.secondary = batteryTracker;
        this.third = networkTracker;
        this.fourth = storageTracker;
    }

    /**
     * primary is the database, secondary an InsertAdapter built with kind 4, third the per-id
     * delete statement (mode 0), and fourth the delete-all statement (mode 1).
     */
    public SessionHelper(Database boxMulticast) {
        this.primary = boxMulticast;
        this.secondary = new InsertAdapter(this, boxMulticast, 4);
        this.third = new DeleteWorkProgressQuery(boxMulticast, 0);
        this.fourth = new DeleteWorkProgressQuery(boxMulticast, 1);
    }

    /**
     * Must run off the main thread. The insert is committed only when setTransactionSuccessful is
     * reached; if insert throws, endTransaction in finally closes the transaction without it.
     */
    public final void insertProgress(WorkProgress workProgress) {
        ((Database) this.primary).assertNotMainThread();
        ((Database) this.primary).beginTransaction();
        try {
            ((InsertionAdapter) this.secondary).insert(workProgress);
            ((Database) this.primary).setTransactionSuccessful();
        } finally {
            ((Database) this.primary).endTransaction();
        }
    }

    /**
     * The statement taken from third is given back to third in finally, after endTransaction,
     * whether or not the delete succeeded. A null id is bound as SQL NULL, and since
     * work_spec_id=NULL is never true, that call deletes no rows.
     */
    public final void deleteByKey(String id) {
        ((Database) this.primary).assertNotMainThread();
        SupportSQLiteStatement bitA = ((androidx.appcompat.view.menu.d_2) this.third).c();
        if (id == null) { bitA.bindNull(1); } else { bitA.bindString(1, id); }
        ((Database) this.primary).beginTransaction();
        try {
            bitA.executeUpdateDelete();
            ((Database) this.primary).setTransactionSuccessful();
        } finally {
            ((Database) this.primary).endTransaction();
            ((androidx.appcompat.view.menu.d_2) this.third).q(bitA);
        }
    }

    /**
     * Same transaction and statement handling as deleteByKey, using the parameterless statement in
     * fourth, which removes every WorkProgress row.
     */
    public final void deleteAll() {
        ((Database) this.primary).assertNotMainThread();
        SupportSQLiteStatement bitA = ((androidx.appcompat.view.menu.d_2) this.fourth).c();
        ((Database) this.primary).beginTransaction();
        try {
            bitA.executeUpdateDelete();
            ((Database) this.primary).setTransactionSuccessful();
        } finally {
            ((Database) this.primary).endTransaction();
            ((androidx.appcompat.view.menu.d_2) this.fourth).q(bitA);
        }
    }

    // Builds the squaring matrix (rows x^(2i) mod the field polynomial) and its inverse by Gauss-Jordan elimination.
    public SessionHelper(FiniteField field, FieldPolynomial modulus) {
        this.primary = field;
        this.secondary = modulus;
        int[] modulusCoefficients = modulus.coefficients;
        // The modulus must have a nonzero top coefficient; otherwise degree becomes -1 and the
        // array allocation below throws NegativeArraySizeException.
        int degree = modulusCoefficients.length - 1;
        if (modulusCoefficients[degree] == 0) {
            degree = -1;
        }
        this.third = new FieldPolynomial[degree];
        int row = 0;
        int half;
        // Rows with 2i below the degree need no reduction. For degree 5 that is rows 0 and 1 (x^0
        // and x^2). After the loop, half is degree >> 1, which is 2 here.
        while (true) {
            half = degree >> 1;
            if (row >= half) {
                break;
            }
            int exponent = row << 1;
            int[] monomial = new int[exponent + 1];
            monomial[exponent] = 1;
            ((FieldPolynomial[]) this.third)[row] = new FieldPolynomial((FiniteField) this.primary, monomial);
            row++;
        }
        // The remaining rows, 2, 3 and 4 for degree 5, are x^4, x^6 and x^8, each reduced by
        // polynomial long division that keeps only the remainder. x^4 already has a lower degree
        // than the modulus, so it passes through unchanged.
        for (; half < degree; half++) {
            int exponent = half << 1;
            int[] monomial = new int[exponent + 1];
            monomial[exponent] = 1;
            FiniteField rowField = (FiniteField) this.primary;
            FieldPolynomial power = new FieldPolynomial(rowField, monomial);
            FieldPolynomial[] squaringRows = (FieldPolynomial[]) this.third;
            FieldPolynomial divisor = (FieldPolynomial) this.secondary;
            int[] dividend = power.coefficients;
            int[] divisorCoefficients = divisor.coefficients;
            int divisorDegree = FieldPolynomial.degreeOf(divisorCoefficients);
            // A modulus with no nonzero coefficient is rejected as division by zero.
            if (divisorDegree == -1) {
                throw new ArithmeticException("Division by zero");
            }
            int length = dividend.length;
            int[] remainder = new int[length];
            int leadIndex = FieldPolynomial.degreeOf(divisorCoefficients);
            int leadInverse = rowField.inverse(leadIndex == -1 ? 0 : divisorCoefficients[leadIndex]);
            System.arraycopy(dividend, 0, remainder, 0, length);
            int factor;
            int[] shifted;
            // The loop runs while the remainder's degree is at least the divisor's. Each pass
            // scales the divisor, shifted up by shift places, by factor and combines it with the
            // remainder through add, removing the leading term.
            for (; divisorDegree <= FieldPolynomial.degreeOf(remainder); remainder = power.add(power.multiplyByElement(shifted, factor), remainder)) {
                int remainderDegree = FieldPolynomial.degreeOf(remainder);
                factor = rowField.multiply(remainderDegree == -1 ? 0 : remainder[remainderDegree], leadInverse);
                int shift = FieldPolynomial.degreeOf(remainder) - divisorDegree;
                int divisorLead = FieldPolynomial.degreeOf(divisorCoefficients);
                if (divisorLead == -1) {
                    shifted = new int[1];
                } else {
                    // Shifting copies the divisor's coefficients to start at index shift. With
                    // remainder degree 6 and divisor degree 5, shift is 1 and the array has 7
                    // slots with the divisor at indices 1 to 6.
                    shifted = new int[divisorLead + shift + 1];
                    divisorLead++;
                    System.arraycopy(divisorCoefficients, 0, shifted, shift, divisorLead);
                }
            }
            squaringRows[half] = new FieldPolynomial(rowField, remainder);
        }
        int[] fieldCoefficients = ((FieldPolynomial) this.secondary).coefficients;
        int size = fieldCoefficients.length - 1;
        if (fieldCoefficients[size] == 0) {
            size = -1;
        }
        // Elimination runs on work, a set of new FieldPolynomial objects built from the rows in
        // third, so third's array keeps its own entries.
        FieldPolynomial[] work = new FieldPolynomial[size];
        int last = size - 1;
        for (int i = last; i >= 0; i--) {
            work[i] = new FieldPolynomial(((FieldPolynomial[]) this.third)[i]);
        }
        // fourth starts with FieldPolynomial(field, i) in each row i. Every row operation applied
        // to work is repeated on fourth, so fourth ends as the inverse once work is reduced.
        this.fourth = new FieldPolynomial[size];
        for (; last >= 0; last--) {
            ((FieldPolynomial[]) this.fourth)[last] = new FieldPolynomial((FiniteField) this.primary, last);
        }
        for (int col = 0; col < size; col++) {
            // A zero on the diagonal is replaced by swapping in the first later row with a nonzero
            // entry in that column, swapping fourth's rows the same way. Setting other to size
            // ends the search after the first swap; if no row qualifies, the matrix is not
            // invertible.
            if (work[col].coefficientAt(col) == 0) {
                int swapped = 0;
                for (int other = col + 1; other < size; other++) {
                    if (work[other].coefficientAt(col) != 0) {
                        FieldPolynomial workRow = work[col];
                        work[col] = work[other];
                        work[other] = workRow;
                        FieldPolynomial[] inverseRows = (FieldPolynomial[]) this.fourth;
                        FieldPolynomial inverseRow = inverseRows[col];
                        inverseRows[col] = inverseRows[other];
                        inverseRows[other] = inverseRow;
                        other = size;
                        swapped = 1;
                    }
                }
                if (swapped == 0) {
                    throw new ArithmeticException("Squaring matrix is not invertible.");
                }
            }
            // The pivot row is scaled by the inverse of its pivot so that its diagonal entry
            // becomes 1, and fourth's matching row is scaled by the same value.
            int pivot = work[col].coefficientAt(col);
            int pivotInverse = ((FiniteField) this.primary).inverse(pivot);
            FieldPolynomial pivotRow = work[col];
            if (!pivotRow.field.isElement(pivotInverse)) {
                throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
            }
            pivotRow.coefficients = pivotRow.multiplyByElement(pivotRow.coefficients, pivotInverse);
            pivotRow.updateDegree();
            FieldPolynomial inversePivotRow = ((FieldPolynomial[]) this.fourth)[col];
            if (!inversePivotRow.field.isElement(pivotInverse)) {
                throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
            }
            inversePivotRow.coefficients = inversePivotRow.multiplyByElement(inversePivotRow.coefficients, pivotInverse);
            inversePivotRow.updateDegree();
            // Each other row with a nonzero entry in this column is combined through add with the
            // pivot row scaled by that entry, clearing the column. fourth's rows get the same
            // combination so both sides stay in step.
            for (int other = 0; other < size; other++) {
                if (other != col) {
                    int coefficient = work[other].coefficientAt(col);
                    if (coefficient != 0) {
                        FieldPolynomial source = work[col];
                        FiniteField sourceField = source.field;
                        if (!sourceField.isElement(coefficient)) {
                            throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
                        }
                        int[] scaled = source.multiplyByElement(source.coefficients, coefficient);
                        FieldPolynomial scaledRow = new FieldPolynomial(sourceField, scaled);
                        FieldPolynomial inverseSource = ((FieldPolynomial[]) this.fourth)[col];
                        FiniteField inverseField = inverseSource.field;
                        if (!inverseField.isElement(coefficient)) {
                            throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
                        }
                        int[] scaledInverse = inverseSource.multiplyByElement(inverseSource.coefficients, coefficient);
                        FieldPolynomial scaledInverseRow = new FieldPolynomial(inverseField, scaledInverse);
                        FieldPolynomial target = work[other];
                        target.coefficients = target.add(target.coefficients, scaledRow.coefficients);
                        target.updateDegree();
                        FieldPolynomial inverseTarget = ((FieldPolynomial[]) this.fourth)[other];
                        inverseTarget.coefficients = inverseTarget.add(inverseTarget.coefficients, scaledInverseRow.coefficients);
                        inverseTarget.updateDegree();
                    }
                }
            }
        }
    }
}

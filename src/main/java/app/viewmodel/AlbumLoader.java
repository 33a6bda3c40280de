/*
 * Loads the device's audio albums from MediaStore as a coroutine body. create binds a fresh copy
 * to a continuation, invoke starts it, and invokeSuspend runs the whole query without suspending.
 * It reads three columns, walks the cursor backwards and returns an ArrayList of Album with one
 * entry per album id.
 */
package app.viewmodel;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import app.util.MediaColumn;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import solmenia.app.tvremote.model.Album;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashSet;

public final class AlbumLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public AlbumLoader(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AlbumLoader(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AlbumLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows a failure result passed in by the coroutine machinery, so the
        // query never runs after one.
        kotlin.ResultKt.throwOnFailure(obj);
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // Each lazy yields a column name, and the three names form the projection in this order.
        Lazy lazyValue = LazyKt.lazy(MediaColumn.ID);
        Lazy lazyValue2 = LazyKt.lazy(MediaColumn.ALBUM_NAME);
        Lazy lazyValue3 = LazyKt.lazy(MediaColumn.ARTIST_NAME);
        // Rows come sorted by album_key; a null cursor skips the loop and the close, and an empty
        // list is returned.
        Cursor query = context.getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, new String[]{(String) lazyValue.getValue(), (String) lazyValue2.getValue(), (String) lazyValue3.getValue()}, null, null, "album_key");
        ArrayList arrayList = new ArrayList();
        HashSet hashSet = new HashSet();
        // Walk from the last row backwards, keeping the first album seen per id.
        if (query != null && query.moveToLast()) {
            do {
                // An interrupted thread ends the walk with a new empty list rather than the albums
                // gathered so far.
                if (Thread.interrupted()) {
                    return new ArrayList();
                }
                Album fromCursor = Album.Companion.fromCursor(query);
                // Example: rows sorted as A (id 5), B (id 7), C (id 5) are visited C, B, A, so the
                // result is [C, B] and A is dropped as a repeat of id 5.
                if (!hashSet.contains(fromCursor.getId())) {
                    hashSet.add(fromCursor.getId());
                    arrayList.add(fromCursor);
                }
            } while (query.moveToPrevious());
        }
        if (query != null) {
            query.close();
        }
        return arrayList;
    }
}

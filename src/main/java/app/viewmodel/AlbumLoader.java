package app.viewmodel;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import app.util.MediaColumn;
import checks.RuntimeChecks;
import continuations.Continuation;
import solmenia.app.tvremote.model.Album;
import functions.ResultCallback;
import scopes.CoroutineScope;
import suspending.SuspendBlock;
import values.LazyValue;
import values.Unit;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Loads audio albums, de-duplicated by id, and returns an empty list if the thread is interrupted.
 */
public final class AlbumLoader extends SuspendBlock implements ResultCallback {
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
        RuntimeChecks.throwOnFailure(obj);
        Context context = this.context;
        RuntimeChecks.checkParameterNotNull(context, "context");
        LazyValue lazyValue = new LazyValue(MediaColumn.ID);
        LazyValue lazyValue2 = new LazyValue(MediaColumn.ALBUM_NAME);
        LazyValue lazyValue3 = new LazyValue(MediaColumn.ARTIST_NAME);
        // Results are sorted by album_key; a null cursor produces an empty list.
        Cursor query = context.getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, new String[]{(String) lazyValue.getValue(), (String) lazyValue2.getValue(), (String) lazyValue3.getValue()}, null, null, "album_key");
        ArrayList arrayList = new ArrayList();
        HashSet hashSet = new HashSet();
        // Walk from the last row backwards, keeping the first album seen per id.
        if (query != null && query.moveToLast()) {
            do {
                // When interrupted, the job returns an empty list and partial results are
                // discarded.
                if (Thread.interrupted()) {
                    return new ArrayList();
                }
                Album fromCursor = Album.Companion.fromCursor(query);
                if (!hashSet.contains(fromCursor.getId())) {
                    hashSet.add(fromCursor.getId());
                    arrayList.add(fromCursor);
                }
            } while (query.moveToPrevious());
        }
        // The cursor is closed here even after a full walk; the interrupted return exits before
        // this line.
        if (query != null) {
            query.close();
        }
        return arrayList;
    }
}

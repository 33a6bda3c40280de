/*
 * Reads the device's artists from MediaStore into a list of Artist, one per id, as a coroutine
 * body. invoke copies the task for the given continuation through create and runs invokeSuspend,
 * which queries synchronously with no suspension point, so the caller's dispatcher decides which
 * thread blocks.
 */
package app.viewmodel;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import solmenia.app.tvremote.model.Artist;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.util.MediaColumn;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.HashSet;

public final class LoadArtistsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadArtistsTask(this.context, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((LoadArtistsTask) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public LoadArtistsTask(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // Both projection column names come from MediaColumn; the lazies are resolved at once by
        // the query below.
        Lazy idColumn = LazyKt.lazy(MediaColumn.AUDIO_ID);
        Lazy nameColumn = LazyKt.lazy(MediaColumn.ARTIST_NAME_ALT);
        // Rows come sorted by artist_key; query may return null, and a null or empty cursor yields
        // an empty list.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, new String[]{(String) idColumn.getValue(), (String) nameColumn.getValue()}, null, null, "artist_key");
        ArrayList arrayList = new ArrayList();
        HashSet hashSet = new HashSet();
        // Reading starts at the last row, so the result is in reverse artist_key order: keys a, b,
        // c give c, b, a.
        boolean moveToLast = cursor != null ? cursor.moveToLast() : false;
        if (moveToLast) {
            // Walk the rows from last to first, keeping one entry per artist id
            while (true) {
                // An interrupted thread abandons the walk and returns an empty list rather than a
                // partial one.
                if (Thread.interrupted()) {
                    return new ArrayList();
                }
                try {
                    Artist.Companion companion = Artist.Companion;
                    Artist artist = companion.fromCursor(cursor);
                    // Only the first row read for each id is kept, so ids 5, 7, 7 read backwards
                    // give artists 7 and 5.
                    if (!hashSet.contains(artist.getId())) {
                        hashSet.add(artist.getId());
                        arrayList.add(artist);
                    }
                } catch (Exception e) {
                    // A row that fromCursor cannot read is printed and skipped, and the walk goes
                    // on.
                    e.printStackTrace();
                }
                if (!cursor.moveToPrevious()) {
                    break;
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return arrayList;
    }
}

/*
 * Coroutine body that casts one MediaItem through CastManager.castItem. MediaListViewModel
 * launches it on the IO dispatcher, so the cast runs off the main thread. invoke creates a fresh
 * instance bound to the given continuation, runs it with Unit and returns Unit whatever
 * invokeSuspend gave.
 */
package app.viewmodel;

import solmenia.app.tvremote.model.MediaItem;

import app.cast.CastManager;

public final class PlayItemContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final MediaItem item;

    public PlayItemContinuation(MediaItem mediaItem, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.item = mediaItem;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        PlayItemContinuation playContinuation = new PlayItemContinuation(this.item, continuation);
        return playContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PlayItemContinuation playContinuation = (PlayItemContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        playContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, before any cast.
        kotlin.ResultKt.throwOnFailure(obj);
        CastManager.castItem(this.item);
        return kotlin.Unit.INSTANCE;
    }
}

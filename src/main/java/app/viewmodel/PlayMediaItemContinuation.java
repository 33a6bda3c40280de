/*
 * Coroutine body that casts one MediaItem through CastManager.castItem. MainViewModel.castMedia
 * launches it on the IO dispatcher in its own supervisor scope. invoke creates a fresh instance
 * bound to the given continuation, runs it with Unit and returns Unit.
 */
package app.viewmodel;

import solmenia.app.tvremote.model.MediaItem;

import app.cast.CastManager;

public final class PlayMediaItemContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final MediaItem item;

    public PlayMediaItemContinuation(MediaItem mediaItem, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.item = mediaItem;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        PlayMediaItemContinuation playContinuation = new PlayMediaItemContinuation(this.item, continuation);
        return playContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PlayMediaItemContinuation playContinuation = (PlayMediaItemContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        playContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // castItem runs on the launching dispatcher, so the cast call is made on an IO thread.
        CastManager.castItem(this.item);
        return kotlin.Unit.INSTANCE;
    }
}

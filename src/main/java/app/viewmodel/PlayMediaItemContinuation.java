package app.viewmodel;

import solmenia.app.tvremote.model.MediaItem;

import app.cast.CastManager;

/**
 * Suspend block that casts the given media item and yields no value; create makes a new instance
 * bound to the supplied continuation.
 */
public final class PlayMediaItemContinuation extends ba.h_2 implements ga.c_2 {

    public final MediaItem item;

    public PlayMediaItemContinuation(MediaItem mediaItem, z9.d_2 continuation) {
        super(2, continuation);
        this.item = mediaItem;
    }

    @Override
    public final z9.d_2 create(Object obj, z9.d_2 continuation) {
        PlayMediaItemContinuation playContinuation = new PlayMediaItemContinuation(this.item, continuation);
        return playContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs the body right away and returns the same value, discarding invokeSuspend's
        // result.
        PlayMediaItemContinuation playContinuation = (PlayMediaItemContinuation) create((vc.b0_2) obj, (z9.d_2) obj2);
        v9.n_2 unit = v9.n_2.a;
        playContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        x7.a_2.O0(obj);
        CastManager.castItem(this.item);
        return v9.n_2.a;
    }
}

package app.viewmodel;

import solmenia.app.tvremote.model.MediaItem;

import app.cast.CastManager;

/**
 * Suspend block that casts one media item and produces no value; create builds a fresh copy bound
 * to the given continuation.
 */
public final class PlayItemContinuation extends ba.h_2 implements ga.c_2 {

    public final MediaItem item;

    public PlayItemContinuation(MediaItem mediaItem, z9.d_2 continuation) {
        super(2, continuation);
        this.item = mediaItem;
    }

    @Override
    public final z9.d_2 create(Object obj, z9.d_2 continuation) {
        PlayItemContinuation playContinuation = new PlayItemContinuation(this.item, continuation);
        return playContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs the body at once and returns the same value, ignoring what invokeSuspend
        // gives back.
        PlayItemContinuation playContinuation = (PlayItemContinuation) create((vc.b0_2) obj, (z9.d_2) obj2);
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

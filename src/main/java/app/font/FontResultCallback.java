/*
 * Consumes a FontResult in one of two ways chosen by kind. Kind 0 posts the result to a
 * MultiHolder owner, substituting code -3 for null. Other kinds treat owner as a font name and
 * deliver the result to every consumer queued under that name in FontFetcher.pendingRequests.
 */
package app.font;

import collection.KeyValueMap;

import function.ResultConsumer;

import java.util.ArrayList;

import app.core.MultiHolder;

public final class FontResultCallback implements ResultConsumer
{
    public final Object owner;
    public final int kind;

    public FontResultCallback(final Object owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            default: {
                this.onResultReceived((FontResult)o);
                break;
            }
            case 0: {
                this.onResultReceived((FontResult)o);
                break;
            }
        }
    }

    public final void onResultReceived(FontResult fontResult) {
        switch (this.kind) {
            default: {
                final ArrayList pending;
                // The list is taken out of the map under FontFetcher.lock, so only one callback
                // can deliver it. The consumers then run outside the lock. If no list is queued
                // for the name, nothing is delivered.
                synchronized (FontFetcher.lock) {
                    final KeyValueMap requests = FontFetcher.pendingRequests;
                    pending = (ArrayList)requests.getOrDefault((String)this.owner, null);
                    if (pending == null) {
                        return;
                    }
                    requests.remove((String)this.owner);
                }
                for (int i = 0; i < pending.size(); ++i) {
                    ((ResultConsumer)pending.get(i)).accept(fontResult);
                }
                break;
            }
            case 0: {
                if (fontResult == null) {
                    fontResult = new FontResult(-3);
                }
                ((MultiHolder)this.owner).postResult(fontResult);
                break;
            }
        }
    }
}

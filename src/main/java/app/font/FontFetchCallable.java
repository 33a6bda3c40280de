/*
 * Fetches a typeface through FontFetcher.fetchTypeface for one font name, context, request and
 * style, as a Callable that can be submitted to an executor. Both call and fetchResult branch on
 * kind only to choose how errors are handled.
 */
package app.font;

import android.content.Context;

import java.util.concurrent.Callable;

public final class FontFetchCallable implements Callable
{
    public final String fontName;
    public final FontRequest request;
    public final Context context;
    public final int style;
    public final int kind;

    public FontFetchCallable(final String fontName, final Context context, final FontRequest request, final int style, final int kind) {
        this.kind = kind;
        this.fontName = fontName;
        this.context = context;
        this.request = request;
        this.style = style;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            default: {
                return this.fetchResult();
            }
            case 0: {
                return this.fetchResult();
            }
        }
    }

    /**
     * Kind 0 lets any throwable from the fetch reach the caller. Every other kind turns it into a
     * FontResult with code -3.
     */
    public final FontResult fetchResult() {
        switch (this.kind) {
            default: {
                FontResult fontResult;
                try {
                    fontResult = FontFetcher.fetchTypeface(this.fontName, this.context, this.request, this.style);
                }
                catch (final Throwable t) {
                    fontResult = new FontResult(-3);
                }
                return fontResult;
            }
            case 0: {
                return FontFetcher.fetchTypeface(this.fontName, this.context, this.request, this.style);
            }
        }
    }
}

/*
 * Resolves a font name and FontRequest to a Typeface, caching built typefaces by name.
 * fetchTypeface runs synchronously on the calling thread. The static executor, lock and
 * pendingRequests are shared state: FontResultCallback takes a name's pending list out under lock
 * and hands one result to every consumer queued there.
 */
package app.font;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import collection.KeyValueMap;
import collection.SizedCache;

import graphics.TypefaceBuilder;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import provider.FontProviderLoader;

public abstract class FontFetcher
{
    public static final Object lock;
    public static final KeyValueMap pendingRequests;
    public static final SizedCache typefaceCache;
    public static final ThreadPoolExecutor fetchExecutor;

    static {
        // The cache is built with size 16 and keyed by font name.
        typefaceCache = new SizedCache(16);
        final PriorityThreadFactory threadFactory = new PriorityThreadFactory();
        // Core size 0, a maximum of 1 and an unbounded deque mean tasks queue up and run one at a
        // time on a single thread. That thread exits after 10 seconds idle.
        final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        fetchExecutor = executor;
        lock = new Object();
        pendingRequests = new KeyValueMap();
    }

    public static FontResult fetchTypeface(final String s, final Context context, final FontRequest fontRequest, final int n) {
        Typeface typeface;
        // Because the cache is keyed by name alone, a hit returns the stored typeface whatever
        // style n is asked for.
        if ((typeface = (Typeface)FontFetcher.typefaceCache.get(s)) != null) {
            return new FontResult(typeface);
        }
        final FontQueryResult queryResult;
        try {
            queryResult = FontProviderLoader.query(context, fontRequest);
        }
        catch (final PackageManager.NameNotFoundException ex) {
            // A missing provider package gives code -1.
            return new FontResult(-1);
        }
        final int status = queryResult.statusCode;
        // status 0 takes the first non-zero font code (negative ones become -3), status 1 maps to -2, anything else to -3
        int code;
        if (status == 0) {
            // For example, codes [0, 2, 5] give 2, codes [0, -7] give -3, and a null or empty font
            // list gives 1.
            final FontFileInfo[] fileInfos = (FontFileInfo[])queryResult.fonts;
            code = 1;
            if (fileInfos != null && fileInfos.length != 0) {
                code = 0;
                for (int i = 0; i < fileInfos.length; ++i) {
                    final int resultCode = fileInfos[i].resultCode;
                    if (resultCode != 0) {
                        code = resultCode < 0 ? -3 : resultCode;
                        break;
                    }
                }
            }
        }
        else if (status == 1) {
            code = -2;
        }
        else {
            code = -3;
        }
        if (code != 0) {
            return new FontResult(code);
        }
        // Only a successfully built typeface is cached. A null build gives -3, and the next call
        // queries the provider again.
        if ((typeface = TypefaceBuilder.INSTANCE.buildTypeface(context, (FontFileInfo[])queryResult.fonts, n)) != null) {
            FontFetcher.typefaceCache.put(s, typeface);
            return new FontResult(typeface);
        }
        return new FontResult(-3);
    }
}

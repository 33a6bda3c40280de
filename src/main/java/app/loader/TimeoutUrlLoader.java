/*
 * Builds load data for SourceModel inputs in two steps. First, each model passes through the
 * optional DeviceConnection store, and a model equal to one already stored is replaced by the
 * stored instance. Then that instance is paired with a fetcher that gets the timeout read from the
 * options. Lookup keys come from KeyPool and go back into its shared queue after use.
 */
package app.loader;

import app.image.Option;
import app.image.Options;
import app.util2.DiskCache;

import java.util.ArrayDeque;

import connection.DeviceConnection;

import model.KeyPool;
import model.LoadData;
import model.ModelLoader;
import model.SourceModel;

/**
 * Loads URL models with a configurable timeout, reusing cached model instances.
 */
public final class TimeoutUrlLoader implements ModelLoader {

    /**
     * Options key for the timeout handed to the fetcher, created with 2500 and the key string
     * shown.
     */
    public static final Option TIMEOUT = Option.of(2500,"com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final DeviceConnection modelCache;

    public TimeoutUrlLoader(DeviceConnection modelCache){
        this.modelCache = modelCache;
    }

    @Override
    public final boolean handles(Object model) {
        SourceModel m = (SourceModel) model;
        return true;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        SourceModel m = (SourceModel) model;
        DeviceConnection cache = this.modelCache;
        if (cache != null) {

            KeyPool key = KeyPool.obtain(m);
            Object cached = ((DiskCache) cache.store).get(key);
            // The lookup key goes back into the pool's shared queue, under the queue's lock, as
            // soon as the get is done, because other callers may use the queue at the same time.
            ArrayDeque queue = KeyPool.queue;
            synchronized(queue){
                queue.offer(key);
            }
            SourceModel resultCache = (SourceModel) cached;
            if (resultCache == null){

                // On a miss a fresh key is obtained, since the first one is already back in the
                // pool, and the model itself is stored. For example, the first request for a model
                // stores it, and a later equal model is swapped for that stored instance.
                KeyPool key11 = KeyPool.obtain(m);
                ((DiskCache) cache.store).put(key11,m);

            }else{
                m = resultCache;
            }
        }

        // The unboxing cast means the option must resolve to an Integer here.
        int timeout = (Integer)options.get(TIMEOUT);

        com.bumptech.glide.load.data.l_2 fetcher = new com.bumptech.glide.load.data.l_2(m,timeout);
        LoadData loadData = new LoadData(m,fetcher);
        return loadData;
    }
}

/*
 * At class load, builds one shared BufferPool with both arguments set to 4096; the thread group
 * and second pool it also creates are not kept.
 */
package app.util.pool;

import app.util.buffer.BufferPool;

public abstract class PoolHolder {
    public static final BufferPool sharedPool;

    static {
        new ThreadGroup("io-pool-group");
        sharedPool = new BufferPool(4096, 4096);
        new BufferPool(2048, 65535);
    }
}

/*
 * Holds one shared default configuration, created once, which NamedThreadFactory reads in its
 * constructor.
 */
package app.executor;

public interface PoolDefaults {
	pd.c_2 defaultConfig = new pd.c_2(12);
}

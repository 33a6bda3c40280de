/*
 * Abstract base whose subclasses supply their work through a no-argument run method.
 */
package app.util.pool;

public abstract class Task2 {

    public abstract void run();
}

/*
 * The task type that TaskExecutor.submit accepts; it adds no members to Runnable.
 */
package app.analytics3;

public interface RunnableTask extends Runnable {
}

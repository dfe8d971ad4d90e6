package app.edit;

/**
 * Defines the task interface.
 *
 */
public interface Task extends Runnable {
}

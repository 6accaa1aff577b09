/*
 * Stand-in for the datasync server's task exception (not served).
 */
package de.seldelia.datasync.exception;

/**
 * Thrown by the task management when a task cannot be changed as asked.
 */
public class TaskException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * An exception that says why the task could not be changed.
	 */
	public TaskException(final String message) {
		super(message);
	}
}

/*
 * Stand-in for the datasync server's task execution bean (the datasync server is not served): the
 * configurator looks it up and calls nothing on it.
 */
package de.seldelia.datasync.ejb;

/**
 * The task execution, bound as datasync/TaskExecutionFacade/remote.
 */
public class TaskExecutionFacadeBean implements TaskExecutionFacadeRemote {
}

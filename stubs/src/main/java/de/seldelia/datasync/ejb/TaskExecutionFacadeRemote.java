/*
 * Stand-in for the datasync server's task execution remote interface (not served): the members the
 * configurator calls.
 */
package de.seldelia.datasync.ejb;

/**
 * Remote view of the datasync task execution, bound as datasync/TaskExecutionFacade/remote; the
 * configurator looks it up and calls nothing on it.
 */
public interface TaskExecutionFacadeRemote {
}

/*
 * Stand-in for the datasync server's task management remote interface (not served): the members the
 * configurator calls.
 */
package de.seldelia.datasync.ejb;

import de.seldelia.datasync.exception.TaskException;
import de.seldelia.domain.values.datasync.DatasyncResourceValue;
import de.seldelia.domain.values.datasync.DatasyncStatusValue;
import de.seldelia.domain.values.datasync.DatasyncTaskValue;

import java.util.List;

/**
 * Remote view of the datasync task management, bound as datasync/TaskManagementFacade/remote. A
 * task's state is 0 while it is open.
 */
public interface TaskManagementFacadeRemote {

	/**
	 * Creates the task with its resources and returns its status.
	 */
	DatasyncStatusValue createNewTask(DatasyncTaskValue task);

	/**
	 * Creates each task with the one resource given and returns their statuses in order.
	 */
	List<DatasyncStatusValue> createBatchTask(List<DatasyncTaskValue> tasks, DatasyncResourceValue resource)
			throws TaskException;

	/**
	 * The resource with the id, null where there is none.
	 */
	DatasyncResourceValue findResourceValue(long resourceId);

	/**
	 * All resources.
	 */
	List<DatasyncResourceValue> getAllResourceInformation();

	/**
	 * The statuses of the unit's tasks that are in the state given.
	 */
	List<DatasyncStatusValue> findTasksStatusForEventResponse(long unitId, int state);

	/**
	 * The statuses of the tasks for the serial number that are in the state given.
	 */
	List<DatasyncStatusValue> getTasksByClientSNForEventResponse(String serialNumber, String deviceType, int state);

	/**
	 * The status of the task, null where there is none.
	 */
	DatasyncStatusValue getStatusInformationForTask(long taskId);

	/**
	 * The statuses of all open tasks.
	 */
	List<DatasyncStatusValue> findAllOpenTasksInformation();

	/**
	 * Aborts the open task with the remark and returns its status, null where there is none.
	 */
	DatasyncStatusValue cancelTask(long taskId, String remark) throws TaskException;

	/**
	 * Lets the task be announced to its client again.
	 */
	void forceTaskReannouncement(long taskId);

	/**
	 * Sets the task's state.
	 */
	void setTaskState(long taskId, int state);
}

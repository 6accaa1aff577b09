/*
 * Declares the operations and the ResourceCatalog attribute that JMX exposes for DatasyncService,
 * which implements them over the remote task management facade. start is listed as well, so a
 * console can call it like any other operation.
 */
package de.seldelia.configurator.datasync;

import de.seldelia.domain.values.datasync.DatasyncResourceValue;
import de.seldelia.domain.values.datasync.DatasyncStatusValue;
import de.seldelia.domain.values.datasync.DatasyncTaskValue;

import java.util.List;

/**
 * Management interface of the datasync service.
 */
public interface DatasyncServiceMBean {


	public List<DatasyncStatusValue> createBatchTask(
			List<DatasyncTaskValue> newTasks, DatasyncResourceValue uniqueResource);

	public String getResource(long resourceId);
	

	public String cancelTask(long taskId, String remark);

	public String showAllOpenTasks();
	

	public String getTaskByTaskId(long taskId);
	

	public List<DatasyncStatusValue> getOpenTasksStatusByUnitId(long unitId);
	

	public String getOpenTasksByUnitId(long unitId);
	

	public String getOpenTasksBySerial(String serial, String deviceType);
	

	/**
	 * The two createTaskForUnit overloads differ only in the type of their first parameter, and
	 * DatasyncServiceMBeanJavadoc relies on that type to describe them separately.
	 */
	public String createTaskForUnit(long unitId, String taskMetaKey, String taskMetaValue, int retryCount);

	public String createTaskForUnit(String serial, String taskMetaKey,
			String taskMetaValue, int retryCount);

	public String getResourceCatalog();

	public String addTaskToResourceForUnit(long resourceID, long unitId,
			String taskMetaKey, String taskMetaValue, int retryCount);

	public String addTaskToResourceForUnitSerial(long resourceID,
			String serial, String taskMetaKey, String taskMetaValue, int retryCount);

	public void forceTaskReannouncement(long taskId);

	public void setTaskState(long taskId, int state);

	public void start() throws Exception;

}

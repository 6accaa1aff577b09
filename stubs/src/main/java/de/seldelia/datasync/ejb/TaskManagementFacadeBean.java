/*
 * Stand-in for the datasync server's task management bean (the datasync server is not served):
 * tasks and their resources in memory.
 */
package de.seldelia.datasync.ejb;

import de.seldelia.datasync.exception.TaskException;
import de.seldelia.domain.values.datasync.DatasyncResourceValue;
import de.seldelia.domain.values.datasync.DatasyncStatusValue;
import de.seldelia.domain.values.datasync.DatasyncTaskValue;
import de.seldelia.util.ByteUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The task management, bound as datasync/TaskManagementFacade/remote. Task and resource ids start
 * at 1; a resource that has an id is shared by the tasks that name it.
 */
public class TaskManagementFacadeBean implements TaskManagementFacadeRemote {

	/** The state of a task that is open. */
	public static final int STATE_OPEN = 0;

	/** The state of a task that was cancelled. */
	public static final int STATE_ABORTED = 3;

	private static final Log log = LogFactory.getLog(TaskManagementFacadeBean.class);

	private final Map<Long, DatasyncStatusValue> tasks = new LinkedHashMap<Long, DatasyncStatusValue>();

	private final Map<Long, DatasyncResourceValue> resources = new LinkedHashMap<Long, DatasyncResourceValue>();

	private long lastTaskId;

	private long lastResourceId;

	/** {@inheritDoc} */
	public synchronized DatasyncStatusValue createNewTask(final DatasyncTaskValue task) {
		final List<Long> resourceIds = new ArrayList<Long>();
		if (task.getResources() != null) {
			for (final DatasyncResourceValue resource : task.getResources()) {
				resourceIds.add(store(resource));
			}
		}
		final DatasyncStatusValue status = new DatasyncStatusValue(++lastTaskId, task, resourceIds);
		status.setAnnouncementTime(System.currentTimeMillis());
		tasks.put(status.getTaskId(), status);
		log.info("created " + status);
		return status;
	}

	/** {@inheritDoc} */
	public synchronized List<DatasyncStatusValue> createBatchTask(final List<DatasyncTaskValue> batch,
			final DatasyncResourceValue resource) {
		store(resource);
		final List<DatasyncStatusValue> statuses = new ArrayList<DatasyncStatusValue>();
		for (final DatasyncTaskValue task : batch) {
			task.setResources(new ArrayList<DatasyncResourceValue>(Arrays.asList(resource)));
			statuses.add(createNewTask(task));
		}
		return statuses;
	}

	/** {@inheritDoc} */
	public synchronized DatasyncResourceValue findResourceValue(final long resourceId) {
		return resources.get(resourceId);
	}

	/** {@inheritDoc} */
	public synchronized List<DatasyncResourceValue> getAllResourceInformation() {
		return new ArrayList<DatasyncResourceValue>(resources.values());
	}

	/** {@inheritDoc} */
	public synchronized List<DatasyncStatusValue> findTasksStatusForEventResponse(final long unitId, final int state) {
		return select(status -> Long.valueOf(unitId).equals(status.getClientId()) && status.getState() == state);
	}

	/** {@inheritDoc} Tasks carry no device type, so the serial number alone is matched. */
	public synchronized List<DatasyncStatusValue> getTasksByClientSNForEventResponse(final String serialNumber,
			final String deviceType, final int state) {
		return select(status -> serialNumber.equals(status.getClientSerialNumber()) && status.getState() == state);
	}

	/** {@inheritDoc} */
	public synchronized DatasyncStatusValue getStatusInformationForTask(final long taskId) {
		return tasks.get(taskId);
	}

	/** {@inheritDoc} */
	public synchronized List<DatasyncStatusValue> findAllOpenTasksInformation() {
		return select(status -> status.getState() == STATE_OPEN);
	}

	/** {@inheritDoc} A task that is no longer open throws. */
	public synchronized DatasyncStatusValue cancelTask(final long taskId, final String remark) throws TaskException {
		final DatasyncStatusValue status = tasks.get(taskId);
		if (status == null) {
			return null;
		}
		if (status.getState() != STATE_OPEN) {
			throw new TaskException("task " + taskId + " is no longer open");
		}
		status.setState(STATE_ABORTED);
		status.setRemark(remark);
		log.info("cancelled " + status);
		return status;
	}

	/** {@inheritDoc} Clears the task's last announcement time. */
	public synchronized void forceTaskReannouncement(final long taskId) {
		task(taskId).setAnnouncementTime(null);
		log.info("task " + taskId + " will be announced again");
	}

	/** {@inheritDoc} */
	public synchronized void setTaskState(final long taskId, final int state) {
		task(taskId).setState(state);
		log.info("task " + taskId + " is in state " + state);
	}

	/**
	 * Gives a resource without an id the next id and the checksum of its bytes, and stores it.
	 */
	private Long store(final DatasyncResourceValue resource) {
		if (resource.getResourceId() == null) {
			resource.setResourceId(++lastResourceId);
			if (resource.getResource() != null) {
				resource.setChecksum(sha1(resource.getResource()));
			}
			resources.put(resource.getResourceId(), resource);
			log.info("stored " + resource);
		}
		return resource.getResourceId();
	}

	private static String sha1(final byte[] bytes) {
		try {
			return ByteUtil.toHexString(MessageDigest.getInstance("SHA-1").digest(bytes));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private List<DatasyncStatusValue> select(final Predicate<DatasyncStatusValue> condition) {
		final List<DatasyncStatusValue> selected = new ArrayList<DatasyncStatusValue>();
		for (final DatasyncStatusValue status : tasks.values()) {
			if (condition.test(status)) {
				selected.add(status);
			}
		}
		return selected;
	}

	/**
	 * A task that exists; an unknown id throws.
	 */
	private DatasyncStatusValue task(final long taskId) {
		final DatasyncStatusValue status = tasks.get(taskId);
		if (status == null) {
			throw new IllegalArgumentException("no task " + taskId);
		}
		return status;
	}
}

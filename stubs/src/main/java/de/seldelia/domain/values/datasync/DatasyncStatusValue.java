/*
 * Stand-in for the datasync server's status value (not served): the status of one task,
 * Serializable, with a toString that shows its fields.
 */
package de.seldelia.domain.values.datasync;

import java.io.Serializable;
import java.util.List;

/**
 * The status of a task: what it was created with, its state, the remark of its last change and the
 * time it was last announced to its client.
 */
public class DatasyncStatusValue implements Serializable {

	private static final long serialVersionUID = 1L;

	private final long taskId;

	private final Long clientId;

	private final String clientSerialNumber;

	private final String identifier;

	private final int maxRetry;

	private final List<DatasyncMetainfoValue> metainfos;

	private final List<Long> resourceIds;

	private int state;

	private String remark;

	private Long announcementTime;

	/**
	 * The status of the task with the given id, in state 0 (open), taking client, identifier,
	 * retries and meta infos from the task.
	 */
	public DatasyncStatusValue(final long taskId, final DatasyncTaskValue task, final List<Long> resourceIds) {
		this.taskId = taskId;
		this.clientId = task.getClientId();
		this.clientSerialNumber = task.getClientSerialNumber();
		this.identifier = task.getIdentifier();
		this.maxRetry = task.getMaxRetry();
		this.metainfos = task.getMetainfos();
		this.resourceIds = resourceIds;
	}

	public long getTaskId() {
		return taskId;
	}

	public Long getClientId() {
		return clientId;
	}

	public String getClientSerialNumber() {
		return clientSerialNumber;
	}

	public int getState() {
		return state;
	}

	public void setState(final int state) {
		this.state = state;
	}

	public void setRemark(final String remark) {
		this.remark = remark;
	}

	public void setAnnouncementTime(final Long announcementTime) {
		this.announcementTime = announcementTime;
	}

	@Override
	public String toString() {
		return "DatasyncStatusValue[taskId=" + taskId
				+ ", clientId=" + clientId
				+ ", clientSerialNumber=" + clientSerialNumber
				+ ", identifier=" + identifier
				+ ", state=" + state
				+ ", maxRetry=" + maxRetry
				+ ", metainfos=" + metainfos
				+ ", resourceIds=" + resourceIds
				+ ", remark=" + remark
				+ ", announcementTime=" + announcementTime + "]";
	}
}

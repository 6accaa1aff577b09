/*
 * Exposes datasync task and resource administration as a JBoss JMX management bean. start looks up
 * the remote task management and execution facades through JNDI and keeps them in fields that the
 * other operations use, so start must have run before any operation is called. The create
 * operations build a DatasyncTaskValue with a fixed identifier, one key/value metainfo and one
 * resource, either new or fetched by id, and pass it to the management facade. The query
 * operations turn the returned status or resource values into text separated by "<br>" for display
 * in a management console. Several operations report a missing task or resource as text instead of
 * throwing.
 */
package de.seldelia.configurator.datasync;

import de.seldelia.datasync.ejb.TaskExecutionFacadeRemote;
import de.seldelia.datasync.ejb.TaskManagementFacadeRemote;
import de.seldelia.datasync.exception.TaskException;
import de.seldelia.domain.values.datasync.DatasyncMetainfoValue;
import de.seldelia.domain.values.datasync.DatasyncResourceValue;
import de.seldelia.domain.values.datasync.DatasyncStatusValue;
import de.seldelia.domain.values.datasync.DatasyncTaskValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.management.NotCompliantMBeanException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jboss.annotation.ejb.Management;
import org.jboss.annotation.ejb.Service;

/**
 * Registers this object under the given JMX object name with DatasyncServiceMBean as its
 * management interface; the descriptions and parameter names shown for it come from the inherited
 * DatasyncServiceMBeanJavadoc hooks.
 */
@Service(objectName = "de.seldelia.configurator:service=DatasyncService")
@Management(DatasyncServiceMBean.class)
public class DatasyncService extends DatasyncServiceMBeanJavadoc implements
		DatasyncServiceMBean {
	private static final Log log = LogFactory
			.getLog(DatasyncService.class);
	/**
	 * Identifier set on every task that this class creates, whichever unit or resource the task
	 * targets.
	 */
	private static final String DATASYNC_TASK_ID = "MBEAN_SERVICE";
	/**
	 * Both facades stay null until start succeeds; every operation except start dereferences
	 * taskManagementFacadeRemote, so a call made before start throws NullPointerException.
	 */
	private TaskManagementFacadeRemote taskManagementFacadeRemote = null;
	private TaskExecutionFacadeRemote executionFacade = null;
	

	
	
	/**
	 * StandardMBean checks this object against DatasyncServiceMBean and throws
	 * NotCompliantMBeanException if it does not implement that interface.
	 */
	public DatasyncService() throws NotCompliantMBeanException {
		super(DatasyncServiceMBean.class);
	}

	@Override
	public void start() throws Exception {
		log.info("Starting DatasyncServiceMBean");
		// A no-argument InitialContext uses the environment's default JNDI settings, so both names
		// resolve in the server's own naming service.
		InitialContext context = new InitialContext();
		try {
			taskManagementFacadeRemote = (TaskManagementFacadeRemote) context
					.lookup("datasync/TaskManagementFacade/remote");
			executionFacade = (TaskExecutionFacadeRemote) context
			.lookup("datasync/TaskExecutionFacade/remote");
		} catch (NamingException e) {
			// Rethrowing after logging makes start fail, instead of leaving the facades null and
			// failing later on the first operation.
			log.error("runs into: ", e);
			throw e;
		}
		log.info("Starting DatasyncServiceMBean done.");
	}


	@Override
	public List<DatasyncStatusValue> createBatchTask(List<DatasyncTaskValue> newTasks, DatasyncResourceValue uniqueResource) {
		// Only a non-empty task list together with a shared resource reaches the facade; any other
		// input returns null without a remote call.
		if(newTasks!=null && newTasks.size()>0 && uniqueResource != null){
		log.info("New task infos: "+newTasks);
		log.info("Unique Resource: "+uniqueResource);
		List<DatasyncStatusValue> result = null;
		// A TaskException is logged and swallowed, so the caller gets null exactly as for rejected
		// input and can tell the two apart only from the log.
		try {
			result = taskManagementFacadeRemote.createBatchTask(newTasks, uniqueResource);
		} catch (TaskException e) {
			log.error("runs into: ", e);
		}
		return result;
		}
		return null;
	}

	@Override
	public String createTaskForUnit(long unitId, String taskMetaKey, String taskMetaValue, int retryCount){
		// Builds a task for a unit addressed by its numeric id, with one metainfo pair and one
		// newly described resource.
		DatasyncTaskValue datasyncTaskValue = new DatasyncTaskValue();
		datasyncTaskValue.setClientId(unitId);
		datasyncTaskValue.setIdentifier(DATASYNC_TASK_ID);
		datasyncTaskValue.setMaxRetry(retryCount);
		// The task and the resource each read the clock separately, so their validFrom values can
		// differ by a millisecond.
		datasyncTaskValue.setValidFrom(System.currentTimeMillis());
		List<DatasyncMetainfoValue> metaInfos = new ArrayList<DatasyncMetainfoValue>();
		DatasyncMetainfoValue metainfoValue = new DatasyncMetainfoValue();
		metainfoValue.setKey(taskMetaKey);
		metainfoValue.setValue(taskMetaValue);
		metaInfos.add(metainfoValue);
		datasyncTaskValue.setMetainfos(metaInfos);

		List<DatasyncResourceValue> resourceValues = new ArrayList<DatasyncResourceValue>();
		DatasyncResourceValue resourceValue = new DatasyncResourceValue();
		// The new resource has no content; its name is taken from taskMetaValue, so the resource
		// name and the metainfo value are equal for tasks built here.
		resourceValue.setResource(null);
		resourceValue.setResourceName(taskMetaValue);
		resourceValue.setValidFrom(System.currentTimeMillis());
		resourceValues.add(resourceValue);
		datasyncTaskValue.setResources(resourceValues);
		log.debug("Create task: "+datasyncTaskValue);
		// The facade's status is returned only as its toString text.
		DatasyncStatusValue datasyncStatusValue = taskManagementFacadeRemote.createNewTask(datasyncTaskValue);
		return datasyncStatusValue.toString();
	}	
	
	@Override
	public String createTaskForUnit(String serial, String taskMetaKey, String taskMetaValue, int retryCount){
		DatasyncTaskValue datasyncTaskValue = new DatasyncTaskValue();
		datasyncTaskValue.setClientSerialNumber(serial);
		datasyncTaskValue.setIdentifier(DATASYNC_TASK_ID);
		datasyncTaskValue.setMaxRetry(retryCount);
		datasyncTaskValue.setValidFrom(System.currentTimeMillis());
		List<DatasyncMetainfoValue> metaInfos = new ArrayList<DatasyncMetainfoValue>();
		DatasyncMetainfoValue metainfoValue = new DatasyncMetainfoValue();
		metainfoValue.setKey(taskMetaKey);
		metainfoValue.setValue(taskMetaValue);
		metaInfos.add(metainfoValue);
		datasyncTaskValue.setMetainfos(metaInfos);
		List<DatasyncResourceValue> resourceValues = new ArrayList<DatasyncResourceValue>();
		DatasyncResourceValue resourceValue = new DatasyncResourceValue();
		resourceValue.setResource(null);
		resourceValue.setResourceName(taskMetaValue);
		resourceValue.setValidFrom(System.currentTimeMillis());
		resourceValues.add(resourceValue);
		datasyncTaskValue.setResources(resourceValues);
		log.debug("Create task: "+datasyncTaskValue);
		DatasyncStatusValue datasyncStatusValue = taskManagementFacadeRemote.createNewTask(datasyncTaskValue);
		return datasyncStatusValue.toString();
	}	
	
	@Override
	public String addTaskToResourceForUnitSerial(long resourceID, String serial, String taskMetaKey, String taskMetaValue, int retryCount){
		// Unlike createTaskForUnit, this reuses an existing resource instead of describing a new
		// one, and nothing is sent to the facade when the id is unknown.
		DatasyncResourceValue datasyncResourceValue = taskManagementFacadeRemote.findResourceValue(resourceID);
		if(datasyncResourceValue!=null){
		DatasyncTaskValue datasyncTaskValue = new DatasyncTaskValue();
		datasyncTaskValue.setClientSerialNumber(serial);
		datasyncTaskValue.setIdentifier(DATASYNC_TASK_ID);
		datasyncTaskValue.setMaxRetry(retryCount);
		datasyncTaskValue.setValidFrom(System.currentTimeMillis());
		List<DatasyncMetainfoValue> metaInfos = new ArrayList<DatasyncMetainfoValue>();
		DatasyncMetainfoValue metainfoValue = new DatasyncMetainfoValue();
		metainfoValue.setKey(taskMetaKey);
		metainfoValue.setValue(taskMetaValue);
		metaInfos.add(metainfoValue);
		datasyncTaskValue.setMetainfos(metaInfos);
		List<DatasyncResourceValue> resourceValues = new ArrayList<DatasyncResourceValue>();
		resourceValues.add(datasyncResourceValue);
		datasyncTaskValue.setResources(resourceValues);
		log.debug("Create task: "+datasyncTaskValue);
		DatasyncStatusValue datasyncStatusValue = taskManagementFacadeRemote.createNewTask(datasyncTaskValue);
		return datasyncStatusValue.toString();
		}else{
		// For example, resourceID 42 yields "Error! No resource found with ID 42 No task
		// created.".
		return "Error! No resource found with ID " + resourceID + " No task created.";	
		}
	}	
	
	@Override
	public String addTaskToResourceForUnit(long resourceID, long unitId, String taskMetaKey, String taskMetaValue, int retryCount){
		DatasyncResourceValue datasyncResourceValue = taskManagementFacadeRemote.findResourceValue(resourceID);
		if(datasyncResourceValue!=null){
		DatasyncTaskValue datasyncTaskValue = new DatasyncTaskValue();
		datasyncTaskValue.setClientId(unitId);
		datasyncTaskValue.setIdentifier(DATASYNC_TASK_ID);
		datasyncTaskValue.setMaxRetry(retryCount);
		datasyncTaskValue.setValidFrom(System.currentTimeMillis());
		List<DatasyncMetainfoValue> metaInfos = new ArrayList<DatasyncMetainfoValue>();
		DatasyncMetainfoValue metainfoValue = new DatasyncMetainfoValue();
		metainfoValue.setKey(taskMetaKey);
		metainfoValue.setValue(taskMetaValue);
		metaInfos.add(metainfoValue);
		datasyncTaskValue.setMetainfos(metaInfos);
		List<DatasyncResourceValue> resourceValues = new ArrayList<DatasyncResourceValue>();
		resourceValues.add(datasyncResourceValue);
		datasyncTaskValue.setResources(resourceValues);
		log.debug("Create task: "+datasyncTaskValue);
		DatasyncStatusValue datasyncStatusValue = taskManagementFacadeRemote.createNewTask(datasyncTaskValue);
		return datasyncStatusValue.toString();
		}else{
		return "Error! No resource found with ID " + resourceID + " No task created.";	
		}
	}
	
	@Override
	public String getOpenTasksBySerial(String serial, String deviceType) {
		List<DatasyncStatusValue> values = taskManagementFacadeRemote
				.getTasksByClientSNForEventResponse(serial,deviceType,0);
		// A null and an empty result both give the not-found message; otherwise each status's
		// toString is followed by "<br>", so statuses A and B give "A<br>B<br>".
		if (values != null && values.size() > 0) {
			StringBuffer buffer = new StringBuffer();
			Iterator<DatasyncStatusValue> iter = values.iterator();
			while (iter.hasNext()) {
				DatasyncStatusValue datasyncStatusValue = iter
						.next();
				buffer.append(datasyncStatusValue);
				buffer.append("<br>");
			}
			return buffer.toString();
		}
		return "No open Tasks found for serial number: " + serial + " of device " + deviceType;
	}
	
	@Override
	public List<DatasyncStatusValue> getOpenTasksStatusByUnitId(long unitId) {
		return taskManagementFacadeRemote
				.findTasksStatusForEventResponse(unitId,0);
	}
	
	@Override
	public String getOpenTasksByUnitId(long unitId) {
		List<DatasyncStatusValue> values = taskManagementFacadeRemote
				.findTasksStatusForEventResponse(unitId,0);
		if (values != null && values.size() > 0) {
			StringBuffer buffer = new StringBuffer();
			Iterator<DatasyncStatusValue> iter = values.iterator();
			while (iter.hasNext()) {
				DatasyncStatusValue datasyncStatusValue = iter
						.next();
				buffer.append(datasyncStatusValue);
				buffer.append("<br>");
			}
			return buffer.toString();
		}
		return "No open Tasks found for device ID: " + unitId;
	}

	@Override
	public String getTaskByTaskId(long taskId) {
		DatasyncStatusValue datasyncStatusValue = taskManagementFacadeRemote
				.getStatusInformationForTask(taskId);
		// The facade signals an unknown task id with null.
		if (datasyncStatusValue == null) {
			return "No task found with id: " + taskId;
		}
		return datasyncStatusValue.toString();
	}

	@Override
	public String showAllOpenTasks() {
		List<DatasyncStatusValue> values = taskManagementFacadeRemote
				.findAllOpenTasksInformation();
		if (values != null && values.size() > 0) {
			StringBuffer buffer = new StringBuffer();
			Iterator<DatasyncStatusValue> iter = values.iterator();
			while (iter.hasNext()) {
				DatasyncStatusValue datasyncStatusValue = iter
						.next();
				buffer.append(datasyncStatusValue);
				buffer.append("<br>");
			}
			return buffer.toString();
		}
		return "No open Tasks found.";
	}

	@Override
	public String cancelTask(long taskId, String remark) {
		// Three outcomes: the cancelled task's status text, the stack trace on TaskException, or
		// the not-found message when the facade returns null.
		try {
			DatasyncStatusValue datasyncStatusValue = taskManagementFacadeRemote
					.cancelTask(taskId, remark);
			if (datasyncStatusValue != null) {
				return datasyncStatusValue.toString();
			}
		} catch (TaskException e) {
			// The text holds the rendered stack frames from Arrays.toString, not the exception
			// message.
			return java.util.Arrays.toString(e.getStackTrace());
		}
		return "No task found with id: " + taskId;
	}

	@Override
	public String getResource(long resourceId) {
		// mediaType keeps the value of the last metainfo visited; it stays null when there is no
		// metainfo, and then the content is not printed.
		String mediaType = null;
		DatasyncResourceValue datasyncResourceValue = taskManagementFacadeRemote
				.findResourceValue(resourceId);
		if (datasyncResourceValue == null) {
			return "No resource found with id: " + resourceId;
		}
		// The empty default lets the count and the loop work when the resource reports no
		// metainfo, because getMetainfos is consulted only if isHasMetaInfo is true.
		List<DatasyncMetainfoValue> datasyncResourceMetainfos = new ArrayList<DatasyncMetainfoValue>();
		if (datasyncResourceValue.isHasMetaInfo()) {
			datasyncResourceMetainfos = datasyncResourceValue
					.getMetainfos();
		}
		StringBuffer buffer = new StringBuffer();

		buffer.append("Resource Name: "
						+ datasyncResourceValue.getResourceName());
		buffer.append("<br>");
		buffer.append("Resource ID: "
				+ datasyncResourceValue.getResourceId());
		buffer.append("<br>");
		buffer.append("Metainfo Count: " + datasyncResourceMetainfos.size());
		buffer.append("<br>");
		for (DatasyncMetainfoValue datasyncMetainfoValue : datasyncResourceMetainfos) {
			buffer.append("Metainfo Key: "
					+ datasyncMetainfoValue.getKey());
			buffer.append("<br>");
			buffer.append("Metainfo Value: "
					+ datasyncMetainfoValue.getValue());
			buffer.append("<br>");
			mediaType = datasyncMetainfoValue.getValue();
		}
		buffer.append("Resource Checksum: "
				+ datasyncResourceValue.getChecksum());
		buffer.append("<br>");
		// the last metainfo value decides whether the content is printable text
		if ("text".equalsIgnoreCase(mediaType)) {
			// new String(byte[]) decodes the content with the platform default charset.
			buffer.append(new String(datasyncResourceValue.getResource()));
			buffer.append("<br>");
		}
		return buffer.toString();
	}
	
	@Override
	public String getResourceCatalog() {
		List<DatasyncResourceValue> resourceValues = taskManagementFacadeRemote.getAllResourceInformation();
		StringBuffer buffer = new StringBuffer();
		// Writes one line per resource with its fields separated by " | "; unlike getResource, it
		// prints only the number of metainfo entries and never the content.
		for (DatasyncResourceValue datasyncResourceValue : resourceValues) {
			List<DatasyncMetainfoValue> datasyncResourceMetainfos = new ArrayList<DatasyncMetainfoValue>();
			if (datasyncResourceValue.isHasMetaInfo()) {
				datasyncResourceMetainfos = datasyncResourceValue
						.getMetainfos();
			}
			buffer.append("Resource ID: "
					+ datasyncResourceValue.getResourceId());
			buffer.append(" | Resource Name: "
					+ datasyncResourceValue.getResourceName());
			buffer.append(" | Metainfo Count: " + datasyncResourceMetainfos.size());
			buffer.append(" | Resource Checksum: "
					+ datasyncResourceValue.getChecksum());
			buffer.append("<br>");
		}
		return buffer.toString();
	}

	@Override
	public void forceTaskReannouncement(long taskId) {
		taskManagementFacadeRemote.forceTaskReannouncement(taskId);
	}
	

	@Override
	public void setTaskState(long taskId, int state) {
		// The state value is passed to the facade unchecked.
		taskManagementFacadeRemote.setTaskState(taskId,state);
	}
	
}

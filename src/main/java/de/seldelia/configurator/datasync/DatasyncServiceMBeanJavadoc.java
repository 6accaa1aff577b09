/*
 * Customizes the metadata that StandardMBean builds for the datasync management bean, so a JMX
 * console shows readable descriptions and parameter names instead of defaults. Each hook compares
 * the operation or attribute name, and for parameters the zero-based position, with fixed strings
 * in an if/else chain, and falls back to the StandardMBean default when nothing matches.
 * DatasyncService extends this class, so the strings have to follow the method names and parameter
 * orders declared in DatasyncServiceMBean. The two createTaskForUnit overloads share a name and
 * are told apart by whether their first parameter has type long.
 */
package de.seldelia.configurator.datasync;

import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.NotCompliantMBeanException;
import javax.management.StandardMBean;

/*
 * Supplies descriptions and parameter names for the datasync MBean operations.
 */
public class DatasyncServiceMBeanJavadoc extends StandardMBean {

	/**
	 * For subclasses that implement the management interface themselves, as DatasyncService does;
	 * StandardMBean then introspects this object.
	 */
	public DatasyncServiceMBeanJavadoc(Class mbeanInterface) throws NotCompliantMBeanException {
		super(mbeanInterface);
	}

	/**
	 * Wraps a separate implementation object that must implement mbeanInterface.
	 */
	public DatasyncServiceMBeanJavadoc(Object implementation, Class mbeanInterface) throws NotCompliantMBeanException {
		super(implementation, mbeanInterface);
	}

	/**
	 * The bean as a whole gets an empty description instead of the StandardMBean default.
	 */
	@Override
	protected String getDescription(MBeanInfo info) {
		String description = "";
		description = "";

		return description;
	}

	@Override
	protected String getDescription(MBeanAttributeInfo info) {
		String description = "";

		// JMX derives the ResourceCatalog attribute from the getResourceCatalog getter, so this
		// name has to change if the getter is renamed.
		if (info.getName().equals("ResourceCatalog")) {
			description = "Prints all available resource information";
		}
		else	{
			description = super.getDescription(info);
		}

		return description;
	}


	@Override
	protected String getDescription(MBeanOperationInfo info) {
		String description = "";
		// Operations are matched by name, the two createTaskForUnit overloads also by the type of
		// their first parameter. Renaming a method in DatasyncServiceMBean silently drops it back to
		// the default description.
		if (info.getName().equals("createBatchTask"))	{
			description = "Creates a new Batch Task for test purposes.";
		}
		else if (info.getName().equals("cancelTask"))	{
			description = "Cancels a task. The task will be marked as aborted.";
		}
		else if (info.getName().equals("showAllOpenTasks"))	{
			description = "Displays all datasync tasks that are not completed.";
		}
		else if (info.getName().equals("createTaskForUnit") && info.getSignature()[0].getType().equals("long")){
			description = "Creates a new task for a unit identified by unitId.";
		}
		else if (info.getName().equals("createTaskForUnit")){
			description = "Creates a new task for a unit identified by serial number.";
		}
		else if (info.getName().equals("addTaskToResourceForUnit")){
			description = "Creates a new task for a unit identified by serial number.";
		}
		else if (info.getName().equals("addTaskToResourceForUnitSerial")){
			description = "Creates a new task for a unit identified by serial number.";
		}
		else if (info.getName().equals("forceTaskReannouncement")){
			description = "Resets the time stamp for the last announcement time in a event response. The task will be reannounced";
		}
		else if (info.getName().equals("start")){
			description = "Starts the lifecycle of the MBean";
		}
		else{
			description = super.getDescription(info);
		}

		return description;
	}


	@Override
	protected String getDescription(MBeanOperationInfo op, MBeanParameterInfo param, int sequence) {
		String description = "";
		// Parameters are matched by operation name and zero-based position, so cancelTask at
		// position 1 gets "Cancellation remark".
		if (op.getName().equals("createBatchTask") && sequence == 0) {
			description = "List of new Tasks thats gone be attached to the given common resource";
		}
		else if (op.getName().equals("createBatchTask") && sequence == 1) {
			description = "This resource is common between the other task";
		}
		else if (op.getName().equals("cancelTask") && sequence == 0)	{
			description = "task id";
		}
		else if (op.getName().equals("cancelTask") && sequence == 1)	{
			description = "Cancellation remark";
		}
		else if (op.getName().equals("createTaskForUnit") && sequence == 0 && param.getType().equals("long"))	{
			description = "UnitId";
		}
		else if (op.getName().equals("createTaskForUnit") && sequence == 1)	{
			description = "defines the task to execute";
		}		
		else if (op.getName().equals("createTaskForUnit") && sequence == 2)	{
			description = "defines the task to execute";
		}
		else if (op.getName().equals("createTaskForUnit") && sequence == 3)	{
			description = "";
		}
		else if (op.getName().equals("createTaskForUnit") && sequence == 0)	{
			description = "Serial Number";
		}
		else if (op.getName().equals("createTaskForUnit") && sequence == 1)	{
			description = "defines the task to execute";
		}		
		else if (op.getName().equals("createTaskForUnit") && sequence == 2)	{
			description = "defines the task to execute";
		}
		else if (op.getName().equals("createTaskForUnit") && sequence == 3)	{
			description = "";
		}
		else if (op.getName().equals("addTaskToResourceForUnit") && sequence == 0)	{
			description = "ID of the existing resource";
		}	
		else if (op.getName().equals("addTaskToResourceForUnit") && sequence == 1)	{
			description = "id of unit";
		}
		else if (op.getName().equals("addTaskToResourceForUnit") && sequence == 2)	{
			description = "defines the task to execute";
		}
		else if (op.getName().equals("addTaskToResourceForUnit") && sequence == 3)	{
			description = "defines the task to execute";
		}
		else if (op.getName().equals("addTaskToResourceForUnit") && sequence == 4)	{
			description = "";
		}
		else if (op.getName().equals("addTaskToResourceForUnitSerial") && sequence == 0)	{
			description = "ID of the existing resource";
		}	
		else if (op.getName().equals("addTaskToResourceForUnitSerial") && sequence == 1)	{
			description = "Serial Number";
		}
		else if (op.getName().equals("addTaskToResourceForUnitSerial") && sequence == 2)	{
			description = "defines the task to execute";
		}
		else if (op.getName().equals("addTaskToResourceForUnitSerial") && sequence == 3)	{
			description = "defines the task to execute";
		}
		else if (op.getName().equals("addTaskToResourceForUnitSerial") && sequence == 4)	{
			description = "";
		}
		else if (op.getName().equals("forceTaskReannouncement") && sequence == 0)	{
			description = "Id of the task to reset.";
		}
		else{
			// Operations without an entry here, such as getResource or setTaskState, keep the
			// default parameter descriptions.
			description = super.getDescription(op, param, sequence);
		}
		return description;
	}

	@Override
	protected String getParameterName(MBeanOperationInfo op, MBeanParameterInfo param, int sequence) {
		String parameterName = "";
		if (op.getName().equals("createBatchTask") && sequence == 0) {
			parameterName = "newTasks";
		}		else if (op.getName().equals("createBatchTask") && sequence == 1) {
			parameterName = "uniqueResource";
		}
		else if (op.getName().equals("cancelTask") && sequence == 0)	{
			parameterName = "taskId";
		}
		else if (op.getName().equals("cancelTask") && sequence == 1)	{
			parameterName = "remark";
		}
		else if (op.getName().equals("createTaskForUnit") && sequence == 0 && param.getType().equals("long"))	{
			parameterName = "unitId";
		}
		else if (op.getName().equals("createTaskForUnit") && sequence == 1)	{
			parameterName = "taskMetaKey";
		}		
		else if (op.getName().equals("createTaskForUnit") && sequence == 2)	{
			parameterName = "taskMetaValue";
		}
		else if (op.getName().equals("createTaskForUnit") && sequence == 3)	{
			parameterName = "retryCount";
		}
		else if (op.getName().equals("createTaskForUnit") && sequence == 0)	{
			parameterName = "serial";
		}
		else if (op.getName().equals("createTaskForUnit") && sequence == 1)	{
			parameterName = "taskMetaKey";
		}		
		else if (op.getName().equals("createTaskForUnit") && sequence == 2)	{
			parameterName = "taskMetaValue";
		}
		else if (op.getName().equals("createTaskForUnit") && sequence == 3)	{
			parameterName = "retryCount";
		}
		else if (op.getName().equals("addTaskToResourceForUnit") && sequence == 0)	{
			parameterName = "resourceID";
		}
		else if (op.getName().equals("addTaskToResourceForUnit") && sequence == 1)	{
			parameterName = "unitId";
		}		
		else if (op.getName().equals("addTaskToResourceForUnit") && sequence == 2)	{
			parameterName = "taskMetaKey";
		}
		else if (op.getName().equals("addTaskToResourceForUnit") && sequence == 3)	{
			parameterName = "taskMetaValue";
		}
		else if (op.getName().equals("addTaskToResourceForUnit") && sequence == 4)	{
			parameterName = "retryCount";
		}
		else if (op.getName().equals("addTaskToResourceForUnitSerial") && sequence == 0)	{
			parameterName = "resourceID";
		}
		else if (op.getName().equals("addTaskToResourceForUnitSerial") && sequence == 1)	{
			parameterName = "serial";
		}		
		else if (op.getName().equals("addTaskToResourceForUnitSerial") && sequence == 2)	{
			parameterName = "taskMetaKey";
		}
		else if (op.getName().equals("addTaskToResourceForUnitSerial") && sequence == 3)	{
			parameterName = "taskMetaValue";
		}
		else if (op.getName().equals("addTaskToResourceForUnitSerial") && sequence == 4)	{
			parameterName = "retryCount";
		}
		else if (op.getName().equals("forceTaskReannouncement") && sequence == 0)	{
			parameterName = "taskId";
		}
		else {
			// Unlisted operations and positions keep the StandardMBean default name.
			parameterName = super.getParameterName(op, param, sequence);
		}
		return parameterName;
	}

}

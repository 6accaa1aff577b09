/*
 * Tests the DatasyncService through a JMX proxy. Most operations answer with status text, and the
 * tests pull ids out of that text with field and feed them into later calls: a resource id into
 * getResource or the add-task calls, a task id into setTaskState, cancelTask,
 * forceTaskReannouncement and getTaskByTaskId. Covers creating tasks by unit id and by serial
 * number, sharing one resource, batch creation and the input it rejects, the open-task listings,
 * and how changing the state of, cancelling or reannouncing a task shows up. Tests use their own
 * unit ids from 4000 to 5299, so another test's tasks do not appear in their unit listings.
 */
package de.seldelia.configurator.datasync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.seldelia.configurator.Services;
import de.seldelia.domain.values.datasync.DatasyncMetainfoValue;
import de.seldelia.domain.values.datasync.DatasyncResourceValue;
import de.seldelia.domain.values.datasync.DatasyncStatusValue;
import de.seldelia.domain.values.datasync.DatasyncTaskValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class DatasyncServiceTest {

	private static DatasyncServiceMBean datasync() throws Exception {
		return Services.proxy("de.seldelia.configurator:service=DatasyncService", DatasyncServiceMBean.class);
	}

	/** The number that follows the field name in a status text, e.g. taskId=4 or resourceIds=[7. */
	private static long field(final String name, final String status) {
		// The optional \[ skips the bracket of a list, so for resourceIds=[7, 8] the first id, 7,
		// is returned; a missing field fails the test at find.
		final Matcher matcher = Pattern.compile(name + "=\\[?(\\d+)").matcher(status);
		assertTrue(status, matcher.find());
		return Long.parseLong(matcher.group(1));
	}

	/**
	 * A task that carries only the unit id, one per unit in createBatchTask.
	 */
	private static DatasyncTaskValue taskFor(final long unitId) {
		final DatasyncTaskValue task = new DatasyncTaskValue();
		task.setClientId(unitId);
		return task;
	}

	@Test
	public void createTaskForUnitById() throws Exception {
		// Arguments are unit 4000, metainfo key and value, and 3 retries; the status shows the new
		// task with state 0, maxRetry=3 and identifier MBEAN_SERVICE.
		final String status = datasync().createTaskForUnit(4000L, "update", "firmware.bin", 3);
		assertTrue(status, status.contains("clientId=4000, clientSerialNumber=null, identifier=MBEAN_SERVICE, state=0, maxRetry=3"));
		assertTrue(status, status.contains("key=update, value=firmware.bin"));
		// The metainfo value also names the resource: firmware.bin comes back as the name of the
		// resource the task points to.
		assertTrue(datasync().getResource(field("resourceIds", status)).startsWith("Resource Name: firmware.bin<br>"));
	}

	@Test
	public void createTaskForUnitBySerial() throws Exception {
		// The String overload addresses the unit by serial number and leaves clientId null.
		final String status = datasync().createTaskForUnit("SN-4100", "update", "map.xml", 2);
		assertTrue(status, status.contains("clientId=null, clientSerialNumber=SN-4100, identifier=MBEAN_SERVICE"));
		assertTrue(datasync().getResource(field("resourceIds", status)).startsWith("Resource Name: map.xml<br>"));
	}

	@Test
	public void addTasksToAnExistingResource() throws Exception {
		final long resourceId = field("resourceIds", datasync().createTaskForUnit(4200L, "update", "shared.bin", 1));
		// Both add calls reuse the first task's resource instead of creating one, so all three
		// statuses carry the same resource id.
		final String byUnit = datasync().addTaskToResourceForUnit(resourceId, 4201L, "update", "again", 1);
		final String bySerial = datasync().addTaskToResourceForUnitSerial(resourceId, "SN-4202", "update", "again", 1);
		assertTrue(byUnit, byUnit.contains("clientId=4201,"));
		assertTrue(bySerial, bySerial.contains("clientSerialNumber=SN-4202,"));
		assertEquals(resourceId, field("resourceIds", byUnit));
		assertEquals(resourceId, field("resourceIds", bySerial));
	}

	@Test
	public void unknownResourceCreatesNoTask() throws Exception {
		// An unknown resource id yields an error text rather than an exception, and no task is
		// stored, as the empty open list for unit 4300 confirms.
		assertEquals("Error! No resource found with ID 99999 No task created.",
				datasync().addTaskToResourceForUnit(99999, 4300L, "update", "x", 1));
		assertEquals("Error! No resource found with ID 99999 No task created.",
				datasync().addTaskToResourceForUnitSerial(99999, "SN-4300", "update", "x", 1));
		assertEquals("No open Tasks found for device ID: 4300", datasync().getOpenTasksByUnitId(4300));
		assertEquals("No resource found with id: 99999", datasync().getResource(99999));
	}

	@Test
	public void createBatchTaskSharesOneResource() throws Exception {
		final DatasyncMetainfoValue type = new DatasyncMetainfoValue();
		type.setKey("type");
		type.setValue("text");
		final DatasyncResourceValue resource = new DatasyncResourceValue();
		resource.setResourceName("notes.txt");
		resource.setResource("hello".getBytes());
		resource.setMetainfos(new ArrayList<DatasyncMetainfoValue>(Arrays.asList(type)));

		final List<DatasyncStatusValue> statuses = datasync().createBatchTask(
				new ArrayList<DatasyncTaskValue>(Arrays.asList(taskFor(4400), taskFor(4401))), resource);
		assertEquals(2, statuses.size());
		// Both statuses must name the same resource id, because one resource is stored for the
		// whole batch.
		final long resourceId = field("resourceIds", statuses.get(0).toString());
		assertEquals(resourceId, field("resourceIds", statuses.get(1).toString()));

		final String shown = datasync().getResource(resourceId);
		assertTrue(shown, shown.contains("Metainfo Count: 1<br>Metainfo Key: type<br>Metainfo Value: text<br>"));
		// The resource bytes are shown as text at the end of the page, here hello between <br>
		// tags.
		assertTrue(shown, shown.endsWith("<br>hello<br>"));
		assertTrue(datasync().getResourceCatalog().contains("Resource ID: " + resourceId + " | Resource Name: notes.txt | Metainfo Count: 1"));
	}

	@Test
	public void createBatchTaskRejectsMissingInput() throws Exception {
		final DatasyncResourceValue resource = new DatasyncResourceValue();
		// A null task list, an empty one or a null resource each return null, and the empty open
		// list for 4500 shows that no task was stored.
		assertNull(datasync().createBatchTask(null, resource));
		assertNull(datasync().createBatchTask(Collections.<DatasyncTaskValue>emptyList(), resource));
		assertNull(datasync().createBatchTask(new ArrayList<DatasyncTaskValue>(Arrays.asList(taskFor(4500))), null));
		assertEquals("No open Tasks found for device ID: 4500", datasync().getOpenTasksByUnitId(4500));
	}

	@Test
	public void resourceWithoutMetainfoCountsNone() throws Exception {
		final long resourceId = field("resourceIds", datasync().createTaskForUnit(4600L, "update", "plain.bin", 1));
		// With no metainfos set, the count reads 0 right after the resource id.
		assertTrue(datasync().getResource(resourceId).contains("Resource ID: " + resourceId + "<br>Metainfo Count: 0<br>"));
	}

	@Test
	public void openTasksByUnitAndSerial() throws Exception {
		final String byUnit = datasync().createTaskForUnit(4700L, "update", "a", 1);
		final String bySerial = datasync().createTaskForUnit("SN-4700", "update", "b", 1);
		// An open-task listing is each status text followed by <br>, here exactly the one task of
		// unit 4700.
		assertEquals(byUnit + "<br>", datasync().getOpenTasksByUnitId(4700));
		assertEquals(field("taskId", byUnit), datasync().getOpenTasksStatusByUnitId(4700).get(0).getTaskId());
		// The second argument names the device type, which the text for an empty result repeats as
		// "of device GSE".
		assertEquals(bySerial + "<br>", datasync().getOpenTasksBySerial("SN-4700", "GSE"));
		assertTrue(datasync().showAllOpenTasks().contains(byUnit + "<br>"));
		assertEquals(byUnit, datasync().getTaskByTaskId(field("taskId", byUnit)));
		assertEquals("No open Tasks found for serial number: SN-4799 of device GSE",
				datasync().getOpenTasksBySerial("SN-4799", "GSE"));
	}

	@Test
	public void setTaskStateOutOfOpenLeavesTheOpenLists() throws Exception {
		final long taskId = field("taskId", datasync().createTaskForUnit(4800L, "update", "c", 1));
		// A new task shows state 0 and the open listings include it; after moving it to state 1
		// all three open listings drop it while getTaskByTaskId still returns it.
		datasync().setTaskState(taskId, 1);
		assertEquals("No open Tasks found for device ID: 4800", datasync().getOpenTasksByUnitId(4800));
		assertTrue(datasync().getOpenTasksStatusByUnitId(4800).isEmpty());
		assertFalse(datasync().showAllOpenTasks().contains("taskId=" + taskId + ","));
		assertTrue(datasync().getTaskByTaskId(taskId).contains("state=1"));
	}

	@Test
	public void showAllOpenTasksSaysWhenNoneIsOpen() throws Exception {
		datasync().createTaskForUnit(4900L, "update", "d", 1);
		// Closes every task open at this point, tasks of other tests included, by setting each to
		// state 2, so the empty text can be checked whatever ran before.
		final Matcher open = Pattern.compile("taskId=(\\d+)").matcher(datasync().showAllOpenTasks());
		while (open.find()) {
			datasync().setTaskState(Long.parseLong(open.group(1)), 2);
		}
		assertEquals("No open Tasks found.", datasync().showAllOpenTasks());
	}

	@Test
	public void cancelTask() throws Exception {
		final long taskId = field("taskId", datasync().createTaskForUnit(5000L, "update", "e", 1));
		// The cancelled task keeps its id, carries the given remark and no longer shows state 0.
		final String cancelled = datasync().cancelTask(taskId, "not needed");
		assertTrue(cancelled, cancelled.contains("taskId=" + taskId + ","));
		assertTrue(cancelled, cancelled.contains("remark=not needed"));
		assertFalse(cancelled, cancelled.contains("state=0"));
	}

	@Test
	public void cancelOfAnUnknownOrFinishedTask() throws Exception {
		assertEquals("No task found with id: 99999", datasync().cancelTask(99999, "gone"));
		assertEquals("No task found with id: 99999", datasync().getTaskByTaskId(99999));

		final long taskId = field("taskId", datasync().createTaskForUnit(5100L, "update", "f", 1));
		datasync().setTaskState(taskId, 1);
		// Cancelling a task no longer in state 0 does not throw; the returned text starts with a
		// bracketed list of frames headed by TaskManagementFacadeBean.cancelTask, and only that
		// start is checked.
		final String trace = datasync().cancelTask(taskId, "too late");
		assertTrue(trace, trace.startsWith("[de.seldelia.datasync.ejb.TaskManagementFacadeBean.cancelTask("));
	}

	@Test
	public void forceTaskReannouncement() throws Exception {
		final String created = datasync().createTaskForUnit(5200L, "update", "g", 1);
		// A new task already has an announcement time; forceTaskReannouncement sets it back to
		// null.
		assertFalse(created, created.contains("announcementTime=null"));
		datasync().forceTaskReannouncement(field("taskId", created));
		assertTrue(datasync().getTaskByTaskId(field("taskId", created)).contains("announcementTime=null"));
	}
}

/*
 * Tests that the diagnostics service turns each request into a datasync task for the unit, with
 * identifier DIAGNOSTICS, state 0 and five retries. Running a script records runsScript, the mode
 * and the script path as metainfos; fetching logs records upload=log and the file path.
 * getTaskStatus lists the unit's open tasks, or a fixed text when there are none.
 */
package de.seldelia.configurator.infoman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.seldelia.configurator.Services;

import org.junit.Test;

public class InfomanDiagnosticsServiceTest {

	private static InfomanDiagnosticsServiceMBean diagnostics() throws Exception {
		return Services.proxy("de.seldelia.configurator:service=InfomanDiagnosticsService",
				InfomanDiagnosticsServiceMBean.class);
	}

	@Test
	public void runDiagnosticScriptAsksTheUnitToRunIt() throws Exception {
		final String status = diagnostics().runDiagnosticScript(6000, "block", "/opt/diag.sh");
		assertTrue(status, status.contains("clientId=6000, clientSerialNumber=null, identifier=DIAGNOSTICS, state=0, maxRetry=5"));
		// The metainfos are matched in their stored order: runsScript, runsMode, then script.
		assertTrue(status, status.contains("metainfos=[DatasyncMetainfoValue[key=runsScript, value=true], "
				+ "DatasyncMetainfoValue[key=runsMode, value=block], DatasyncMetainfoValue[key=script, value=/opt/diag.sh]]"));
	}

	@Test
	public void getUnitLogsAsksTheUnitToUploadThem() throws Exception {
		final String status = diagnostics().getUnitLogs(6100, "/var/log/unit.log");
		assertTrue(status, status.contains("clientId=6100, clientSerialNumber=null, identifier=DIAGNOSTICS, state=0, maxRetry=5"));
		assertTrue(status, status.contains("metainfos=[DatasyncMetainfoValue[key=upload, value=log], "
				+ "DatasyncMetainfoValue[key=file, value=/var/log/unit.log]]"));
	}

	@Test
	public void getTaskStatusListsTheOpenTasksOfTheUnit() throws Exception {
		assertEquals("No open Tasks found for device ID: 6200", diagnostics().getTaskStatus(6200));
		final String logs = diagnostics().getUnitLogs(6200, "/var/log/unit.log");
		final String script = diagnostics().runDiagnosticScript(6200, "nonblock", "/opt/diag.sh");
		// The listing holds both tasks in creation order, logs first, each followed by <br>.
		assertEquals(logs + "<br>" + script + "<br>", diagnostics().getTaskStatus(6200));
	}
}

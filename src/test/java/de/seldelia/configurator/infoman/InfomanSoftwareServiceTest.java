/*
 * Tests the Infoman software service through a JMX proxy and checks what it stored through the
 * configuration client facade looked up by JNDI. Each file is a five-byte temporary file the
 * service reads by path, and the expected records show its size, content type and SHA1 checksum.
 * Covers providing and removing software, planning an update with and without a configuration,
 * attaching and detaching software on a planned update, forcing a configuration send, and a
 * missing file failing back to the caller. Each test uses its own version name and unit id.
 */
package de.seldelia.configurator.infoman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import de.seldelia.configurator.Services;
import de.seldelia.wwt.datamodel.infoman.setup.update.InfomanUpdate;
import de.seldelia.wwt.datamodel.infoman.software.InfomanSoftware;
import de.seldelia.wwt.logic.ejb.general.infoman.InfomanConfigurationClientFacadeBean;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class InfomanSoftwareServiceTest {

	/** SHA1 of the five bytes "hello". */
	private static final String HELLO_SHA1 = "aaf4c61ddcc5e8a2dabede0f3b482cd9aea9434d";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static InfomanSoftwareServiceMBean service() throws Exception {
		return Services.proxy("de.seldelia.configurator:service=InfomanSoftwareService", InfomanSoftwareServiceMBean.class);
	}

	private static InfomanConfigurationClientFacadeBean facade() throws Exception {
		return Services.lookup("rts/InfomanConfigurationClientFacade/local");
	}

	private String helloFile(final String name) throws Exception {
		final File file = folder.newFile(name);
		// Always the same five bytes, so every stored checksum equals HELLO_SHA1.
		Files.write(file.toPath(), "hello".getBytes("US-ASCII"));
		return file.getPath();
	}

	/** The software provided under the version name. */
	private static InfomanSoftware software(final String version) throws Exception {
		for (final InfomanSoftware software : facade().getAllInfomanSoftware()) {
			// The trailing comma keeps a version such as 7.1 from matching a longer name that
			// starts with it, such as 7.10.
			if (software.toString().contains("versionName=" + version + ",")) {
				return software;
			}
		}
		// Null when no software carries the version, which missingFileFailsBackToTheCaller relies
		// on.
		return null;
	}

	private static List<InfomanUpdate> planned(final long unitId) throws Exception {
		// Copied into a list so the tests can read planned updates by index.
		return new ArrayList<InfomanUpdate>(service().getPlannedInfomanRemoteUpdates(unitId));
	}

	@Test
	public void provideNewInfomanSoftwareStoresTheArchiveWithItsSha1() throws Exception {
		service().provideNewInfomanSoftware("7.1", "spring release", helloFile("infoman-7.1.tar"));
		final String stored = software("7.1").toString();
		// The stored record shows 5 bytes, content type application/x-tar, the given description,
		// and HELLO_SHA1 as the checksum.
		assertTrue(stored, stored.contains("checksumType=SHA1, description=spring release, software=5 bytes, "
				+ "softwareContentType=application/x-tar, checksum=" + HELLO_SHA1));
	}

	@Test
	public void planInfomanUpdateCarriesTheConfiguration() throws Exception {
		service().planInfomanUpdate(7000, helloFile("unit.conf"));
		final List<InfomanUpdate> updates = planned(7000);
		assertEquals(1, updates.size());
		final String update = updates.get(0).toString();
		// The file name becomes configurationName, and the .conf file is stored as text/plain with
		// the same SHA1 checksum.
		assertTrue(update, update.contains("configuration=5 bytes, configurationName=unit.conf, configurationChecksumType=SHA1, "
				+ "configurationContentType=text/plain, configurationChecksum=" + HELLO_SHA1));
	}

	@Test
	public void planInfomanUpdateWithoutConfiguration() throws Exception {
		// A null path still plans an update, with every configuration field left null.
		service().planInfomanUpdate(7100, null);
		final String update = planned(7100).get(0).toString();
		assertTrue(update, update.contains("configuration=null, configurationName=null, configurationChecksumType=null"));
		assertTrue(update, update.contains("configurationChecksum=null"));
	}

	@Test
	public void addAndRemoveSoftwareOfAPlannedUpdate() throws Exception {
		service().provideNewInfomanSoftware("7.2", "fix", helloFile("infoman-7.2.tar"));
		final long softwareId = software("7.2").getId();
		service().planInfomanUpdate(7200, null);
		final long updateId = planned(7200).get(0).getId();

		service().addInfomanSoftware(updateId, softwareId);
		assertTrue(planned(7200).get(0).toString().contains("infomanSoftwareId=" + softwareId + ","));
		// Detaching keeps the planned update and only sets its infomanSoftwareId back to null.
		service().removeInfomanSoftwareFromPlanedUpdate(updateId);
		assertTrue(planned(7200).get(0).toString().contains("infomanSoftwareId=null,"));
	}

	@Test
	public void removeInfomanSoftware() throws Exception {
		service().provideNewInfomanSoftware("7.3", "withdrawn", helloFile("infoman-7.3.tar"));
		final long softwareId = software("7.3").getId();
		service().removeInfomanSoftware(softwareId);
		assertNull(facade().getInfomanSoftwareById(softwareId));
	}

	@Test
	public void forceConfigurationSendClearsTheUpToDateFlag() throws Exception {
		service().planInfomanUpdate(7300, null);
		// Right after planning, the unit's current setup reads configurationUpToDate=true;
		// forceConfigurationSend turns it to false.
		assertTrue(facade().getCurrentInfomanSetup(7300).toString().contains("configurationUpToDate=true"));
		service().forceConfigurationSend(7300);
		assertTrue(facade().getCurrentInfomanSetup(7300).toString().contains("configurationUpToDate=false"));
	}

	@Test
	public void missingFileFailsBackToTheCaller() throws Exception {
		final String missing = new File(folder.getRoot(), "missing.tar").getPath();
		// Each call with a path that does not exist must throw, and neither may leave software 7.4
		// or a planned update for unit 7400 behind.
		assertThrows(Exception.class, () -> service().provideNewInfomanSoftware("7.4", "none", missing));
		assertNull(software("7.4"));
		assertThrows(Exception.class, () -> service().planInfomanUpdate(7400, missing));
		assertTrue(planned(7400).isEmpty());
	}
}

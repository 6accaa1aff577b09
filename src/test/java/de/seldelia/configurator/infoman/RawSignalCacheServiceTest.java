/*
 * Exercises the raw signal cache through an MBean proxy. It puts two signals for unit 3000 and
 * reads one back by its text form. It then finds both by unit, and after removing one, get gives
 * null and one signal is left.
 */
package de.seldelia.configurator.infoman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.seldelia.configurator.Services;
import de.seldelia.wwt.datamodel.rawsignal.RawSignalCache;

import java.util.List;

import org.junit.Test;

public class RawSignalCacheServiceTest {

	private static RawSignalCacheServiceMBean cache() throws Exception {
		return Services.proxy(RawSignalCacheServiceMBean.JNDI_NAME, RawSignalCacheServiceMBean.class);
	}

	@Test
	public void putGetFindAndRemove() throws Exception {
		cache().put(3000, "speed", "12", 111L);
		cache().put(3000, "fuel", "80", 222L);
		final String speed = cache().get(3000, "speed").toString();
		assertTrue(speed, speed.contains("signalValue=12, signalTimestamp=111"));

		final List<RawSignalCache> signals = cache().findSignalsByUnitId(3000);
		// The count of 2 assumes unit 3000 held no other signals before this test; a leftover
		// entry would break it.
		assertEquals(2, signals.size());

		cache().remove(3000, "speed");
		assertNull(cache().get(3000, "speed"));
		assertEquals(1, cache().findSignalsByUnitId(3000).size());
	}
}

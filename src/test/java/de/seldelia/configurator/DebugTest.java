/*
 * Feeds three raw signals for unit 3100 into the raw signal cache and checks that the Debug
 * service reports the largest timestamp among them, plus 0 for a unit that has no signals.
 */
package de.seldelia.configurator;

import static org.junit.Assert.assertEquals;

import de.seldelia.configurator.infoman.RawSignalCacheServiceMBean;

import org.junit.Test;

public class DebugTest {

	@Test
	public void lastEventTimestampIsTheNewestPutForTheUnit() throws Exception {
		final RawSignalCacheServiceMBean cache = Services.proxy(RawSignalCacheServiceMBean.JNDI_NAME,
				RawSignalCacheServiceMBean.class);
		cache.put(3100, "speed", "12", 500L);
		cache.put(3100, "fuel", "80", 900L);
		// Put last but stamped 700, older than 900, so the expected 900 shows the newest time
		// wins, not the most recent put.
		cache.put(3100, "door", "open", 700L);
		final DebugMBean debug = Services.proxy("de.seldelia.configurator:service=Debug", DebugMBean.class);
		assertEquals(900L, debug.getLastEventTimestamp(3100));
		assertEquals(0L, debug.getLastEventTimestamp(3199));
	}
}

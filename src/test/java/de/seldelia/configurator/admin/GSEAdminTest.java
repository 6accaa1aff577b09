/*
 * Tests the GSEAdmin service by calling it through a JMX proxy and checking the outcome on the
 * unit facade looked up by JNDI, matching substrings of each unit's toString. Covers single and
 * batch creation, marking a unit deleted and restoring it, physical removal, and the exceptions a
 * taken or unknown id raises. Each test works in its own id range between 1000 and 1599, so data
 * left in the shared deployment by one test does not collide with another.
 */
package de.seldelia.configurator.admin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import de.seldelia.configurator.Services;
import de.seldelia.wwt.logic.ejb.general.unit.facade.UnitFacadeBean;

import org.junit.Test;

public class GSEAdminTest {

	private static GSEAdminMBean admin() throws Exception {
		return Services.proxy(GSEAdminMBean.JNDI_NAME, GSEAdminMBean.class);
	}

	private static UnitFacadeBean units() throws Exception {
		return Services.lookup("rts/UnitFacade/remote");
	}

	@Test
	public void createGSE() throws Exception {
		admin().createGSE(1000, 3, "gse");
		final String unit = units().getUnit(1000).toString();
		// Passing the unit text as the message makes a failing assertion show the whole unit.
		assertTrue(unit, unit.contains("unitId=1000, basic=true"));
		assertTrue(unit, unit.contains("name=gse"));
		assertTrue(unit, unit.contains("UnitTypeIdentity[id=3]"));
	}

	@Test
	public void createGSEsGivesConsecutiveIdsAndIndexedNames() throws Exception {
		// Start 1100, type 3, count 3: ids 1100, 1101 and 1102 named g0, g1 and g2, while 1103
		// must not exist.
		admin().createGSEs(1100, 3, "g", 3);
		for (int i = 0; i < 3; i++) {
			assertTrue(units().getUnit(1100 + i).toString().contains("name=g" + i));
		}
		assertNull(units().getUnit(1103));
	}

	@Test
	public void removeGSEMarksAndRestoreGSEClears() throws Exception {
		admin().createGSE(1300, 3, "marked");
		// removeGSE only marks the unit deleted; the unit stays readable, unlike after
		// removeGSEPhysical below.
		admin().removeGSE(1300);
		assertTrue(units().isDeleted(1300));
		assertNotNull(units().getUnit(1300));

		admin().restoreGSE(1300);
		assertFalse(units().isDeleted(1300));
	}

	@Test
	public void removeGSEPhysical() throws Exception {
		admin().createGSE(1400, 3, "gone");
		admin().removeGSEPhysical(1400);
		assertNull(units().getUnit(1400));
	}

	@Test
	public void removeGSEsPhysicalLeavesTheUpperBound() throws Exception {
		admin().createGSEs(1200, 3, "r", 4);
		// Removing 3 from 1200 deletes 1200 to 1202 only; 1203, created as the fourth unit, stays.
		admin().removeGSEsPhysical(1200, 3);
		for (int i = 0; i < 3; i++) {
			assertNull(units().getUnit(1200 + i));
		}
		assertNotNull(units().getUnit(1203));
	}

	@Test
	public void takenOrUnknownIdFailsBackToTheCaller() throws Exception {
		admin().createGSE(1500, 3, "first");
		// A second create on 1500 must throw and leave the first unit and its name unchanged.
		assertThrows(Exception.class, () -> admin().createGSE(1500, 3, "second"));
		assertTrue(units().getUnit(1500).toString().contains("name=first"));
		// Id 1599 was never created, so both the physical removal and the marking must fail back
		// to the caller.
		assertThrows(Exception.class, () -> admin().removeGSEPhysical(1599));
		assertThrows(Exception.class, () -> admin().removeGSE(1599));
	}
}

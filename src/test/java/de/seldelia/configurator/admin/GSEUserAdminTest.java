/*
 * Tests the GSEUserAdmin service through a JMX proxy and checks each effect on the user
 * administration, unit and unit-user beans looked up by JNDI. Covers groups joined from a
 * comma-separated list, consecutive ids from batch creation, single and batch removal, permissions
 * for every user-unit pair, and the refresh flag.
 */
package de.seldelia.configurator.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.seldelia.configurator.Services;
import de.seldelia.wwt.logic.ejb.dataOut.useradministration.useuser.UseUserAdminFacadeBean;
import de.seldelia.wwt.logic.ejb.dataOut.useradministration.useuser.unituser.UnitUserBean;
import de.seldelia.wwt.logic.ejb.general.unit.facade.UnitFacadeBean;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class GSEUserAdminTest {

	private static GSEUserAdminMBean admin() throws Exception {
		return Services.proxy("de.seldelia.configurator:service=GSEUserAdmin", GSEUserAdminMBean.class);
	}

	private static UseUserAdminFacadeBean users() throws Exception {
		return Services.lookup("rts/UseUserAdminFacade/remote");
	}

	private static UnitFacadeBean units() throws Exception {
		return Services.lookup("rts/UnitFacade/remote");
	}

	@Test
	public void createUnitUserJoinsEachListedGroup() throws Exception {
		// The group text "1,2" comes back from getGroups as the ids 1 and 2, in that order.
		final long id = admin().createUnitUser("1,2", "driver", "key-1");
		assertEquals(Arrays.asList(1L, 2L), users().getGroups(id));
	}

	@Test
	public void createUnitUsersReturnsTheIdsInOrder() throws Exception {
		// Three users in group "3": their ids must follow each other by one, and the last one is
		// checked for membership in group 3.
		final List<Long> ids = admin().createUnitUsers("3", "driver", "key", 3);
		assertEquals(3, ids.size());
		assertEquals(ids.get(0) + 1, (long) ids.get(1));
		assertEquals(ids.get(0) + 2, (long) ids.get(2));
		assertEquals(Arrays.asList(3L), users().getGroups(ids.get(2)));
	}

	@Test
	public void removeUnitUserAndUnitUsers() throws Exception {
		final List<Long> ids = admin().createUnitUsers("1", "leaving", "key", 3);
		admin().removeUnitUser(ids.get(0));
		// A removed user has no group list at all: getGroups returns null, not an empty list.
		assertNull(users().getGroups(ids.get(0)));

		// Removes 2 users starting at ids.get(1), which covers the second and third created ids
		// because the ids are consecutive.
		admin().removeUnitUsers(ids.get(1), 2);
		assertNull(users().getGroups(ids.get(1)));
		assertNull(users().getGroups(ids.get(2)));
	}

	@Test
	public void setPermission() throws Exception {
		admin().setPermission(700, 2000, true);
		assertTrue(units().hasPermission(700, 2000));
	}

	@Test
	public void setPermissionsByUserIdStoresEveryUserUnitPair() throws Exception {
		// 2 users from 800 and 3 units from 2100 give 6 pairs, users 800 to 801 by units 2100 to
		// 2102; 802 and 2103 lie just past each range and must stay without permission.
		admin().setPermissionsByUserId(800, 2, 2100, 3);
		for (int user = 0; user < 2; user++) {
			for (int unit = 0; unit < 3; unit++) {
				assertTrue(units().hasPermission(800 + user, 2100 + unit));
			}
		}
		assertFalse(units().hasPermission(802, 2100));
		assertFalse(units().hasPermission(800, 2103));
	}

	@Test
	public void setUnitUserRefresh() throws Exception {
		admin().setUnitUserRefresh(2200, true);
		final UnitUserBean unitUser = Services.lookup("rts/UnitUser/remote");
		// getRefresh returns a Boolean object, so the expected value is Boolean.TRUE.
		assertEquals(Boolean.TRUE, unitUser.getRefresh(2200));
	}
}

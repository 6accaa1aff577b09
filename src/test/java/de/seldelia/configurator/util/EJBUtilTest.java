/*
 * Tests EJBUtil.lookupEJB against a JNDI context. A home bound under a name comes back as the same
 * object. A type that is not an EJB home is refused with IllegalArgumentException, and an unbound
 * name rethrows the NameNotFoundException.
 */
package de.seldelia.configurator.util;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import de.seldelia.configurator.Services;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;

import org.junit.Test;

public class EJBUtilTest {

	/** An EJB home as a container would bind it. */
	public static class PlainHome implements EJBHome {

		/**
		 * These home methods return null or do nothing; the test only needs an object of an
		 * EJBHome type to bind and look up.
		 */
		public EJBMetaData getEJBMetaData() {
			return null;
		}

		public HomeHandle getHomeHandle() {
			return null;
		}

		public void remove(final Handle handle) {
		}

		public void remove(final Object primaryKey) {
		}
	}

	@Test
	public void lookupEJBNarrowsTheBoundHome() throws Exception {
		Services.server();
		final PlainHome home = new PlainHome();
		new InitialContext().rebind("PlainHome", home);
		assertSame(home, EJBUtil.lookupEJB("PlainHome", PlainHome.class));
	}

	@Test
	public void lookupEJBRefusesAClassThatIsNoHome() {
		assertThrows(IllegalArgumentException.class, () -> EJBUtil.lookupEJB("PlainHome", String.class));
	}

	@Test
	public void lookupEJBRethrowsAFailedLookup() throws Exception {
		Services.server();
		assertThrows(NameNotFoundException.class, () -> EJBUtil.lookupEJB("NoSuchHome", PlainHome.class));
	}
}

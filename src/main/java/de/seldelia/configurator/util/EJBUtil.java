package de.seldelia.configurator.util;

import javax.ejb.EJBHome;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Collects EJB helper methods 
 * 
 */
public final class EJBUtil {

	/**
	 * Static log shared by all callers, since the class has no instances.
	 */
	private static final Log log = LogFactory.getLog(EJBUtil.class);

	private EJBUtil() {
	}

	/**
	 * Convenience method for JNDI lookup
	 * 
	 * @param jndiName
	 *            JNDI name to lookup
	 * @param clazz
	 *            EJBHome implementation class
	 */
	public static Object lookupEJB(String jndiName, Class clazz) throws Exception {

		// check if clazz implements EJBHome interface
		boolean ejbHomeImplemented = false;
		// Only directly declared interfaces are checked, so a class that gets EJBHome through a
		// subinterface or a superclass is rejected.
		Class interfaces[] = clazz.getInterfaces();
		for (Class implInterface : interfaces) {

			if (implInterface.equals(EJBHome.class)) {
				ejbHomeImplemented = true;
				break;
			}
		}

		if (!ejbHomeImplemented) {
			throw new IllegalArgumentException("parameter clazz must implement javax.ejb.EJBHome");
		}

		try {

			// A new context on each call, built from the environment's default JNDI settings.
			InitialContext ctx = new InitialContext();
			Object obj = ctx.lookup(jndiName);
			// Narrowing is needed for RMI-IIOP stubs, where a plain cast can fail.
			return PortableRemoteObject.narrow(obj, clazz);

		} catch (Exception ex) {
			// Every lookup failure is logged at fatal level and then rethrown, so callers still
			// see the original exception.
			log.fatal("runs into", ex);
			throw ex;
		}
	}
}

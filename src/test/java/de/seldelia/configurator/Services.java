package de.seldelia.configurator;

import java.lang.management.ManagementFactory;

import javax.management.JMX;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.naming.InitialContext;

import stubs.ServiceHost;

/**
 * Deploys the services through ServiceHost, once per JVM, and reaches them as a JMX client does:
 * through the platform MBeanServer.
 */
public final class Services {

	private Services() {
	}

	/**
	 * The platform MBeanServer, with every service deployed.
	 */
	public static MBeanServer server() throws Exception {
		// Every entry point deploys first, so a test may call any of them first.
		ServiceHost.deploy();
		return ManagementFactory.getPlatformMBeanServer();
	}

	/**
	 * A proxy that calls the service registered under the object name.
	 */
	public static <T> T proxy(final String objectName, final Class<T> mbeanInterface) throws Exception {
		// The proxy does not check that the bean exists. A wrong name fails only at the first
		// call.
		return JMX.newMBeanProxy(server(), new ObjectName(objectName), mbeanInterface);
	}

	/**
	 * The server bean bound under the JNDI name, as the services look it up.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T lookup(final String jndiName) throws Exception {
		ServiceHost.deploy();
		// The unchecked cast fails at the caller's assignment if the bound type differs.
		return (T) new InitialContext().lookup(jndiName);
	}
}

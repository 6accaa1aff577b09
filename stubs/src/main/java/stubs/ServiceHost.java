/*
 * Stand-in for JBoss, the host of the configurator (not rebuilt): binds the in-memory stand-ins of
 * the RTS and datasync server beans under their JNDI names, registers every @Service class of the
 * project in the platform MBeanServer under its objectName and invokes its start, as JBoss did.
 */
package stubs;

import de.seldelia.datasync.ejb.TaskExecutionFacadeBean;
import de.seldelia.datasync.ejb.TaskManagementFacadeBean;
import de.seldelia.wwt.logic.ejb.dataIn.event.rawsignal.RawSignalCacheFacadeBean;
import de.seldelia.wwt.logic.ejb.dataIn.observable.ObservableFacadeBean;
import de.seldelia.wwt.logic.ejb.dataOut.useradministration.useuser.UseUserAdminFacadeBean;
import de.seldelia.wwt.logic.ejb.dataOut.useradministration.useuser.UseUserGroupAdminFacadeBean;
import de.seldelia.wwt.logic.ejb.dataOut.useradministration.useuser.unituser.UnitUserBean;
import de.seldelia.wwt.logic.ejb.general.config.ConfigurationBean;
import de.seldelia.wwt.logic.ejb.general.config.unit.UnitConfigurationBean;
import de.seldelia.wwt.logic.ejb.general.infoman.InfomanConfigurationClientFacadeBean;
import de.seldelia.wwt.logic.ejb.general.unit.cache.sn.UnitSerialNumberCacheBean;
import de.seldelia.wwt.logic.ejb.general.unit.facade.UnitFacadeBean;

import java.lang.management.ManagementFactory;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import javax.management.MBeanOperationInfo;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NamingException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jboss.annotation.ejb.Service;

/**
 * Deploys the configurator's services: once per JVM, from main or from a test.
 */
public final class ServiceHost {

	private static final Log log = LogFactory.getLog(ServiceHost.class);

	/** The package whose @Service classes are deployed. */
	private static final String SERVICE_PACKAGE = "de.seldelia.configurator";

	private static boolean deployed;

	private ServiceHost() {
	}

	/**
	 * Deploys the services and stays up for JMX clients, on the port that the
	 * com.sun.management.jmxremote properties of the start command set.
	 */
	public static void main(final String[] args) throws Exception {
		deploy();
		log.info("ServiceHost is up; JMX clients connect on localhost:"
				+ System.getProperty("com.sun.management.jmxremote.port"));
		Thread.currentThread().join();
	}

	/**
	 * Binds the server beans, then registers and starts every service; does nothing when done
	 * before in this JVM. A service that fails to register or start is reported and the others go
	 * on.
	 */
	public static synchronized void deploy() throws Exception {
		if (deployed) {
			return;
		}
		bindServerBeans(new InitialContext());
		final MBeanServer server = ManagementFactory.getPlatformMBeanServer();
		for (final Class<?> serviceClass : findServiceClasses()) {
			final ObjectName name = new ObjectName(serviceClass.getAnnotation(Service.class).objectName());
			try {
				// The bare instance is registered here, so a service class must itself be a
				// compliant MBean, or registerMBean refuses it; JBoss instead builds the MBean
				// from the interface named by @Management.
				server.registerMBean(serviceClass.getDeclaredConstructor().newInstance(), name);
				for (final MBeanOperationInfo operation : server.getMBeanInfo(name).getOperations()) {
					// Only a start taking no arguments is invoked, and only once; JBoss also calls
					// create before start, and stop and destroy on undeploy, which this stub never
					// does.
					if (operation.getName().equals("start") && operation.getSignature().length == 0) {
						server.invoke(name, "start", null, null);
					}
				}
				log.info("deployed " + name);
			} catch (Exception e) {
				log.error("deployment of " + name + " runs into", e);
			}
		}
		deployed = true;
	}

	/**
	 * Binds each stand-in under its JNDI names; the local and remote names of one bean are bound
	 * to the same object.
	 */
	private static void bindServerBeans(final Context context) throws Exception {
		bind(context, "rts/Configuration/local", new ConfigurationBean());
		bind(context, "rts/UnitConfiguration/local", new UnitConfigurationBean());
		final RawSignalCacheFacadeBean rawSignalCache = new RawSignalCacheFacadeBean();
		bind(context, "rts/RawSignalCacheFacade/local", rawSignalCache);
		final UnitFacadeBean unitFacade = new UnitFacadeBean(rawSignalCache);
		bind(context, "rts/UnitFacade/local", unitFacade);
		bind(context, "rts/UnitFacade/remote", unitFacade);
		bind(context, "rts/UseUserAdminFacade/remote", new UseUserAdminFacadeBean());
		bind(context, "rts/UseUserGroupAdminFacade/remote", new UseUserGroupAdminFacadeBean());
		bind(context, "rts/UnitUser/remote", new UnitUserBean());
		bind(context, "rts/ObservableFacade/local", new ObservableFacadeBean());
		bind(context, "rts/UnitSerialNumberCache/local", new UnitSerialNumberCacheBean());
		bind(context, "rts/InfomanConfigurationClientFacade/local", new InfomanConfigurationClientFacadeBean());
		bind(context, "datasync/TaskManagementFacade/remote", new TaskManagementFacadeBean());
		bind(context, "datasync/TaskExecutionFacade/remote", new TaskExecutionFacadeBean());
	}

	/**
	 * Binds the object under a name such as rts/Configuration/local, creating each level first.
	 */
	private static void bind(final Context root, final String name, final Object object) throws NamingException {
		final String[] levels = name.split("/");
		Context context = root;
		for (int i = 0; i < levels.length - 1; i++) {
			try {
				context = context.createSubcontext(levels[i]);
			} catch (NameAlreadyBoundException e) {
				context = (Context) context.lookup(levels[i]);
			}
		}
		context.rebind(levels[levels.length - 1], object);
	}

	/**
	 * The classes of the service package, in every class folder of the class path, that carry
	 * @Service, sorted by name.
	 */
	private static List<Class<?>> findServiceClasses() throws Exception {
		final List<Class<?>> services = new ArrayList<Class<?>>();
		final ClassLoader loader = ServiceHost.class.getClassLoader();
		for (final URL folder : Collections.list(loader.getResources(SERVICE_PACKAGE.replace('.', '/')))) {
			final Path root = Paths.get(folder.toURI());
			try (Stream<Path> files = Files.walk(root)) {
				for (final Path file : (Iterable<Path>) files::iterator) {
					final String path = root.relativize(file).toString();
					if (path.endsWith(".class")) {
						final String className = SERVICE_PACKAGE + "."
								+ path.substring(0, path.length() - 6).replace(file.getFileSystem().getSeparator(), ".");
						final Class<?> candidate = Class.forName(className, false, loader);
						if (candidate.isAnnotationPresent(Service.class)) {
							services.add(candidate);
						}
					}
				}
			}
		}
		services.sort((a, b) -> a.getName().compareTo(b.getName()));
		return services;
	}
}

/*
 * Exposes the RTS configuration as a JMX service MBean, forwarding each get, check, remove and set
 * call on a property key to a ConfigurationLocal bean found in JNDI. getConfig looks the bean up
 * on first use and caches it in a field, so the operations work without start having run, since
 * start only logs.
 */
package de.seldelia.configurator;

import de.seldelia.wwt.logic.ejb.general.config.ConfigurationLocal;

import javax.management.NotCompliantMBeanException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jboss.annotation.ejb.Management;
import org.jboss.annotation.ejb.Service;

@Service(objectName="de.seldelia.configurator:service=ConfigurationAdmin")
@Management(ConfigurationAdminMBean.class)
public class ConfigurationAdmin extends ConfigurationAdminMBeanJavadoc implements ConfigurationAdminMBean {

	private static final Log log = LogFactory.getLog(ConfigurationAdmin.class);

	/**
	 * Set by the first successful lookup; it stays null after a failed one, so the next call looks
	 * it up again.
	 */
	private ConfigurationLocal configuration;

	public ConfigurationAdmin() throws NotCompliantMBeanException {
		super(ConfigurationAdminMBean.class);
	}

	public String getProperty(String key) throws Exception {
		return getConfig().getParameter(key);
	}

	public boolean isConfigured(String key) throws Exception {

		return getConfig().isConfigured(key);
	}

	public void removePropery(String key) throws Exception {
		getConfig().removeParameter(key);
	}

	public void setProperty(String key, String value) throws Exception {
		getConfig().setParameter(key, value);
	}

	public void start() throws Exception {
		log.debug("Configuration Admin started");
	}

	/**
	 * On a NamingException this logs the error and returns null without throwing, and the field is
	 * left unset.
	 */
	private ConfigurationLocal getConfig() {
		if (configuration == null) {
			try {
				final InitialContext ctx = new InitialContext();
				configuration = (ConfigurationLocal) ctx.lookup("rts/Configuration/local");
			} catch (NamingException e) {
				log.error("runs into: ", e);
				return null;
			}
		}
		return configuration;
	}

}

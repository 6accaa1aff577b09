/*
 * Exposes per-unit configuration parameters over JMX by forwarding reads, writes and cache control
 * to a UnitConfigurationLocal bean looked up in JNDI. Every operation first passes through
 * getFacade, which performs the lookup lazily and caches the result. A failed lookup is logged and
 * yields null, and the next call tries again.
 */
package de.seldelia.configurator;

import de.seldelia.wwt.logic.ejb.general.config.unit.UnitConfigurationLocal;

import javax.management.NotCompliantMBeanException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jboss.annotation.ejb.Management;
import org.jboss.annotation.ejb.Service;

@Service(objectName = "de.seldelia.configurator:service=UnitConfiguration")
@Management(UnitConfigurationMBean.class)
public class UnitConfiguration extends UnitConfigurationMBeanJavadoc implements UnitConfigurationMBean {
	
	private static final Log log = LogFactory.getLog(UnitConfiguration.class);
	private UnitConfigurationLocal unitConfiguration;

	public UnitConfiguration() throws NotCompliantMBeanException {
		super(UnitConfigurationMBean.class);
	}

	protected UnitConfigurationLocal getFacade() {
		if (unitConfiguration == null) {
			try {
				InitialContext context = new InitialContext();
				unitConfiguration = (UnitConfigurationLocal) context
						.lookup("rts/UnitConfiguration/local");
				return unitConfiguration;
			} catch (NamingException ex) {
				log.error("runs into", ex);
				return null;
			}
		} else {
			return unitConfiguration;
		}
	}

	/**
	 * The two getters call different facade methods, getParameter and getParameterFromCache, and
	 * return their results unchanged.
	 */
	public String getParameter(Long unitId, String key) {
		return getFacade().getParameter(unitId, key);
	}

	public String getParameterFromCache(Long unitId, String key) {
		return getFacade().getParameterFromCache(unitId, key);
	}

	public void setParameter(Long unitId, String key, String value) {
		getFacade().setParameter(unitId, key, value);
	}

	public void clearCache() {
		getFacade().clear();
	}

	/**
	 * Takes a primitive long, unlike the Long ids of the other operations, so a JMX caller cannot
	 * pass null here.
	 */
	public void invalidateCacheForUnit(long unitId) {
		getFacade().invalidateUnit(unitId);
	}

}

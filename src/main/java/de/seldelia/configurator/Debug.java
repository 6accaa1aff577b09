/*
 * Exposes a single debugging operation over JMX that asks the UnitFacade bean for the last event
 * timestamp of a unit id. The facade is looked up in JNDI on the first call and cached in a field.
 */
package de.seldelia.configurator;

import de.seldelia.wwt.logic.ejb.general.unit.facade.UnitFacadeLocal;

import javax.management.NotCompliantMBeanException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.jboss.annotation.ejb.Management;
import org.jboss.annotation.ejb.Service;

@Service(objectName = "de.seldelia.configurator:service=Debug")
@Management(DebugMBean.class)
public class Debug extends DebugMBeanJavadoc implements DebugMBean {

	UnitFacadeLocal unitFacade;

	public Debug() throws NotCompliantMBeanException {
		super(DebugMBean.class);
	}

	public long getLastEventTimestamp(long id) {
		return getUnitFacade().getLastEventTimestamp(id);
	}

	/**
	 * A failed lookup is thrown as IllegalStateException rather than logged, and the field stays
	 * null, so the next call tries the lookup again.
	 */
	UnitFacadeLocal getUnitFacade() {
		if(unitFacade == null){
			try {
				final InitialContext ctx = new InitialContext();
				unitFacade = (UnitFacadeLocal) ctx.lookup("rts/UnitFacade/local");
			} catch (NamingException ex) {
				throw new IllegalStateException(ex);
			}
		}
		return unitFacade;
	}

}

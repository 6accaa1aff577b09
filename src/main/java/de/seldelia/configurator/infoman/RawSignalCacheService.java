/*
 * Exposes the raw signal cache over JMX by forwarding each operation to the local
 * RawSignalCacheFacade, which start looks up in JNDI. The facade is held in the single field, so
 * start must have run before get, remove, put or findSignalsByUnitId; otherwise those calls end in
 * a NullPointerException.
 */
package de.seldelia.configurator.infoman;

import de.seldelia.wwt.datamodel.rawsignal.RawSignalCache;
import de.seldelia.wwt.logic.ejb.dataIn.event.rawsignal.RawSignalCacheFacadeLocal;

import java.util.List;

import javax.management.NotCompliantMBeanException;
import javax.naming.InitialContext;

import org.jboss.annotation.ejb.Management;
import org.jboss.annotation.ejb.Service;

/** 
 * An MBean-Implementation to control the raw signal cache.
 */
@Service ( objectName = RawSignalCacheServiceMBean.JNDI_NAME )
@Management ( RawSignalCacheServiceMBean.class )
public class RawSignalCacheService extends RawSignalCacheServiceMBeanJavadoc implements RawSignalCacheServiceMBean{

	/** The used raw signal cache facade. */
	private RawSignalCacheFacadeLocal rawSignalCache;

	public RawSignalCacheService() throws NotCompliantMBeanException {
		// Passing the management interface makes this instance its own StandardMBean
		// implementation.
		super(RawSignalCacheServiceMBean.class);
	}

	/** {@inheritDoc} */
	@Override
	public void start() throws Exception {
		InitialContext context = new InitialContext();
		// There is no catch here: a failed lookup or cast propagates out of start.
		this.rawSignalCache = (RawSignalCacheFacadeLocal) context.lookup("rts/RawSignalCacheFacade/local");
	}
	
	/** {@inheritDoc} */
	@Override
	public RawSignalCache get ( final long unitId, final String signalName ) {
		return this.rawSignalCache.get(unitId, signalName);
	}
	
	/** {@inheritDoc} */
	@Override
	public void remove ( final long unitId, final String signalName ) {
		this.rawSignalCache.remove(unitId, signalName);
	}
	
	/** {@inheritDoc} */
	@Override
	public void put ( final long unitId, final String signalName, final String signalValue, final long timestamp ) {
		// Builds a new cache entry from the four arguments, so JMX callers pass plain values
		// instead of the entity.
		RawSignalCache entry = new RawSignalCache();
		entry.setUnitId(unitId);
		entry.setSignalName(signalName);
		entry.setSignalValue(signalValue);
		entry.setSignalTimestamp(timestamp);
		this.rawSignalCache.put(entry);
	}
	
	/** {@inheritDoc} */
	@Override
	public List<RawSignalCache> findSignalsByUnitId ( final long unitId ) {
		return this.rawSignalCache.findSignalsByUnitId(unitId);
	}

}

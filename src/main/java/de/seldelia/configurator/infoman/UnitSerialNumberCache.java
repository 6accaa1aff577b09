/*
 * Exposes the unit serial number cache, a local EJB looked up over JNDI, as a JBoss JMX service.
 * start fetches the bean into a field that every other operation delegates to, so start must run
 * before any operation; until then the field is null and calls fail with a NullPointerException.
 * dumpCache is the only method with logic of its own, turning the cache map into sorted text.
 */
package de.seldelia.configurator.infoman;

import de.seldelia.wwt.logic.ejb.general.unit.cache.sn.UnitSerialNumberCacheLocal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.management.NotCompliantMBeanException;
import javax.naming.InitialContext;

import org.jboss.annotation.ejb.Management;
import org.jboss.annotation.ejb.Service;

@Service (objectName = UnitSerialNumberCacheMBean.JNDI_NAME)
@Management (UnitSerialNumberCacheMBean.class)
public class UnitSerialNumberCache extends UnitSerialNumberCacheMBeanJavadoc  implements UnitSerialNumberCacheMBean{

	// helping instance
	private UnitSerialNumberCacheLocal unitSerialNumberCache;	
	
	// Introspects this object against the MBean interface, so descriptions come from the hooks in
	// the Javadoc superclass.
	public UnitSerialNumberCache() throws NotCompliantMBeanException {
		super(UnitSerialNumberCacheMBean.class);
	}

	// helping method instance to init the attributes in the mbean
	@Override
	public void start() throws Exception {		
		InitialContext context = new InitialContext();
		// Resolves the local business interface from JNDI each time start runs, replacing any
		// earlier reference.
		unitSerialNumberCache = (UnitSerialNumberCacheLocal)context.lookup("rts/UnitSerialNumberCache/local");
		
	}
	
	/**
     * @see de.seldelia.wwt.logic.ejb.general.unit.cache.sn.UnitSerialNumberCacheLocal#getUnitIds(java.lang.String)
     */
	@Override
	public List<Long> getUnitIds(String serialNumber){
		return unitSerialNumberCache.getUnitIds(serialNumber);	
	}
	
	/**
     * @see de.seldelia.wwt.logic.ejb.general.unit.cache.sn.UnitSerialNumberCacheLocal#invalidateAll()
     */
	@Override
	public void invalidateAll(){
		unitSerialNumberCache.invalidateAll();		
	}
	
	/**
     * @see de.seldelia.wwt.logic.ejb.general.unit.cache.sn.UnitSerialNumberCacheLocal#invalidate(long, java.lang.String, java.lang.String)
     */
	@Override
	public void invalidate(long unitId,String oldSerialNumber,String newSerialNumber){
		unitSerialNumberCache.invalidate(unitId, oldSerialNumber, newSerialNumber);
	}
	
	/**
     * @see de.seldelia.wwt.logic.ejb.general.unit.cache.sn.UnitSerialNumberCacheLocal#initCache()
     */
	@Override
	public void initCache(){
		unitSerialNumberCache.initCache();
	}
	 
	/**
     * @see de.seldelia.wwt.logic.ejb.general.unit.cache.sn.UnitSerialNumberCacheLocal#getUnitIdsFromCache(java.lang.String)
     */
	@Override
	public List<Long> getUnitIdsFromCache(String serialNumber){
		return unitSerialNumberCache.getUnitIdsFromCache(serialNumber);
	}
	
	/**
     * @see de.seldelia.wwt.logic.ejb.general.unit.cache.sn.UnitSerialNumberCacheLocal#findBySerialNumberFromDatabase(java.lang.String)
     */
	@Override
	public List<Long> findBySerialNumberFromDatabase(String serialNumber){
		return unitSerialNumberCache.findBySerialNumberFromDatabase(serialNumber);
	}
	
	@Override
	public String dumpCache() {
		Map<String, List<Long>> cache = unitSerialNumberCache.getCache();
		StringBuilder builder = new StringBuilder();

		// Keys are copied and sorted so the dump lists serial numbers in String order, whatever
		// order the map keeps.
		List<String> serialNumbers = new ArrayList<String>(cache.keySet());
		Collections.sort(serialNumbers);
		
		builder.append("size: ");
		builder.append(serialNumbers.size());
		builder.append("\n");
		
		builder.append("SerialNumber: UnitId(s)" + "\n");
		for (String sn : serialNumbers) {
			builder.append(sn);
			builder.append(": ");

			// Sorting a copy leaves the cache's own list untouched. For example, a cache of {"B":
			// [7, 3], "A": [5]} gives a header with size 2 and then the lines "A: 5," and "B:
			// 3,7,", with each id followed by a comma.
			List<Long> unitIds = new ArrayList<Long>(cache.get(sn)); 
			Collections.sort(unitIds);
			for (Long unitId : unitIds) {
				builder.append(unitId);
				builder.append(",");				
			}
			builder.append("\n");
		}

		return builder.toString();
	}	

}

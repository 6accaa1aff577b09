package de.seldelia.configurator.admin;

public interface GSEAdminMBean {

	public final static String JNDI_NAME = "de.seldelia.configurator:service=GSEAdmin";

	/**
	 * Starts the lifecycle of the MBean
	 * 
	 * @throws Exception
	 */
	void start() throws Exception;

	/**
	 * create a single unit
	 * 
	 * @param unitId
	 *            the Id of the unit to create
	 * @param unitTypeId
	 *            the unitType identity
	 * @param unitName
	 *            the name of the unit to create
	 */
	public void createGSE(long unitId, long unitTypeId, String unitName) throws Exception;

	/**
	 * create units.
	 * 
	 * @param unitId
	 *            the Id of the first unit to create
	 * @param unitTypeId
	 *            the unitType identity for the units
	 * @param namePrefix
	 *            the name prefix of the units
	 * @param amount
	 *            the amount of units to create
	 */
	public void createGSEs(long unitId, long unitTypeId, String namePrefix, int amount) throws Exception;

	/**
	 * remove a single unit
	 * 
	 * @param unitId
	 *            the id of the unit to remove
	 */
	public void removeGSEPhysical(long unitId) throws Exception;

	/**
	 * remove units. All units between the given unitId and the (unitId+amount)
	 * are removed.
	 * 
	 * @param unitId
	 *            the id of the first unit to remove
	 * @param amount
	 *            the amount of units to remove
	 */
	public void removeGSEsPhysical(long unitId, int amount) throws Exception;

	/**
	 * Mark a signle unit as deleted. Use the same methods as the webinterface
	 * do.
	 * 
	 * @param unitId
	 *            the id of the unit to remove
	 */
	public void removeGSE(long unitId) throws Exception;

	/**
	 * Restore a signle unit from deleted state. Use the same methods as the
	 * webinterface do.
	 * 
	 * @param unitId
	 *            the id of the unit to remove
	 */
	public void restoreGSE(long unitId) throws Exception;

}

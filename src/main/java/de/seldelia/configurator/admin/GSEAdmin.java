/*
 * Exposes unit administration over JMX through a remote UnitFacade bean: creating units from an
 * id, type id and name, removing them logically or physically, and restoring them. start fetches
 * that facade from JNDI into a field that all other operations use, so they depend on start having
 * run first. The batch methods repeat the single-unit call over consecutive ids.
 */
package de.seldelia.configurator.admin;

import de.seldelia.wwt.datamodel.unit.identity.UnitIdentity;
import de.seldelia.wwt.datamodel.unit.model.UnitModel;
import de.seldelia.wwt.datamodel.unit.typeIdentity.UnitTypeIdentity;
import de.seldelia.wwt.logic.ejb.general.unit.facade.UnitFacadeRemote;
import de.seldelia.wwt.logic.web.common.dto.DTOFactory;
import de.seldelia.wwt.logic.web.common.dto.UnitDTO;

import javax.management.NotCompliantMBeanException;
import javax.naming.InitialContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jboss.annotation.ejb.Management;
import org.jboss.annotation.ejb.Service;

/**
 * Registered as a JBoss service MBean under GSEAdminMBean.JNDI_NAME.
 */
@Service(objectName = GSEAdminMBean.JNDI_NAME)
@Management(GSEAdminMBean.class)
public class GSEAdmin extends GSEAdminMBeanJavadoc implements GSEAdminMBean {

	private static final Log log = LogFactory.getLog(GSEAdmin.class);

	private UnitFacadeRemote unitFacade;

	public GSEAdmin() throws NotCompliantMBeanException {
		super(GSEAdminMBean.class);
	}

	@Override
	public void createGSE(final long unitId, final long unitTypeId, final String unitName) throws Exception {
		// Builds the three data model objects that DTOFactory needs. The unit is marked basic, and
		// the same id goes into both the model and the identity.
		final UnitModel unitModel = new UnitModel();
		unitModel.setUnitId(unitId);
		unitModel.setBasic(true);

		final UnitIdentity unitIdentity = new UnitIdentity();
		unitIdentity.setUnitId(unitId);
		unitIdentity.setName(unitName);

		final UnitTypeIdentity unitTypeIdentity = new UnitTypeIdentity();
		unitTypeIdentity.setId(unitTypeId);

		final UnitDTO unitDto = DTOFactory.buildUnitDTO(unitModel, unitIdentity, unitTypeIdentity);

		unitFacade.insertUnit(unitDto, true);

	}

	@Override
	public void createGSEs(final long unitId, final long unitTypeId, final String namePrefix, final int amount) throws Exception {
		// Creates ids unitId to unitId+amount-1, appending the loop index to the name. For
		// example, unitId 100, prefix "gse" and amount 3 give 100 "gse0", 101 "gse1" and 102
		// "gse2". An amount of zero or less creates nothing, and a failure stops the loop without
		// this method undoing the earlier units.
		for (int i = 0; i < amount; i++) {
			createGSE(unitId + i, unitTypeId, namePrefix + i);
		}
	}

	@Override
	public void removeGSE(final long unitId) throws Exception {
		unitFacade.deleteUnit(unitId);
	}

	@Override
	public void removeGSEPhysical(final long unitId) throws Exception {
		unitFacade.deleteUnitPhysical(unitId);
	}

	@Override
	public void removeGSEsPhysical(final long unitId, final int amount) throws Exception {
		// Removes ids unitId through unitId+amount-1; for example, 100 with amount 3 removes 100,
		// 101 and 102.
		for (int i = 0; i < amount; i++) {
			removeGSEPhysical(unitId + i);
		}
	}

	@Override
	public void start() throws Exception {
		final InitialContext ctx = new InitialContext();
		unitFacade = (UnitFacadeRemote) ctx.lookup("rts/UnitFacade/remote");
	}

	@Override
	public void restoreGSE(final long unitId) throws Exception {
		unitFacade.restoreUnit(unitId);
	}
}

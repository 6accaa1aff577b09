/*
 * Supplies the MBeanInfo texts for GSEAdmin through the StandardMBean hooks. The operation and
 * parameter descriptions repeat the javadoc of GSEAdminMBean, and the parameter names restore the
 * names declared there, which reflection cannot provide. Every lookup compares the operation name
 * and, for parameters, the zero-based position; anything not listed falls back to the
 * StandardMBean default.
 */
package de.seldelia.configurator.admin;

import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.NotCompliantMBeanException;
import javax.management.StandardMBean;

public class GSEAdminMBeanJavadoc extends StandardMBean {

	/**
	 * Uses this object itself as the implementation, which is the constructor GSEAdmin calls with
	 * its management interface.
	 */
	public GSEAdminMBeanJavadoc(Class mbeanInterface) throws NotCompliantMBeanException {
		super(mbeanInterface);
	}

	public GSEAdminMBeanJavadoc(Object implementation, Class mbeanInterface) throws NotCompliantMBeanException {
		super(implementation, mbeanInterface);
	}

	/**
	 * Returns an empty description for the MBean as a whole.
	 */
	@Override
	protected String getDescription(final MBeanInfo info) {
		final String info_;
		info_ = "";
		return info_;
	}

	/**
	 * Matches on the name alone, so each of the seven operations that GSEAdminMBean declares gets
	 * exactly one text. Any name not in this chain gets the StandardMBean default.
	 */
	@Override
	protected String getDescription(final MBeanOperationInfo info) {
		final String info_;

		if (info.getName().equals("createGSE")) {
			info_ = "create a single unit";
		} else if (info.getName().equals("createGSEs")) {
			info_ = "create units.";
		} else if (info.getName().equals("removeGSEPhysical")) {
			info_ = "remove a single unit";
		} else if (info.getName().equals("removeGSEsPhysical")) {
			info_ = "remove units. All units between the given unitId and the (unitId+amount) are removed.";
		} else if (info.getName().equals("removeGSE")) {
			info_ = "Mark a signle unit as deleted. Use the same methods as the webinterface do.";
		} else if (info.getName().equals("restoreGSE")) {
			info_ = "Restore a signle unit from deleted state. Use the same methods as the webinterface do.";
		} else if (info.getName().equals("start")) {
			info_ = "Starts the lifecycle of the MBean";
		} else {
			info_ = super.getDescription(info);
		}

		return info_;
	}

	/**
	 * sequence follows the declared parameter order. For example, createGSEs maps 0 to the first
	 * id, 1 to the type, 2 to the prefix and 3 to the amount, while removeGSE and restoreGSE only
	 * have position 0.
	 */
	@Override
	protected String getDescription(final MBeanOperationInfo op, final MBeanParameterInfo param, final int sequence) {
		final String param_;

		if (op.getName().equals("createGSE") && sequence == 0) {
			param_ = "the Id of the unit to create";
		} else if (op.getName().equals("createGSE") && sequence == 1) {
			param_ = "the unitType identity";
		} else if (op.getName().equals("createGSE") && sequence == 2) {
			param_ = "the name of the unit to create";
		} else if (op.getName().equals("createGSEs") && sequence == 0) {
			param_ = "the Id of the first unit to create";
		} else if (op.getName().equals("createGSEs") && sequence == 1) {
			param_ = "the unitType identity for the units";
		} else if (op.getName().equals("createGSEs") && sequence == 2) {
			param_ = "the name prefix of the units";
		} else if (op.getName().equals("createGSEs") && sequence == 3) {
			param_ = "the amount of units to create";
		} else if (op.getName().equals("removeGSEPhysical") && sequence == 0) {
			param_ = "the id of the unit to remove";
		} else if (op.getName().equals("removeGSEsPhysical") && sequence == 0) {
			param_ = "the id of the first unit to remove";
		} else if (op.getName().equals("removeGSEsPhysical") && sequence == 1) {
			param_ = "the amount of units to remove";
		} else if (op.getName().equals("removeGSE") && sequence == 0) {
			param_ = "the id of the unit to remove";
		} else if (op.getName().equals("restoreGSE") && sequence == 0) {
			param_ = "the id of the unit to remove";
		} else {
			param_ = super.getDescription(op, param, sequence);
		}

		return param_;
	}

	/**
	 * Must stay in step with the parameter order in GSEAdminMBean. If two declared parameters were
	 * swapped without swapping these branches, the wrong name and description would show at that
	 * position, such as unitTypeId labelled as unitId.
	 */
	@Override
	protected String getParameterName(final MBeanOperationInfo op, final MBeanParameterInfo param, final int sequence) {
		final String param_;

		// Uses the same name and position checks as the description hook above, so both hooks must
		// list the same cases.
		if (op.getName().equals("createGSE") && sequence == 0) {
			param_ = "unitId";
		} else if (op.getName().equals("createGSE") && sequence == 1) {
			param_ = "unitTypeId";
		} else if (op.getName().equals("createGSE") && sequence == 2) {
			param_ = "unitName";
		} else if (op.getName().equals("createGSEs") && sequence == 0) {
			param_ = "unitId";
		} else if (op.getName().equals("createGSEs") && sequence == 1) {
			param_ = "unitTypeId";
		} else if (op.getName().equals("createGSEs") && sequence == 2) {
			param_ = "namePrefix";
		} else if (op.getName().equals("createGSEs") && sequence == 3) {
			param_ = "amount";
		} else if (op.getName().equals("removeGSEPhysical") && sequence == 0) {
			param_ = "unitId";
		} else if (op.getName().equals("removeGSEsPhysical") && sequence == 0) {
			param_ = "unitId";
		} else if (op.getName().equals("removeGSEsPhysical") && sequence == 1) {
			param_ = "amount";
		} else if (op.getName().equals("removeGSE") && sequence == 0) {
			param_ = "unitId";
		} else if (op.getName().equals("restoreGSE") && sequence == 0) {
			param_ = "unitId";
		} else {
			param_ = super.getParameterName(op, param, sequence);
		}

		return param_;
	}
}

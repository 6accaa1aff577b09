/*
 * Stand-in for the RTS web front end's unit DTO (not served): carries the three parts of a unit,
 * Serializable, with a toString that shows them.
 */
package de.seldelia.wwt.logic.web.common.dto;

import de.seldelia.wwt.datamodel.unit.identity.UnitIdentity;
import de.seldelia.wwt.datamodel.unit.model.UnitModel;
import de.seldelia.wwt.datamodel.unit.typeIdentity.UnitTypeIdentity;

import java.io.Serializable;

/**
 * A unit as the web front end hands it to the unit facade.
 */
public class UnitDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private final UnitModel unitModel;

	private final UnitIdentity unitIdentity;

	private final UnitTypeIdentity unitTypeIdentity;

	/**
	 * A DTO of the unit's model, identity and type identity.
	 */
	public UnitDTO(final UnitModel unitModel, final UnitIdentity unitIdentity, final UnitTypeIdentity unitTypeIdentity) {
		this.unitModel = unitModel;
		this.unitIdentity = unitIdentity;
		this.unitTypeIdentity = unitTypeIdentity;
	}

	public UnitModel getUnitModel() {
		return unitModel;
	}

	@Override
	public String toString() {
		return "UnitDTO[" + unitModel + ", " + unitIdentity + ", " + unitTypeIdentity + "]";
	}
}

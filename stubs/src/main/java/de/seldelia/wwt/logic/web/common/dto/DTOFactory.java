/*
 * Stand-in for the RTS web front end's DTO factory (not served): the one member the configurator
 * calls.
 */
package de.seldelia.wwt.logic.web.common.dto;

import de.seldelia.wwt.datamodel.unit.identity.UnitIdentity;
import de.seldelia.wwt.datamodel.unit.model.UnitModel;
import de.seldelia.wwt.datamodel.unit.typeIdentity.UnitTypeIdentity;

/**
 * Builds the DTOs of the web front end.
 */
public final class DTOFactory {

	private DTOFactory() {
	}

	/**
	 * A unit DTO that carries the model, identity and type identity given.
	 */
	public static UnitDTO buildUnitDTO(final UnitModel unitModel, final UnitIdentity unitIdentity,
			final UnitTypeIdentity unitTypeIdentity) {
		return new UnitDTO(unitModel, unitIdentity, unitTypeIdentity);
	}
}

package de.seldelia.configurator.airportmap;

import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.NotCompliantMBeanException;
import javax.management.StandardMBean;

/**
 * Contains JavaDoc for MBeans that shall be deployed on a J2EE application server.
 */
public class AirportMapMonitorMBeanJavadoc extends StandardMBean {

	/**
	 * Supplies the console descriptions for the airport map monitor.
	 */
	public AirportMapMonitorMBeanJavadoc(final Class mbeanInterface) throws NotCompliantMBeanException {
		super(mbeanInterface);
	}

	public AirportMapMonitorMBeanJavadoc(final Object implementation, final Class mbeanInterface) throws NotCompliantMBeanException {
		super(implementation, mbeanInterface);
	}

	/**
	 * Returns the description of the MBean.
	 *
	 * @return javadoc
	 */
	@Override
	protected String getDescription(final MBeanInfo info) {
		String description = "";
		description = "Configuration and monitoring utility for the airport map (client connections and data distributing/updating)";
		return description;
	}

	@Override
	protected String getDescription(final MBeanAttributeInfo info) {
		String description = "";
		// Attribute names are capitalized, so the getTable getter appears as "Table".
		if (info.getName().equals("Table")) {
			description = "Returns html table";
		} else {
			description = super.getDescription(info);
		}
		return description;
	}

	/**
	 * Returns a description for a given method of a given MBean.
	 *
	 * @param info
	 * is used to decide which description will be returned
	 * @return javadoc
	 */
	@Override
	protected String getDescription(final MBeanOperationInfo info) {
		String description = "";
		if (info.getName().equals("start")) {
			description = "Starts the life cycle of the MBean. !!!Should not be used manually!!!";
		} else if (info.getName().equals("removeAirportMapUser")) {
			description = "Removes an airport map user from the list. !!!Should not be used manually!!!";
		} else if (info.getName().equals("closeConnectionToSingleClient")) {
			description = "Closes a single airport map client connection. The parameter should be the client ID!";
		} else if (info.getName().equals("closeAllAirportMapConnections")) {
			description = "Closes all connections to the already connected airport map clients.";
		} else if (info.getName().equals("updateServerCache")) {
			description = "Updates the server cache by using db data";
        } else if (info.getName().equals("updateSingleClient")) {
			description = "Updates a single airport map clients by using the server cache data. The server cache won't be updated!";
        } else if (info.getName().equals("updateAllClients")) {
            description = "Updates all the airport map clients by using the server cache data. The server cache won't be updated!";
		} else {
			description = super.getDescription(info);
		}
		return description;
	}

	/**
	 * Returns a description for a given parameter of a given method of a given MBean.
	 *
	 * @param op
	 * is used to decide which description will be returned
	 * @param param
	 * is used to decide which description will be returned
	 * @param sequence
	 * is used to decide which description will be returned
	 * @return javadoc
	 */
	@Override
	protected String getDescription(MBeanOperationInfo op, MBeanParameterInfo param, int sequence) {
		String description = "";
		// These parameters deliberately get an empty description rather than the default one.
		if (op.getName().equals("removeAirportMapUser") && sequence == 0) {
			description = "";
		} else if (op.getName().equals("closeConnectionToSingleClient") && sequence == 0) {
			description = "";
        }  else if (op.getName().equals("updateSingleClient") && sequence == 0) {
            description = "";
		} else {
			description = super.getDescription(op, param, sequence);
		}
		return description;
	}

	/**
	 * Returns the name of a given parameter.
	 *
	 * @param op
	 * is used to decide which name will be returned
	 * @param param
	 * is used to decide which name will be returned
	 * @param sequence
	 * is used to decide which name will be returned
	 * @return name
	 */
	@Override
	protected String getParameterName(MBeanOperationInfo op, MBeanParameterInfo param, int sequence) {
		String parameterName = "";
		// Must match the operation names in AirportMapMonitorMBean; a rename there silently falls
		// back to the default names.
		if (op.getName().equals("removeAirportMapUser") && sequence == 0) {
			parameterName = "clientName";
		} else if (op.getName().equals("closeConnectionToSingleClient") && sequence == 0) {
			parameterName = "clientName";
        }  else if (op.getName().equals("updateSingleClient") && sequence == 0) {
            parameterName = "clientName";
		} else {
			parameterName = super.getParameterName(op, param, sequence);
		}
		return parameterName;
	}

}

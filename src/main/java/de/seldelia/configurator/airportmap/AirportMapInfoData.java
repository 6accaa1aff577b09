/*
 * Keeps a snapshot of one airport map client's reported properties as a map from property name to
 * value. Only the keys in values are copied.
 */
package de.seldelia.configurator.airportmap;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class holds all informations of airport map clients.
 */
public class AirportMapInfoData implements Serializable {
	private static final long serialVersionUID = 5076116948033318321L;
	private static final Log log = LogFactory.getLog(AirportMapInfoData.class);
	Map<String, String> fieldNames = new HashMap<String, String>();
	/**
	 * The order here also sets the column order of the monitor's HTML table.
	 */
	static final String[] values = new String[] { "remoteAddress", "username", "clientId", "appVersion", "unitGroupId",
			"TypeOfInterest","xmlSchemas", "osName", "osHostName", "jaas", "compress", "appStartTimeHumanReadable",
			"appLoginTimeHumanReadable", "osUserName", "javaRuntimeVersion", "javaHome","reconnectTries","reconnectTimeHumanReadable", "jmsClientId" };

	public void setData(Properties props) {
		for (int i = 0; i != values.length; i++) {
			String fieldName = values[i];
			// A listed key that is absent from props is stored as "not available". After setData,
			// each listed key therefore maps to a non-null value, and unlisted keys are never
			// stored.
			fieldNames.put(fieldName, props.getProperty(fieldName, "not available"));
		}
	}

	/**
	 * Leaves the map empty, so getDataItem returns null until setData is called.
	 */
	public AirportMapInfoData() {

	}

	public AirportMapInfoData(Properties props) {
		setData(props);
	}

	public String getDataItem(String dataItem) {
		return fieldNames.get(dataItem);
	}
}

package de.seldelia.configurator.airportmap;

import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AirportMapMonitorMock implements AirportMapMonitorMBean {

	private static final Log log = LogFactory.getLog(AirportMapMonitorMock.class);

	public void closeAllAirportMapConnections() {

	}

	public void closeConnectionToSingleClient(String clientName) {

	}

	public String getTable() {
		// Returns null rather than an HTML table, so callers that render the result must allow for
		// null.
		return null;

	}

	public void removeAirportMapUser(String clientName) {

	}

	public void setAirportMapUser(String userName, Properties airportMapInfoData) {

	}

	public void start() throws Exception {

	}

	public void updateServerCache() {

	}

    public void updateSingleClient(final String clientName){
        
    }
    
    public void updateAllClients(){
        // The only method here with a visible effect, and only when debug logging is enabled.
        log.debug("updateAllClients()");
    }
}

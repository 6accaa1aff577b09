package de.seldelia.configurator.airportmap;

import de.seldelia.wwt.logic.ejb.dataIn.observable.ObservableFacadeLocal;

import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentSkipListMap;

import javax.management.NotCompliantMBeanException;
import javax.naming.InitialContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jboss.annotation.ejb.Management;
import org.jboss.annotation.ejb.Service;

/**
 * This class is a management bean. It manages the connected airport map clients and contains utilities for fresh data distribution.
 */
@Management(AirportMapMonitorMBean.class)
@Service(objectName = AirportMapMonitorMBean.JNDI_NAME)
public class AirportMapMonitor extends AirportMapMonitorMBeanJavadoc implements AirportMapMonitorMBean {
	private static final Log log = LogFactory.getLog(AirportMapMonitor.class);
	/**
	 * A sorted concurrent map keeps the table rows in client name order and tolerates
	 * registrations while the table is rendered.
	 */
	private ConcurrentSkipListMap<String, AirportMapInfoData> airportMapInfoDataMap = new ConcurrentSkipListMap<String, AirportMapInfoData>();
	private ObservableFacadeLocal observableFacade = null;

	public AirportMapMonitor() throws NotCompliantMBeanException {
		super(AirportMapMonitorMBean.class);

	}

	/**
	 * Until this lookup succeeds the facade stays null, so every notify method fails before the
	 * service has started.
	 */
	public void start() throws Exception {
		final InitialContext context = new InitialContext();
		observableFacade = (ObservableFacadeLocal) context.lookup("rts/ObservableFacade/local");
	}

	public void removeAirportMapUser(String clientName) {
		airportMapInfoDataMap.remove(clientName);
	}

	public void setAirportMapUser(String clientName, Properties props) {
		// A client registering again under the same name replaces its earlier entry.
		airportMapInfoDataMap.put(clientName, new AirportMapInfoData(props));
	}

	public void closeAllAirportMapConnections() {
		final String TOPICNAME = "AirportMapMaintenance";
		this.observableFacade.notifyClients("CloseAllConnections", TOPICNAME);
	}

	public void closeConnectionToSingleClient(String clientName) {
		final String TOPICNAME = "AirportMapMaintenance";
		// The client name is appended without a separator after trimming, e.g. "abc " becomes
		// "CloseSingleConnectionabc".
		this.observableFacade.notifyClients("CloseSingleConnection" + clientName.trim(), TOPICNAME);
	}
    
    /**
     * Sends a server message to all clients, so they know they have to update themselves.
     **/
    public void updateAllClients(){
		final String TOPICNAME = "AirportMapMaintenance";
		this.observableFacade.notifyClients("UpdateAllClients", TOPICNAME);
    }
    
    /**
     * Sends a server message to a specific client, so that it knows it has to update itself.
     **/
    public void updateSingleClient(final String clientName){
        final String TOPICNAME = "AirportMapMaintenance";
		// Uses the same prefix plus trimmed name scheme as closeConnectionToSingleClient.
		this.observableFacade.notifyClients("UpdateSingleClient" + clientName.trim(), TOPICNAME);
    }

	public void updateServerCache() {
		final String TOPICNAME = "AirportMapMaintenance";
		this.observableFacade.notifyClients("UpdateServerCache", TOPICNAME);

	}

	public String getTable() {
		String charHead = "<table border=\"1\" cellspacing=\"1\" cellpadding=\"1\"> ";
		String header = getHTMLHeader();
		String body = getHTMLBody();
		String charTail = "</table>";
		return charHead + header + body + charTail;
	}

	private String getHTMLBody() {
		String body = "";
		Iterator<Map.Entry<String, AirportMapInfoData>> clients = airportMapInfoDataMap.entrySet().iterator();
		int clientCount = 0;
		while (clients.hasNext()) {
			body += "<tr>";

			// The entry carries the data read with its key, so a client removed meanwhile is still
			// shown once instead of giving null.
			AirportMapInfoData infoData = clients.next().getValue();
			String[] headerItems = AirportMapInfoData.values;
			for (int idx = 0; idx != headerItems.length; idx++) {
				// Values come from the clients themselves, so they are escaped before being
				// written into the html.
				body += "<td> <font size=\"2\">" + escapeHtml(infoData.getDataItem(headerItems[idx])) + "</font> </td>";
			}

			body += "</tr>";
			clientCount++;
		}

		// The footer spans all columns, e.g. 19 for the current field list.
		body += "<tr>";
		body += "<td colspan=\"" + AirportMapInfoData.values.length + "\"> <font size=\"2\">Amount of connected clients: "
				+ clientCount + "</font> </td>";
		body += "</tr>";
		return body;
	}

	/**
	 * Escapes client supplied values before they are put into the html table.
	 */
	private static String escapeHtml(String value) {
		// Null is shown as the text "null" in the cell.
		if (value == null) {
			return String.valueOf(value);
		}
		// The ampersand must be replaced first, otherwise the entities produced by later
		// replacements would be escaped again.
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
				.replace("'", "&#39;");
	}

	private String getHTMLHeader() {
		String header = "<tr>";
		String[] headerItems = AirportMapInfoData.values;
		for (int idx = 0; idx != headerItems.length; idx++)
			header += "<th> <font size=\"2\"> " + headerItems[idx] + "</font> </th>";
		header += "</tr>";
		return header;
	}

}

/*
 * Stand-in for the RTS server's observable facade bean (the RTS is not served): the publisher to
 * connected clients keeps the messages sent on each topic, in order, and logs each.
 */
package de.seldelia.wwt.logic.ejb.dataIn.observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The publisher to connected clients, bound as rts/ObservableFacade/local.
 */
public class ObservableFacadeBean implements ObservableFacadeLocal {

	private static final Log log = LogFactory.getLog(ObservableFacadeBean.class);

	private final Map<String, List<String>> messages = new HashMap<String, List<String>>();

	/** {@inheritDoc} */
	public synchronized void notifyClients(final String message, final String topic) {
		messages.computeIfAbsent(topic, name -> new ArrayList<String>()).add(message);
		log.info("published " + message + " on topic " + topic);
	}

	/**
	 * The messages published on the topic so far, in order.
	 */
	public synchronized List<String> getMessages(final String topic) {
		return new ArrayList<String>(messages.getOrDefault(topic, new ArrayList<String>()));
	}
}

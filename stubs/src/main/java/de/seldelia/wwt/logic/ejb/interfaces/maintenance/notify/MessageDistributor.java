/*
 * Stand-in for the RTS server's message distributor of the access control, assignment and
 * maintenance interfaces (the RTS is not served): keeps the deployed instance with its running and
 * ignoring state, and logs each step.
 */
package de.seldelia.wwt.logic.ejb.interfaces.maintenance.notify;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Distributes the messages of the access control, assignment and maintenance interfaces; one
 * instance is deployed at a time.
 */
public class MessageDistributor {

	private static final Log log = LogFactory.getLog(MessageDistributor.class);

	private static MessageDistributor instance;

	private boolean running;

	private boolean ignoreMessages;

	/**
	 * The deployed distributor; deploys a new one, not yet running, when none is deployed.
	 */
	public static synchronized MessageDistributor getInstance() {
		if (instance == null) {
			instance = new MessageDistributor();
			log.info("deployed a new message distributor");
		}
		return instance;
	}

	/**
	 * Drops the deployed distributor, so the next getInstance deploys a new one.
	 */
	public static synchronized void undeploy() {
		instance = null;
		log.info("undeployed the message distributor");
	}

	/**
	 * Sets whether arriving messages are ignored.
	 */
	public synchronized void setIgnoreMessages(final boolean ignoreMessages) {
		this.ignoreMessages = ignoreMessages;
		log.info("ignore messages: " + ignoreMessages);
	}

	/**
	 * Starts distributing messages.
	 */
	public synchronized void start() {
		running = true;
		log.info("message distributor started");
	}

	/**
	 * Stops distributing messages.
	 */
	public synchronized void shutDown() {
		running = false;
		log.info("message distributor shut down");
	}

	/**
	 * Whether the distributor was started and not shut down since.
	 */
	public synchronized boolean isRunning() {
		return running;
	}
}

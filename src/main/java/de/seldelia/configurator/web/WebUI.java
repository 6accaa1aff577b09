package de.seldelia.configurator.web;

import de.seldelia.wwt.logic.ejb.dataIn.observable.ObservableFacadeLocal;

import javax.management.NotCompliantMBeanException;
import javax.naming.InitialContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jboss.annotation.ejb.Management;
import org.jboss.annotation.ejb.Service;

/**
 * Registered as a JBoss service MBean; keeps whether the web front end's login is disabled and
 * tells its clients to close their sessions.
 */
@Service(objectName = "de.seldelia.configurator:service=WebUI")
@Management(WebUIMBean.class)
public class WebUI extends WebUIMBeanJavadoc implements WebUIMBean {

	private static final Log log = LogFactory.getLog(WebUI.class);

	private boolean disableLogin;

	private ObservableFacadeLocal observableFacade = null;

	public WebUI() throws NotCompliantMBeanException {
		super(WebUIMBean.class);
	}

	/**
	 * Until this lookup succeeds the facade stays null, so closeAllSessions fails before the
	 * service has started.
	 */
	public void start() throws Exception {
		final InitialContext context = new InitialContext();
		// This is a local binding, so the lookup only resolves inside the same server.
		observableFacade = (ObservableFacadeLocal) context.lookup("rts/ObservableFacade/local");
	}

	public boolean isDisableLogin() {
		return disableLogin;
	}

	/**
	 * Only stores the flag. No message goes to the clients, unlike closeAllSessions.
	 */
	public void setDisableLogin(final boolean disableLogin) {
		log.debug("disableLogin: " + disableLogin);
		this.disableLogin = disableLogin;
	}

	public void closeAllSessions() {
		// Clients listen on this topic. The text "CloseAllSessions" is the command they react to,
		// and disableLogin is not consulted here.
		final String TOPICNAME = "WebUIMaintenance";
		this.observableFacade.notifyClients("CloseAllSessions", TOPICNAME);
	}
}

/*
 * Provides the descriptions a management console shows for the web UI MBean. StandardMBean calls
 * these overrides while assembling MBeanInfo. The DisableLogin attribute and the closeAllSessions
 * and start operations get fixed text, the bean itself gets an empty description, and other names
 * keep the StandardMBean default.
 */
package de.seldelia.configurator.web;

import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.NotCompliantMBeanException;
import javax.management.StandardMBean;

/**
 * JavaDoc descriptor for WebUIMBean
 */
public class WebUIMBeanJavadoc extends StandardMBean {

    public WebUIMBeanJavadoc(Class mbeanInterface) throws NotCompliantMBeanException {
        super(mbeanInterface);
    }

    public WebUIMBeanJavadoc(Object implementation, Class mbeanInterface) throws NotCompliantMBeanException {
        super(implementation, mbeanInterface);
    }

    protected String getDescription(MBeanInfo info) {
        String description = "";
        description = "";

        return description;
    }

    protected String getDescription(MBeanAttributeInfo info) {
        String description = "";
        // The getter isDisableLogin yields the attribute name "DisableLogin".
        if (info.getName().equals("DisableLogin")) {
            description = "Getter for property disableLogin.";
        } else {
            description = super.getDescription(info);
        }
        return description;
    }

    protected String getDescription(MBeanOperationInfo info) {
        String description = "";
        // Operations are matched by exact name; the chain checks closeAllSessions first, then
        // start.
        if (info.getName().equals("closeAllSessions")) {
            description = "Close all current user web frontend sessions";
        } else if (info.getName().equals("start")) {
            description = "Starts the lifecycle of the MBean";
        } else {
            description = super.getDescription(info);
        }
        return description;
    }

}

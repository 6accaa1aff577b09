/*
 * Gives the airport map MBean its management descriptions. StandardMBean calls these overrides
 * while building MBeanInfo, and each returns fixed text for a known attribute or operation name
 * and the StandardMBean default for any other.
 */
package de.seldelia.configurator.map;

import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.NotCompliantMBeanException;
import javax.management.StandardMBean;

/**
 * JavaDoc descriptor for AirportMapMBean
 */
public class AirportMapMBeanJavadoc extends StandardMBean {

    public AirportMapMBeanJavadoc(Class mbeanInterface) throws NotCompliantMBeanException {
        super(mbeanInterface);
    }

    /**
     * Exposes the given object through the given interface, which the object must implement.
     */
    public AirportMapMBeanJavadoc(Object implementation, Class mbeanInterface) throws NotCompliantMBeanException {
        super(implementation, mbeanInterface);
    }

    /**
     * The MBean as a whole always gets an empty description.
     */
    protected String getDescription(MBeanInfo info) {
        String description = "";
        description = "";

        return description;
    }

    protected String getDescription(MBeanAttributeInfo info) {
        String description = "";
        if (info.getName().equals("ClientsDisabled")) {
            description = "Getter for property clientsDisabled.";
        } else {
            description = super.getDescription(info);
        }
        return description;
    }

    protected String getDescription(MBeanOperationInfo info) {
        String description = "";
        // Matching uses the exact, case-sensitive operation name, so only the start operation gets
        // the text below.
        if (info.getName().equals("start")) {
            description = "Starts the lifecycle of the MBean";
        } else {
            description = super.getDescription(info);
        }
        return description;
    }

}

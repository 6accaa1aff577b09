/*
 * Supplies the human-readable descriptions and parameter names that JMX management consoles show
 * for the GSE user administration MBean. StandardMBean calls these protected hooks while it builds
 * the MBeanInfo, so they only change metadata and never the behaviour of an operation. Each
 * operation is matched by its exact name, and each parameter by that name plus its zero-based
 * position. Any name or position not listed here falls through to the StandardMBean default.
 */
package de.seldelia.configurator.admin;

import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.NotCompliantMBeanException;
import javax.management.StandardMBean;

public class GSEUserAdminMBeanJavadoc extends StandardMBean {

    /**
     * Registers this object itself as the implementation, so a subclass must implement
     * mbeanInterface or StandardMBean throws NotCompliantMBeanException.
     */
    public GSEUserAdminMBeanJavadoc(Class mbeanInterface) throws NotCompliantMBeanException {
        super(mbeanInterface);
    }

    /**
     * Use this form when the operations are carried out by a separate object rather than by a
     * subclass.
     */
    public GSEUserAdminMBeanJavadoc(Object implementation,
                                    Class mbeanInterface)
            throws NotCompliantMBeanException {
        super(implementation, mbeanInterface);
    }

    @Override
    protected String getDescription(MBeanInfo info) {
        String description = "";
        // The text is the same whatever info is passed, so the empty initial value is never
        // returned.
        description = "Administration of GSE users and there rights for using gse units.";
        return description;
    }

    @Override
    protected String getDescription(MBeanOperationInfo info) {
        String description = "";
        // Matching is case-sensitive and by name only, so two overloads of one name would share a
        // single description.
        if (info.getName().equals("createUnitUser"))
            description = "create a single unit user";
        else if (info.getName().equals("createUnitUsers"))
            description = "create unit users.";
        else if (info.getName().equals("removeUnitUser"))
            description = "remove a single unit user";
        else if (info.getName().equals("removeUnitUsers"))
            description = "remove unit users. All unituser between the given userId and the (userId+amount) are removed.";
        else if (info.getName().equals("start"))
            description = "Starts the lifecycle of the MBean";
        else
            description = super.getDescription(info);
        return description;
    }

    @Override
    protected String getDescription(MBeanOperationInfo op, MBeanParameterInfo param, int sequence) {
        String description = "";
        // Sequence counts from zero in the order of the interface method's parameters. For
        // createUnitUsers, index 3 is the fourth argument, amount. Reordering or inserting a
        // parameter in the interface shifts every later description onto the wrong argument.
        if (op.getName().equals("createUnitUser") && sequence == 0)
            description = "the useGroupIds of the unit user to create (comma separated, e.g. 1,3,12)";
        else if (op.getName().equals("createUnitUser") && sequence == 1)
            description = "the name of the unit user";
        else if (op.getName().equals("createUnitUser") && sequence == 2)
            description = "the key of the unit user";
        else if (op.getName().equals("createUnitUsers") && sequence == 0)
            description = "the useGroupIds of the unit user to create (comma separated, e.g. 1,3,12)";
        else if (op.getName().equals("createUnitUsers") && sequence == 1)
            description = "the name prefix of the unit users";
        else if (op.getName().equals("createUnitUsers") && sequence == 2)
            description = "the key prefix of the unit users";
        else if (op.getName().equals("createUnitUsers") && sequence == 3)
            description = "the amount of unit users to create";
        else if (op.getName().equals("removeUnitUser") && sequence == 0)
            description = "the id of the user to remove";
        else if (op.getName().equals("removeUnitUsers") && sequence == 0)
            description = "the id of the first unit user to remove";
        else if (op.getName().equals("removeUnitUsers") && sequence == 1)
            description = "the amount of users to remove";
        else
            description = super.getDescription(op, param, sequence);
        return description;
    }

    @Override
    protected String getParameterName(MBeanOperationInfo op, MBeanParameterInfo param, int sequence) {
        String parameterName = "";
        // Keep these branches in step with getDescription above, so that a parameter's name and
        // its text refer to the same position.
        if (op.getName().equals("createUnitUser") && sequence == 0)
            parameterName = "useGroupIds";
        else if (op.getName().equals("createUnitUser") && sequence == 1)
            parameterName = "name";
        else if (op.getName().equals("createUnitUser") && sequence == 2)
            parameterName = "key";
        else if (op.getName().equals("createUnitUsers") && sequence == 0)
            parameterName = "useGroupIds";
        else if (op.getName().equals("createUnitUsers") && sequence == 1)
            parameterName = "namePrefix";
        else if (op.getName().equals("createUnitUsers") && sequence == 2)
            parameterName = "keyPrefix";
        else if (op.getName().equals("createUnitUsers") && sequence == 3)
            parameterName = "amount";
        else if (op.getName().equals("removeUnitUser") && sequence == 0)
            parameterName = "userId";
        else if (op.getName().equals("removeUnitUsers") && sequence == 0)
            parameterName = "userId";
        else if (op.getName().equals("removeUnitUsers") && sequence == 1)
            parameterName = "amount";
        else
            parameterName = super.getParameterName(op, param, sequence);
        return parameterName;
    }
}

/*
 * Exposes JMX operations that queue diagnostics work for a unit through the remote datasync task
 * management facade and report task status back as text. start looks up that facade in JNDI and
 * stores it in the one instance field, and every other operation uses it, so start must run first
 * or those calls end in a NullPointerException. getUnitLogs and runDiagnosticScript build tasks of
 * the same shape and differ only in their metainfo key/value pairs. That shape is identifier
 * DIAGNOSTICS, five retries, valid from now and one resource with no content, and the status from
 * createNewTask is returned as a string.
 */
package de.seldelia.configurator.infoman;

import de.seldelia.datasync.ejb.TaskManagementFacadeRemote;
import de.seldelia.domain.values.datasync.DatasyncMetainfoValue;
import de.seldelia.domain.values.datasync.DatasyncResourceValue;
import de.seldelia.domain.values.datasync.DatasyncStatusValue;
import de.seldelia.domain.values.datasync.DatasyncTaskValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.management.NotCompliantMBeanException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jboss.annotation.ejb.Management;
import org.jboss.annotation.ejb.Service;

/**
 * An MBean-Implementation to create diagnostics tasks for units.
 */
@Service ( objectName = "de.seldelia.configurator:service=InfomanDiagnosticsService" )
@Management ( InfomanDiagnosticsServiceMBean.class )
public class InfomanDiagnosticsService extends InfomanDiagnosticsServiceMBeanJavadoc implements InfomanDiagnosticsServiceMBean{

	private static final Log log = LogFactory.getLog( InfomanDiagnosticsService.class );
	
	/** The identifier for diagnostics tasks. */
	private static final String SERVICE_TASK_IDENTIFIER = "DIAGNOSTICS";
	
	/** The Synchronisation Facade. */
	private TaskManagementFacadeRemote taskManagementFacadeRemote = null;
	

	// Passing the management interface makes this instance its own StandardMBean implementation;
	// construction throws NotCompliantMBeanException if the class does not implement that
	// interface.
	public InfomanDiagnosticsService() throws NotCompliantMBeanException {
		super(InfomanDiagnosticsServiceMBean.class);
	}

	/** {@inheritDoc} */
	@Override
	public String getTaskStatus( final long unitID ) {
		
		// The second argument is passed to the facade unchanged; the result may be null or empty,
		// and both lead to the fallback message below.
		List<DatasyncStatusValue> values = this.taskManagementFacadeRemote.findTasksStatusForEventResponse(unitID, 0);
		if(values != null && values.size() > 0){
			// Each status's toString is followed by "<br>", so the text reads as HTML lines and
			// ends with a trailing break; statuses A and B give "A<br>B<br>".
			StringBuffer buffer = new StringBuffer();
			for( Iterator<DatasyncStatusValue> iter = values.iterator(); iter.hasNext();) {
				final DatasyncStatusValue datasyncStatusValue = iter.next();
				buffer.append(datasyncStatusValue);
				buffer.append("<br>");
			}
			
			
			return buffer.toString();
		}
		else {
			// Returned both for a null and for an empty list, so a caller cannot tell the two
			// apart.
			return "No open Tasks found for device ID: " + unitID;
		}
		
	}
	
	/** {@inheritDoc} */
	@Override
	public String getUnitLogs( final long unitID, final String logLocation ) {
		// Same task header as runDiagnosticScript; a change to the identifier, the retry count or
		// validFrom here has to be made there too to keep both diagnostics tasks alike.
		DatasyncTaskValue datasyncTaskValue = new DatasyncTaskValue();
		datasyncTaskValue.setClientId(unitID);
		datasyncTaskValue.setIdentifier( SERVICE_TASK_IDENTIFIER );
		datasyncTaskValue.setMaxRetry(5);
		datasyncTaskValue.setValidFrom( System.currentTimeMillis() );
		
		// create the meta information for the new task
		ArrayList<DatasyncMetainfoValue> metaInfos = new ArrayList<DatasyncMetainfoValue>();
		DatasyncMetainfoValue metainfoValue = new DatasyncMetainfoValue();
		metainfoValue.setKey("upload");
		metainfoValue.setValue("log");
		metaInfos.add(metainfoValue);
		DatasyncMetainfoValue metainfoValue2 = new DatasyncMetainfoValue();
		metainfoValue2.setKey("file");
		// logLocation is stored twice, here as the file metainfo value and below as the resource
		// name, so both must be kept in step.
		metainfoValue2.setValue(logLocation);
		metaInfos.add(metainfoValue2);
		datasyncTaskValue.setMetainfos(metaInfos);
		
		
		// create the resource - in this case, the new resource is null because it is a request of resources
		ArrayList<DatasyncResourceValue> resourceValues = new ArrayList<DatasyncResourceValue>();
		DatasyncResourceValue resourceValue = new DatasyncResourceValue();
		resourceValue.setResource(null);
		resourceValue.setResourceName(logLocation);
		// The clock is read again here, so the resource's validFrom can be a few milliseconds
		// later than the task's own validFrom.
		resourceValue.setValidFrom( System.currentTimeMillis() );
		resourceValues.add(resourceValue);
		datasyncTaskValue.setResources(resourceValues);
		
		log.debug("Create task: " + datasyncTaskValue );

		// create the task and return the status to the client
		final DatasyncStatusValue datasyncStatusValue = this.taskManagementFacadeRemote.createNewTask(datasyncTaskValue);
		// The caller gets only the status's toString text, not the status object.
		return datasyncStatusValue.toString();
	}
	
	/** {@inheritDoc} */
	@Override
	public String runDiagnosticScript( final long unitID, final String blockMode, final String scriptLocation ) {
		DatasyncTaskValue datasyncTaskValue = new DatasyncTaskValue();
		datasyncTaskValue.setClientId(unitID);
		datasyncTaskValue.setIdentifier( SERVICE_TASK_IDENTIFIER );
		datasyncTaskValue.setMaxRetry(5);
		datasyncTaskValue.setValidFrom( System.currentTimeMillis() );
		
		// create the meta information for the new task
		ArrayList<DatasyncMetainfoValue> metaInfos = new ArrayList<DatasyncMetainfoValue>();
		DatasyncMetainfoValue metainfoValue = new DatasyncMetainfoValue();
		metainfoValue.setKey("runsScript");
		metainfoValue.setValue("true");
		metaInfos.add(metainfoValue);
		DatasyncMetainfoValue metainfoValue2 = new DatasyncMetainfoValue();
		metainfoValue2.setKey("runsMode");
		// blockMode is not checked here and is stored in the task exactly as given.
		metainfoValue2.setValue(blockMode);
		metaInfos.add(metainfoValue2);
		DatasyncMetainfoValue metainfoValue3 = new DatasyncMetainfoValue();
		metainfoValue3.setKey("script");
		metainfoValue3.setValue(scriptLocation);
		metaInfos.add(metainfoValue3);
		datasyncTaskValue.setMetainfos(metaInfos);
		
		
		// create the resource - in this case, the new resource is null because it is a request of resources
		ArrayList<DatasyncResourceValue> resourceValues = new ArrayList<DatasyncResourceValue>();
		DatasyncResourceValue resourceValue = new DatasyncResourceValue();
		resourceValue.setResource(null);
		// The resource is named after the script location, in the same way the log resource is
		// named in getUnitLogs.
		resourceValue.setResourceName(scriptLocation);
		resourceValue.setValidFrom( System.currentTimeMillis() );
		resourceValues.add(resourceValue);
		datasyncTaskValue.setResources(resourceValues);
		
		log.debug("Create task: " + datasyncTaskValue );

		// create the task and return the status to the client
		final DatasyncStatusValue datasyncStatusValue = this.taskManagementFacadeRemote.createNewTask(datasyncTaskValue);
		return datasyncStatusValue.toString();
	}
	
	/** {@inheritDoc} */
	@Override
	public void start() throws Exception {
		log.info("Starting DatasyncServiceMBean");
		
		// The InitialContext constructor sits outside the try, so a NamingException it throws
		// propagates without the error log below.
		InitialContext context = new InitialContext();
		
		try {
			// The cast throws ClassCastException if the object bound under this name is of another
			// type.
			this.taskManagementFacadeRemote = (TaskManagementFacadeRemote) context.lookup("datasync/TaskManagementFacade/remote");
			
		} catch ( NamingException e ) {
			log.error("runs into: ",e);
			// Rethrowing after logging makes start itself fail, so the failure reaches the
			// container instead of leaving the facade null.
			throw ( e );
		}
		
		log.info("Starting DatasyncServiceMBean done.");
	}
}

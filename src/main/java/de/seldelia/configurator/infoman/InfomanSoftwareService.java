/*
 * Administers Infoman software and planned updates over JMX by handing each operation to the local
 * InfomanConfigurationClientFacade. Every operation reaches the facade through
 * getInfomanConfigurationClientFacade. That getter calls init, which looks the facade up in JNDI
 * on first use and caches it in a field, so start has nothing to do. planInfomanUpdate and
 * provideNewInfomanSoftware read a file from the server's file system with loadFile and compute
 * its SHA1 checksum as a hex string. They then send the bytes, the checksum and a content type in
 * a value object.
 */
package de.seldelia.configurator.infoman;

import de.seldelia.util.ByteUtil;
import de.seldelia.wwt.datamodel.infoman.setup.InfomanSetup;
import de.seldelia.wwt.datamodel.infoman.setup.update.InfomanUpdate;
import de.seldelia.wwt.datamodel.infoman.software.InfomanSoftware;
import de.seldelia.wwt.logic.ejb.general.infoman.InfomanConfigurationClientFacadeLocal;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.Collection;

import javax.management.NotCompliantMBeanException;
import javax.naming.InitialContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jboss.annotation.ejb.Management;
import org.jboss.annotation.ejb.Service;

/**
 * An MBean-Implementation to administrate new Infoman Software.
 */
@Service ( objectName = "de.seldelia.configurator:service=InfomanSoftwareService" )
@Management ( InfomanSoftwareServiceMBean.class )
public class InfomanSoftwareService extends InfomanSoftwareServiceMBeanJavadoc implements InfomanSoftwareServiceMBean{

	private static final Log log = LogFactory.getLog( InfomanSoftwareService.class );

	/** The infoman-setup-home. */
	private InfomanSetup currentInfomanSetupHome;

	/** The infoman-configuration-client-Facade. */
	private InfomanConfigurationClientFacadeLocal infomanConfigurationClientFacade;
	
	/** The infoman-software-home. */
	private InfomanSoftware infomanSoftwareHome;

	/** The scheduled-infoman-update-home. */
	private InfomanUpdate scheduledInfomanUpdateHome;

	public InfomanSoftwareService() throws NotCompliantMBeanException {
		// Passing the management interface makes this instance its own StandardMBean
		// implementation.
		super(InfomanSoftwareServiceMBean.class);
	}

	/** {@inheritDoc} */
	@Override
	public void addInfomanSoftware(long planedInfomanUpdate, long infomanSoftwareId) throws Exception {
		this.getInfomanConfigurationClientFacade().setInfomanSoftwareForPlanedUpdate(planedInfomanUpdate, infomanSoftwareId);
	}

	/** {@inheritDoc} */
	@Override
	public void forceConfigurationSend(long unitId) throws Exception {
		InfomanSetup setup = this.getInfomanConfigurationClientFacade().getCurrentInfomanSetup(unitId);
		// Only the flag on the setup object returned by the facade is changed; nothing else is
		// called afterwards.
		setup.setConfigurationUpToDate(false);
	}

	/**
	 * @return the property currentInfomanSetupHome
	 */
	public InfomanSetup getCurrentInfomanSetupHome() {
		// Each of these getters calls init first, but init only resolves the facade field.
		init();
		return currentInfomanSetupHome;
	}

	/**
	 * @return the property infomanConfigurationClientFacade
	 */
	public InfomanConfigurationClientFacadeLocal getInfomanConfigurationClientFacade() {
		init();
		return infomanConfigurationClientFacade;
	}

	/**
	 * @return the property infomanSoftwareHome
	 */
	public InfomanSoftware getInfomanSoftwareHome() {
		init();
		return infomanSoftwareHome;
	}

	/** {@inheritDoc} */
	@Override
	public Collection<InfomanUpdate> getPlannedInfomanRemoteUpdates(long unitId) throws Exception {
		return this.getInfomanConfigurationClientFacade().getPlannedInfomanRemoteUpdates(unitId);
	}

	/**
	 * @return the property scheduledInfomanUpdateHome
	 */
	public InfomanUpdate getScheduledInfomanUpdateHome() {
		init();
		return scheduledInfomanUpdateHome;
	}

	/** Looks up the infoman configuration client facade if not done yet. */
	public void init() {
		// The lookup runs only while the field is null, so later calls reuse the cached facade. A
		// failed lookup is logged, not thrown: the field stays null and the next call tries again.
		try {
			// A new InitialContext is created on every call, even when the facade is already
			// cached.
			InitialContext context = new InitialContext();

			if(this.infomanConfigurationClientFacade == null){
				this.infomanConfigurationClientFacade = (InfomanConfigurationClientFacadeLocal) context.lookup("rts/InfomanConfigurationClientFacade/local");
			}

		}
		catch (Exception ex){
			log.error("runs into", ex);
		}
	}
	
	/** Loads a file from a file system and returns it's contents. */
	public byte[] loadFile(File file) throws Exception {
		// The file is opened before the try, so a missing file throws FileNotFoundException and
		// there is nothing to close.
		FileInputStream in = new FileInputStream(file);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// Reads 4096-byte chunks until read returns -1; a 10000-byte file arrives as 4096,
			// 4096 and 1808 bytes, and the whole file is held in memory.
			byte[] buffer = new byte[4096];
			int readCount = -1;
			do {
				readCount = in.read(buffer);
				if (readCount > -1) out.write(buffer, 0, readCount);
			} while (readCount > -1);
			return out.toByteArray();
		} finally {
			// Closes the input stream both on success and when a read fails; the
			// ByteArrayOutputStream needs no closing.
			in.close();
		}
	}

	/** {@inheritDoc} */
	@Override
	public void planInfomanUpdate(long unitId, String configurationPath) throws Exception {

		// prepare value object for transport
		InfomanUpdate value = new InfomanUpdate();
		
		// if configuration provided, load it from file system
		if (configurationPath != null) {
			// A null configurationPath skips this whole block, so the update is planned with no
			// configuration fields set.
			File configurationFile = new File(configurationPath);
			byte[] configuration = loadFile(configurationFile);
			value.setConfiguration(configuration);
			value.setConfigurationName(configurationFile.getName());
			// The checksum type string is also used as the MessageDigest algorithm name two lines
			// below, so changing it changes both the algorithm and the label that is sent.
			value.setConfigurationChecksumType("SHA1");
			value.setConfigurationContentType("text/plain");
			MessageDigest md = MessageDigest.getInstance(value.getConfigurationChecksumType());
			// The digest covers exactly the bytes stored in the value, and ByteUtil turns it into
			// a hex string.
			value.setConfigurationChecksum(ByteUtil.toHexString(md.digest(configuration)));
		}

		// set the scheduled time
		value.setScheduledTime(System.currentTimeMillis());

		// hand over the value object to the infoman configuration facade
		this.getInfomanConfigurationClientFacade().createPlanedInfomanUpdate(unitId, value);
		
	}

	/** {@inheritDoc} */
	@Override
	public void provideNewInfomanSoftware(String version, String description,
			String archivePath) throws Exception {

		// prepare value object for transport
		InfomanSoftware value = new InfomanSoftware();
		// version and description are passed on without checks; only archivePath has to name a
		// readable file.
		value.setVersionName(version);
		value.setChecksumType("SHA1");
		value.setDescription(description);

		// read file as byte array and set it to the software property 
		File swFile = new File(archivePath);
		// The archive bytes are stored first, so the checksum below is computed from the same
		// array, read back through getSoftware.
		value.setSoftware(loadFile(swFile));
		value.setSoftwareContentType("application/x-tar");
		// This only works because setChecksumType ran above, before this line reads the type as
		// the algorithm name.
		MessageDigest md = MessageDigest.getInstance(value.getChecksumType()); 
		value.setChecksum(ByteUtil.toHexString(md.digest(value.getSoftware())));

		// hand over the value object to the infoman configuration facade
		this.getInfomanConfigurationClientFacade().createInfomanSoftware(value);
		
	}
	
	/** {@inheritDoc} */
	@Override
	public void removeInfomanSoftware(long infomanSoftwareId) throws Exception {
		// The entity is fetched by id first because the facade's remove takes the object, not the
		// id.
		InfomanSoftware infomanSoftware = this.getInfomanConfigurationClientFacade().getInfomanSoftwareById(infomanSoftwareId);
		this.getInfomanConfigurationClientFacade().removeInfomanSoftware(infomanSoftware);
	}

	/** {@inheritDoc} */
	@Override
	public void removeInfomanSoftwareFromPlanedUpdate(long planedInfomanUpdate) throws Exception {
		this.getInfomanConfigurationClientFacade().removeInfomanSoftwareFromPlanedUpdate(planedInfomanUpdate);
	}

	/** {@inheritDoc} */
	@Override
	public void start() throws Exception {
	}
}

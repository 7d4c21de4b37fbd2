/*
 * Reads XML files bundled in the app's assets and turns each into a model object with a DomParser
 * and a matching node parser. Every open method closes its stream in a finally block and wraps
 * IOException in RuntimeException. The setup, feature-list and config readers throw when parsing
 * yields null, while the SbView and appearance readers hand back that null. SbView and appearance
 * file names come from the DTO class's canonical name. A static list of root asset names is filled
 * on the first existsAsset call and reused by every later call.
 */
package com.beldaro.smalc.bl.helper;

import android.content.Context;
import android.content.res.AssetManager;

import com.beldaro.alc.parser.DomParser;
import com.beldaro.smalc.db.model.App;
import com.beldaro.smalc.db.model.AppData;
import com.beldaro.smalc.db.model.Profile;
import com.beldaro.smalc.db.model.ProfileDbHlpr;
import com.beldaro.smalc.parser.xml.AppDataDomParser;
import com.beldaro.smalc.parser.xml.AppDomParser;
import com.beldaro.smalc.parser.xml.ProfileNodeParser;
import com.beldaro.smalc.parser.xml.appBldr.AppApprncNodeParser;
import com.beldaro.smalc.parser.xml.appBldr.SbViewNodeParser;
import com.beldaro.smalc.parser.xml.pn0.Pn0GcmCfgNodeParser;
import com.beldaro.smob.android.xml.parser.AppFtrCollectionNodeParser;
import com.beldaro.smob.model.client.ProfileDTO;
import com.beldaro.smob.model.shared.SAppFtr;
import com.beldaro.smob.model.shared.appBldr.AppApprncDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;
import com.beldaro.smob.model.shared.pn0.Pn0GcmCfgDTO;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Arrays;
import java.util.List;

public class AssetHelper  {

	/**
	 * Root asset names, null until the first existsAsset call fills them; being static, they are
	 * shared by all callers.
	 */
	private static List<String> assetList = null;
	
	public static final String ASSET_SETUP_APP_XML = "setupApp.xml";
	public static final String ASSET_SETUP_APP_DATA_XML = "setupAppData.xml";
	public static final String ASSET_SETUP_PROFILE_XML = "setupProfile.xml";
	
	public static final String ASSET_PN0_GCM_CFG_DTO_XML = "Pn0GcmCfgDTO.xml";
	
	private static final String ASSET_APP_FTR_LIST_XML = "AppFtrList.xml";
	
	protected Context context;
 
	
	
	/**
	 * Check if an asset exists
	 * @param context
	 * @param assetName
	 * @return
	 */
	public static boolean existsAsset(Context context, String assetName) {
		// The asset root is listed only on the first call; later calls reuse the cached names.
		if (assetList == null) {
			AssetManager am = context.getAssets();
			try {
				// list("") returns only entries at the asset root, so a name inside a subfolder is
				// never found here.
				assetList = Arrays.asList(am.list(""));
				
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
		
		// The match is exact and case-sensitive, so "SetupApp.xml" does not match "setupApp.xml".
		return assetList.contains(assetName);
	}
	
	
	
	public AssetHelper(Context context) {
		super();
		this.context = context;
	}
	
	
	
	/**
	 * Open the setupApp.xml
	 * @return
	 */
	public App open_setupAppDotXml() {
		try {
			InputStream is = context.getAssets().open(ASSET_SETUP_APP_XML);
			App app;
			try {
				AppDomParser appParser = new AppDomParser(is);
				app = appParser.parse();
			} finally {
				// Closing in finally releases the asset stream even when the parser throws, and
				// before the null check below runs.
				is.close();
			}
			
			// Throw exception if the app could not be parsed
			if (app == null) {
				throw new RuntimeException("No app loaded from " + ASSET_SETUP_APP_XML);
			}
			
			return app;
			
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	
	
	public AppData open_setupAppDataDotXml() {
		try {
			InputStream is = context.getAssets().open(ASSET_SETUP_APP_DATA_XML);
			AppData appData;
			try {
				AppDataDomParser appDataParser = new AppDataDomParser(is);
				appData = appDataParser.parse();
			} finally {
				is.close();
			}
			
			// Throw exception if the app data could not be parsed
			if (appData == null) {
				throw new RuntimeException("No appData loaded from " + ASSET_SETUP_APP_DATA_XML);
			}
			
			return appData;
			
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	
	
	/**
	 * Open the setupProfile.xml
	 * @return
	 */
	public Profile open_setupProfileDotXml(){
		try {
			InputStream is = context.getAssets().open(ASSET_SETUP_PROFILE_XML);
			Profile profile;
			try {
				DomParser<ProfileDTO> parser = new DomParser<ProfileDTO>(is,
						new ProfileNodeParser());
				ProfileDTO profileMeta = parser.parse();
				// The parsed DTO is converted to the Profile database model while the stream is
				// still open.
				profile = ProfileDbHlpr.toProfileDbo(profileMeta);
			} finally {
				is.close();
			}
			
			// Throw exception if the profile could not be parsed
			if (profile == null) {
				throw new RuntimeException("No profile loaded from " + ASSET_SETUP_PROFILE_XML);
			}
			
			return profile;
			
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	
	
	/**
	 * Open the contents of the setupProfile.xml as a String
	 * @return
	 */
	public String getSetupProfileDotXmlStr(){
		try {
			InputStream is = context.getAssets().open(ASSET_SETUP_PROFILE_XML);
			Writer writer = null;
			try {
				writer = new StringWriter();
		        // Copies the asset in chunks of up to 1024 chars, decoding its bytes as UTF-8,
		        // until read returns -1 at end of stream.
		        char[] buffer = new char[1024];		
		        Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
		        int n;
		        while ((n = reader.read(buffer)) != -1) {
		            writer.write(buffer, 0, n);
		        }
		        
			} finally {
				is.close();
			}
			String profileMetaStr = (writer == null) ? null : writer.toString();
			
			// Throw exception if the profile could not be read
			if (profileMetaStr == null) {
				throw new RuntimeException("No profile loaded from " + ASSET_SETUP_PROFILE_XML);
			}
			
			return profileMetaStr;
			
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	
	
	public List<SAppFtr> openAppFtrListXml() {
		try {
			InputStream is = context.getAssets().open(ASSET_APP_FTR_LIST_XML);
			List<SAppFtr> list;
			try {
				DomParser<List<SAppFtr>> parser = new DomParser<List<SAppFtr>>(is,
						new AppFtrCollectionNodeParser());
				list = parser.parse();
			} finally {
				is.close();
			}
			
			// Throw exception if the list could not be parsed
			if (list == null) {
				throw new RuntimeException("Failed to open " + ASSET_APP_FTR_LIST_XML);
			}
			
			return list;
			
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	
	
	public Pn0GcmCfgDTO openPn0GcmCfgXml() {
		try {
			InputStream is = context.getAssets().open(ASSET_PN0_GCM_CFG_DTO_XML);
			Pn0GcmCfgDTO dto;
			try {
				DomParser<Pn0GcmCfgDTO> parser = new DomParser<Pn0GcmCfgDTO>(is,
						new Pn0GcmCfgNodeParser());
				dto = parser.parse();
			} finally {
				is.close();
			}
			
			// Throw exception if the config could not be parsed
			if (dto == null) {
				throw new RuntimeException("Failed to open " + ASSET_PN0_GCM_CFG_DTO_XML);
			}
			
			return dto;
			
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	
	
	public SbViewDTO openSbViewHome() {
		// Get the canonical name of the DTO class and change . to _
		String fileName = SbViewDTO.class.getCanonicalName().replaceAll("\\.", "_");
		fileName += "_home.xml";
		return this.openSbView(fileName);
	}
	
	
	
	public SbViewDTO openSbView(Long sbViewId) {
		// Get the canonical name of the DTO class and change . to _
		String fileName = SbViewDTO.class.getCanonicalName().replaceAll("\\.", "_");
		// With sbViewId 42 the name ends in "_SbViewDTO_42.xml"; a null id throws
		// NullPointerException from toString.
		fileName += "_" + sbViewId.toString() + ".xml";
		return this.openSbView(fileName);
	}
	
	
	
	/**
	 * Shared by both public overloads. A missing asset makes open throw FileNotFoundException, an
	 * IOException, which is rethrown as RuntimeException.
	 */
	private SbViewDTO openSbView(String fileName) {
		try {
			AssetManager am = context.getAssets();
			
			// Open the asset
			InputStream is = am.open(fileName);
			SbViewDTO sbView;
			try {
				DomParser<SbViewDTO> parser = new DomParser<SbViewDTO>(is,
						new SbViewNodeParser());
				sbView = parser.parse();
			} finally {
				is.close();
			}
			return sbView;
			
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	
	
	public AppApprncDTO openAppApprnc() {
		try {
			AssetManager am = context.getAssets();
			
			// Get the canonical name of the DTO class and change . to _
			String fileName = AppApprncDTO.class.getCanonicalName().replaceAll("\\.", "_");
			fileName += ".xml";

			// Open the asset
			InputStream is = am.open(fileName);
			AppApprncDTO appApprnc;
			try {
				DomParser<AppApprncDTO> parser = new DomParser<AppApprncDTO>(is,
						new AppApprncNodeParser());
				appApprnc = parser.parse();
			} finally {
				is.close();
			}
			// Unlike the setup readers, a null parse result is returned to the caller instead of
			// being rejected.
			return appApprnc;
			
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}

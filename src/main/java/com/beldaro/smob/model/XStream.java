/*
 * Provides one lazily built, process-wide XStream instance that reads and writes the application's
 * DTOs as XML through dom4j. The first getInstance call creates it, applies type permissions,
 * package aliases, class aliases and one field converter, and caches it. Later calls return the
 * same object, so every caller shares one configuration. Both fromXML overrides pass their result
 * through init before returning it, while deepCopy round-trips an object through toXML and the
 * superclass fromXML.
 */
package com.beldaro.smob.model;

import com.beldaro.common.model.shared.BasicRespDTO;
import com.beldaro.smob.model.client.ImageDTO;
import com.beldaro.smob.model.client.ProfileAddressDTO;
import com.beldaro.smob.model.client.ProfileDTO;
import com.beldaro.smob.model.client.ProfileDescriptionDTO;
import com.beldaro.smob.model.client.ProfileEmailDTO;
import com.beldaro.smob.model.client.ProfilePhoneNbrDTO;
import com.beldaro.smob.model.client.appBldr.AppDTO;
import com.beldaro.smob.model.client.appBldr.AppFeature;
import com.beldaro.smob.model.client.appBldr.AppTxtMsgActionDTO;
import com.beldaro.smob.model.shared.PrflBizHrsCfgDTO;
import com.beldaro.smob.model.shared.appBldr.AndrdAppVersionCheck0ResultDTO;
import com.beldaro.smob.model.shared.appBldr.AppAccessibleCheck0ResultDTO;
import com.beldaro.smob.model.shared.appBldr.AppApprncDTO;
import com.beldaro.smob.model.shared.appBldr.AppContentPageDTO;
import com.beldaro.smob.model.shared.appBldr.AppFacebookLnchrDTO;
import com.beldaro.smob.model.shared.appBldr.AppGolfDataDTO;
import com.beldaro.smob.model.shared.appBldr.AppGolfTrnyScoreDTO;
import com.beldaro.smob.model.shared.appBldr.AppSehcF0FormLnkDTO;
import com.beldaro.smob.model.shared.appBldr.AppWebFeedDTO;
import com.beldaro.smob.model.shared.appBldr.CntntPgDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;
import com.beldaro.smob.model.shared.cda.CdaFileMetadataDTO;
import com.beldaro.smob.model.shared.cda.CdaMblF0FormRespDTO;
import com.beldaro.smob.model.shared.cmmn.RDMRGenReqDTO;
import com.beldaro.smob.model.shared.cmmn.RDMRSaveRqstDTO;
import com.beldaro.smob.model.shared.fb.f0.F0CmpntDtPckrDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentInputTextDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentOptionDTO;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDTO;
import com.beldaro.smob.model.shared.fb.f0.F0FormDTO;
import com.beldaro.smob.model.shared.fb.f0.F0PageDTO;
import com.beldaro.smob.model.shared.fb.f0.F0SectionDTO;
import com.beldaro.smob.model.shared.lctr.LctrDTO;
import com.beldaro.smob.model.shared.lctr.LctrPrflDTO;
import com.beldaro.smob.model.shared.pn0.PN0C2DMConfigDTO;
import com.beldaro.smob.model.shared.pn0.Pn0GcmCfgDTO;
import com.thoughtworks.xstream.io.xml.Dom4JDriver;

import java.io.InputStream;

import org.dom4j.DocumentFactory;
import org.dom4j.io.OutputFormat;

/**
 * Only a private constructor exists, so outside code obtains an instance only through getInstance.
 */
public class XStream extends com.thoughtworks.xstream.XStream {

    /**
     * Stays null until the first getInstance call and is never reset afterwards.
     */
    private static XStream stream = null;

    private XStream() {
        // dom4j's compact format writes XML with no indentation or line breaks.
        super(new Dom4JDriver(new DocumentFactory(), OutputFormat.createCompactFormat()));
    }

    /**
     * Synchronized, so concurrent first calls cannot create two instances. The field is assigned
     * before configuration runs, and the lock keeps callers arriving meanwhile from receiving a
     * half-configured instance.
     */
    public static synchronized XStream getInstance() {
        if (stream != null) {
            return stream;
        }

        stream = new XStream();
        // Default security starts from a restricted type set. The wildcard then re-permits every
        // class under com.beldaro and its subpackages, and nothing outside them.
        XStream.setupDefaultSecurity(stream);
        stream.allowTypesByWildcard(new String[] { "com.beldaro.**" });
        // With an empty alias, classes sitting directly in these three packages are written under
        // their simple class name instead of the fully qualified one.
        stream.aliasPackage("", "com.beldaro.smob.hibernate.entity");
        stream.aliasPackage("", "com.beldaro.smob.hibernate.entity.appBldr");
        stream.aliasPackage("", "com.beldaro.smob.model.shared");

        // Each alias maps an element name to a class for both writing and reading. The name need
        // not match the class, so F0ComponentInputTextDTO appears as F0ComponentTextDTO and AppDTO
        // as App.
        stream.alias("AndrdAppVersionCheck0Result", AndrdAppVersionCheck0ResultDTO.class);
        stream.alias("AppAccessibleCheck0Result", AppAccessibleCheck0ResultDTO.class);
        stream.alias("App", AppDTO.class);
        stream.alias("AppApprncDTO", AppApprncDTO.class);
        stream.alias("AppFeature", AppFeature.class);
        stream.alias("AppTxtMsgAction", AppTxtMsgActionDTO.class);
        stream.alias("AppContentPage", AppContentPageDTO.class);
        stream.alias("AppFacebookLnchr", AppFacebookLnchrDTO.class);
        stream.alias("AppWebFeed", AppWebFeedDTO.class);
        stream.alias("CntntPgDTO", CntntPgDTO.class);
        stream.alias("AppSehcF0FormLnk", AppSehcF0FormLnkDTO.class);
        stream.alias("BasicRespDTO", BasicRespDTO.class);
        stream.alias("CdaFileMetadataDTO", CdaFileMetadataDTO.class);
        stream.alias("CdaMblF0FormRespDTO", CdaMblF0FormRespDTO.class);
        stream.alias("F0CmpntDtPckrDTO", F0CmpntDtPckrDTO.class);
        stream.alias("F0ComponentDTO", F0ComponentDTO.class);
        stream.alias("F0ComponentTextDTO", F0ComponentInputTextDTO.class);
        stream.alias("F0ComponentOptionDTO", F0ComponentOptionDTO.class);
        stream.alias("F0ComponentValueMapDTO", F0ComponentValueMapDTO.class);
        stream.alias("F0FormDTO", F0FormDTO.class);
        stream.alias("F0PageDTO", F0PageDTO.class);
        stream.alias("F0SectionDTO", F0SectionDTO.class);
        stream.alias("ImageDTO", ImageDTO.class);
        stream.alias("LctrDTO", LctrDTO.class);
        stream.alias("LctrPrflDTO", LctrPrflDTO.class);
        stream.alias("PN0C2DMConfig", PN0C2DMConfigDTO.class);
        stream.alias("Pn0GcmCfgDTO", Pn0GcmCfgDTO.class);
        stream.alias("PrflBizHrsCfgDTO", PrflBizHrsCfgDTO.class);
        // The converter applies only to the field named val of PrflBizHrsCfgDTO; other fields and
        // classes keep XStream's default handling.
        stream.registerLocalConverter(PrflBizHrsCfgDTO.class, "val", new CrflStringConverter());
        stream.alias("ProfileDTO", ProfileDTO.class);
        stream.alias("ProfileAddressDTO", ProfileAddressDTO.class);
        stream.alias("ProfilePhoneNbrDTO", ProfilePhoneNbrDTO.class);
        stream.alias("ProfileEmailDTO", ProfileEmailDTO.class);
        stream.alias("ProfileDescriptionDTO", ProfileDescriptionDTO.class);
        stream.alias("RDMRGenReqDTO", RDMRGenReqDTO.class);
        stream.alias("RDMRSaveRqstDTO", RDMRSaveRqstDTO.class);
        stream.alias("SbView", SbViewDTO.class);
        stream.alias("AppGolfData", AppGolfDataDTO.class);
        stream.alias("AppGolfTrnyScore", AppGolfTrnyScoreDTO.class);

        return stream;
    }

    @Override
    public Object fromXML(String input) {
        // Only this overload and the InputStream one route through init; other inherited fromXML
        // overloads return the unmarshalled object directly.
        Object object = super.fromXML(input);

        return init(object);
    }

    @Override
    public Object fromXML(InputStream input) {
        Object object = super.fromXML(input);

        return init(object);
    }

    // override me to perform custom post-unmarshalling initialization
    public Object init(Object object) {
        return object;
    }

    /**
     * Deep clone of the object by converting the object to XML and converting XML back to the object
     */
    public Object deepCopy(Object o) {
        // Calls the superclass toXML and fromXML directly, so init is not applied to the copy. The
        // copy holds only what XStream writes, so transient fields come back with their default
        // values.
        String xml = super.toXML(o);

        Object object = super.fromXML(xml);

        return object;
    }
}

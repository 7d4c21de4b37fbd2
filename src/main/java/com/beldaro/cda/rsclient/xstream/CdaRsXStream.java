/*
 * Builds one shared XStream that reads and writes the service's XML through a dom4j driver with
 * compact output. getInstance creates it lazily under a lock, turns off object references, limits
 * which types may be created from XML to the defaults plus the two shared model package trees, and
 * maps short element names to the model classes. Both fromXML overloads pass the parsed object
 * through init, which returns it unchanged. deepCopy copies an object by writing it to XML and
 * reading it back.
 */
package com.beldaro.cda.rsclient.xstream;

import com.beldaro.acord.model.shared.DrmGetActivationCodeResponse;
import com.beldaro.acord.model.shared.EmailDeliveryRqstResult;
import com.beldaro.acord.model.shared.FileMetadataDTO;
import com.beldaro.acord.model.shared.LoginResult;
import com.beldaro.acord.model.shared.MobileF0FormRespDTO;
import com.beldaro.acord.model.shared.PagingListLoadResult;
import com.beldaro.acord.model.shared.PolicyDTO;
import com.beldaro.acord.model.shared.ProfileDTO;
import com.beldaro.acord.model.shared.SignUp4DTO;
import com.beldaro.acord.model.shared.SignUp4RespDTO;
import com.beldaro.acord.model.shared.StringRespDTO;
import com.beldaro.acord.model.shared.admin.AdmnAcctMobileFormAccessDTO;
import com.beldaro.acord.model.shared.admin.AdmnItemPriceDTO;
import com.beldaro.acord.model.shared.admin.AdmnPricingProductTierDTO;
import com.beldaro.common.model.shared.BasicRespDTO;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.Dom4JDriver;

import java.io.InputStream;

import org.dom4j.DocumentFactory;
import org.dom4j.io.OutputFormat;

public class CdaRsXStream extends XStream {

    /**
     * Holds the single instance; it stays null until the first getInstance call and is only read
     * or written inside the synchronized getInstance.
     */
    private static CdaRsXStream stream = null;

    private CdaRsXStream() {
        // The compact format writes XML without indentation or line breaks.
        super(new Dom4JDriver(new DocumentFactory(), OutputFormat.createCompactFormat()));
    }

    /**
     *
     * @return static CdaRsXStream
     */
    public static synchronized CdaRsXStream getInstance() {
        // Returns the already configured instance, so the setup below runs only once.
        if(stream != null) return stream;
        // set stream
        stream = new CdaRsXStream();
        // disable object references
        stream.setMode(XStream.NO_REFERENCES);
        // restrict the types that may be created from XML to the standard
        // types and the model classes of the service
        XStream.setupDefaultSecurity(stream);
        // The ** wildcard matches the named package and all its subpackages, so the DTOs under
        // model.shared.admin are covered too.
        stream.allowTypesByWildcard(new String[] {
                "com.beldaro.acord.model.shared.**",
                "com.beldaro.common.model.shared.**"
        });
        // set alias list
        stream.alias("AdmnAcctMobileFormAccessDTO", AdmnAcctMobileFormAccessDTO.class);
        stream.alias("AdmnItemPriceDTO", AdmnItemPriceDTO.class);
        // XML element names need not match class names; several aliases here drop the DTO suffix.
        stream.alias("AdmnPricingProductTier", AdmnPricingProductTierDTO.class);
        stream.alias("BasicRespDTO", BasicRespDTO.class);
        stream.alias("DrmGetActivationCodeResponse", DrmGetActivationCodeResponse.class);
        stream.alias("EmailDeliveryRqstResult", EmailDeliveryRqstResult.class);
        stream.alias("FileMetadata", FileMetadataDTO.class);
        stream.alias("LoginResult", LoginResult.class);
        stream.alias("MobileF0FormResp", MobileF0FormRespDTO.class);
        stream.alias("PagingListLoadResult", PagingListLoadResult.class);
        stream.alias("Policy", PolicyDTO.class);
        stream.alias("Profile", ProfileDTO.class);
        stream.alias("SignUp4DTO", SignUp4DTO.class);
        stream.alias("SignUp4RespDTO", SignUp4RespDTO.class);
        stream.alias("StringRespDTO", StringRespDTO.class);
        stream.alias("BasicRespDTO", BasicRespDTO.class);

        return stream;
    }

    /* (non-Javadoc)
     * @see com.thoughtworks.xstream.XStream#fromXML(java.lang.String)
     */
    @Override
    public Object fromXML(String xml) {
        return init(super.fromXML(xml));
    }

    /* (non-Javadoc)
     * @see com.thoughtworks.xstream.XStream#fromXML(java.io.InputStream)
     */
    @Override
    public Object fromXML(InputStream is) {
        return init(super.fromXML(is));
    }

    /**
     * Applied to every object read through either fromXML overload.
     */
    public Object init(Object o) {
        return o;
    }
    /**
     * Returns a DEEP copy of the object being passed in.
     *
     * @param o
     * @return deep copy of Object as defined by xml serialization.
     */
    public Object deepCopy(Object o) {
        // Calls the superclass fromXML directly, so init is not applied to the copy; because
        // references are disabled, an object reached twice in the original becomes two separate
        // objects in the copy.
        return super.fromXML(super.toXML(o));
    }

}

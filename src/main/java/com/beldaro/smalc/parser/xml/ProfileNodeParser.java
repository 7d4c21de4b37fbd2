/*
 * Builds a ProfileDTO from a DOM profile element. Scalar children (id, name, website) are copied
 * directly, while for each container child (profileAddresses, profilePhoneNbrs, profileEmails,
 * profileDescriptions, bizHrsCfgs, urls) every one of its child nodes goes to the matching item
 * parser and the result is appended to the corresponding list on the DTO. Names are matched
 * without regard to case and unknown children are skipped.
 */
package com.beldaro.smalc.parser.xml;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smalc.parser.xml.prfl.PrflUrlNodeParser;
import com.beldaro.smob.model.client.ProfileAddressDTO;
import com.beldaro.smob.model.client.ProfileDTO;
import com.beldaro.smob.model.client.ProfileDescriptionDTO;
import com.beldaro.smob.model.client.ProfileEmailDTO;
import com.beldaro.smob.model.client.ProfilePhoneNbrDTO;
import com.beldaro.smob.model.shared.PrflBizHrsCfgDTO;
import com.beldaro.smob.model.shared.ProfileConsts;
import com.beldaro.smob.model.shared.prfl.PrflUrlDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A node parsing implementation for creating ProfileDTO instances from XML.
 *
 * This implementation uses a more specialized design using multiple parsers and composition rather than a single parser
 * with all the logic.
 *
 */
public class ProfileNodeParser implements NodeParser<ProfileDTO>, ProfileConsts {

    @Override
    public ProfileDTO parse(Node rootNode) {
		ProfileDTO r = new ProfileDTO();

        // One instance of each item parser is created per call and reused for every item of its
        // list.
        ProfilePhoneNbrNodeParser phoneParser = new ProfilePhoneNbrNodeParser();
        PrflUrlNodeParser urlParser = new PrflUrlNodeParser();
        ProfileAddressNodeParser addrParser = new ProfileAddressNodeParser();
        ProfileEmailNodeParser emlParser = new ProfileEmailNodeParser();
        ProfileDescriptionNodeParser descrParser = new ProfileDescriptionNodeParser();

        NodeList profileProperties = rootNode.getChildNodes();
        for(int i = 0; i < profileProperties.getLength(); i++){

            Node property = profileProperties.item(i);
            String name = property.getNodeName();

            if(name.equalsIgnoreCase("id")){
                // "42" gives 42L; non-numeric text throws NumberFormatException and no DTO is
                // returned.
                r.setId(Long.parseLong(property.getFirstChild().getNodeValue()));
            }
            else if(name.equalsIgnoreCase("name")){
                r.setName(DomParserUtils.getNodeTextValue(property));
            }
            else if(name.equalsIgnoreCase("website")){
                r.setWebsite(DomParserUtils.getNodeTextValue(property));
            }

            else if(name.equalsIgnoreCase("profileAddresses")){
                // Every child node is parsed, including whitespace text between elements; such a
                // node has no children, so ProfileAddressNodeParser returns an empty
                // ProfileAddressDTO, which is still added.
                NodeList nl = property.getChildNodes();
                for(int j = 0;j<nl.getLength();j++){
                    Node n = nl.item(j);
                    ProfileAddressDTO o = addrParser.parse(n);
                    // Items are appended in document order to the list the getter returns, so that
                    // list must already exist and accept additions.
                    r.getProfileAddresses().add(o);
                }
            }

            else if(name.equalsIgnoreCase("profilePhoneNbrs")){
                NodeList nl = property.getChildNodes();

                for(int j = 0;j<nl.getLength();j++){
                    Node n = nl.item(j);
                    // As with addresses, each child node yields one entry, with no fields set when
                    // the node has no children.
                    ProfilePhoneNbrDTO o = phoneParser.parse(n);
                    r.getProfilePhoneNbrs().add(o);
                }
            }

            else if(name.equalsIgnoreCase("profileEmails")){
                NodeList nl = property.getChildNodes();
                for(int j = 0;j<nl.getLength();j++){
                    Node n = nl.item(j);
                    ProfileEmailDTO o = emlParser.parse(n);
                    r.getProfileEmails().add(o);
                }
            }

            else if(name.equalsIgnoreCase("profileDescriptions")){
                NodeList nl = property.getChildNodes();
                for(int j = 0; j<nl.getLength(); j++){
                    Node n = nl.item(j);
                    ProfileDescriptionDTO o = descrParser.parse(n);
                    r.getProfileDescriptions().add(o);
                }
            }

           else if(name.equalsIgnoreCase("bizHrsCfgs")){
                NodeList nl = property.getChildNodes();
                // Unlike the other item parsers, this one is created only when a bizHrsCfgs
                // element is met.
                PrflBizHrsCfgNodeParser parser = new PrflBizHrsCfgNodeParser();
                for(int j = 0; j<nl.getLength(); j++){
                    Node n = nl.item(j);
                    PrflBizHrsCfgDTO o = parser.parse(n);
                    r.getBizHrsCfgs().add(o);
                }
            }

           else if(name.equalsIgnoreCase("urls")){
                NodeList nl = property.getChildNodes();
                for(int j = 0; j<nl.getLength(); j++){
                    Node n = nl.item(j);
                    // Each child of urls, text nodes included, goes to PrflUrlNodeParser, and its
                    // result is added to the urls list.
                    PrflUrlDTO o = urlParser.parse(n);
                    r.getUrls().add(o);
                }
            }
        }
        return r;
    }
}

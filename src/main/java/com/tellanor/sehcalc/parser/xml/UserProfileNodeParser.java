/*
 * Builds a UserProfileDTO from the direct children of one DOM element; it sits between
 * UserNodeParser and the per-item address and phone parsers. Text fields are copied as they are,
 * "id" and "aid" are parsed as longs, and the two list elements go to ListNodeParser wrapped
 * around UserProfileAddressNodeParser or UserProfilePhoneNbrNodeParser. Each parsed item is
 * pointed back at this profile before it is appended to the profile's own collection, so items and
 * profile refer to each other.
 */
package com.tellanor.sehcalc.parser.xml;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.ListNodeParser;
import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.UserProfileAddressDTO;
import com.tellanor.sehc.da.model.shared.UserProfileConstants;
import com.tellanor.sehc.da.model.shared.UserProfileDTO;
import com.tellanor.sehc.da.model.shared.UserProfilePhoneNbrDTO;

import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class UserProfileNodeParser implements NodeParser<UserProfileDTO>, UserProfileConstants {
    @Override
    public UserProfileDTO parse(Node rootNode) {
        UserProfileDTO result = new UserProfileDTO();
        NodeList childNodes = rootNode.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node node = childNodes.item(i);
            String nodeName = node.getNodeName();            
            if (nodeName.equalsIgnoreCase("id")) {
                // An empty or non-numeric id throws NumberFormatException; no default value is
                // used.
                result.setId(Long.parseLong(DomParserUtils.getNodeTextValue(node)));
            } else if (nodeName.equalsIgnoreCase("name")) {
                result.setName(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("firstName")) {
                result.setFirstName(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("lastName")) {
                result.setLastName(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("email")) {
                result.setEmail(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("website")) {
                result.setWebsite(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("profileAddresses")) {
                ListNodeParser<UserProfileAddressDTO> parser = new ListNodeParser<UserProfileAddressDTO>(new UserProfileAddressNodeParser());
                List<UserProfileAddressDTO> objs = parser.parse(node);
                
                // Each item is linked to this profile here because its own parser never sees the
                // parent element.
                for (UserProfileAddressDTO obj : objs) {
                    obj.setProfile(result);
                }
                // Items are appended rather than replacing the list, so two "profileAddresses"
                // elements give one combined collection in document order.
                result.getProfileAddresses().addAll(objs);
            } else if (nodeName.equalsIgnoreCase("profilePhoneNbrs")) {
                ListNodeParser<UserProfilePhoneNbrDTO> parser = new ListNodeParser<UserProfilePhoneNbrDTO>(new UserProfilePhoneNbrNodeParser());
                List<UserProfilePhoneNbrDTO> objs = parser.parse(node);
                
                for (UserProfilePhoneNbrDTO obj : objs) {
                    obj.setProfile(result);
                }
                // Phone numbers follow the same appending rule as addresses: repeated
                // "profilePhoneNbrs" elements add up rather than overwrite each other.
                result.getProfilePhoneNbrs().addAll(objs);
            } else if (nodeName.equalsIgnoreCase("aid")) {
                result.setAid(Long.parseLong(DomParserUtils.getNodeTextValue(node)));
            }
        }
        return result;
    }
}

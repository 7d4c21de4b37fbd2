/*
 * Builds a UserProfilePhoneNbrDTO from one DOM element's children, reading "id" as a long,
 * "phoneNbr" as plain text and "type" as a PhoneNbrType constant. UserProfileNodeParser applies it
 * to each item of a "profilePhoneNbrs" list.
 */
package com.tellanor.sehcalc.parser.xml;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.PhoneNbrType;
import com.tellanor.sehc.da.model.shared.UserProfilePhoneNbrConstants;
import com.tellanor.sehc.da.model.shared.UserProfilePhoneNbrDTO;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class UserProfilePhoneNbrNodeParser implements NodeParser<UserProfilePhoneNbrDTO>, UserProfilePhoneNbrConstants {
    @Override
    public UserProfilePhoneNbrDTO parse(Node rootNode) {
        UserProfilePhoneNbrDTO result = new UserProfilePhoneNbrDTO();
        NodeList childNodes = rootNode.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node node = childNodes.item(i);
            String nodeName = node.getNodeName();            
            if (nodeName.equalsIgnoreCase("id")) {
                result.setId(Long.parseLong(DomParserUtils.getNodeTextValue(node)));
            } else if (nodeName.equalsIgnoreCase("phoneNbr")) {
                result.setPhoneNbr(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("type")) {
                String val = DomParserUtils.getNodeTextValue(node);
                // Null or empty type text leaves the type unset. Text that does not exactly name a
                // PhoneNbrType constant, including letter case, makes valueOf throw
                // IllegalArgumentException.
                if (StringUtils.isNotEmpty(val)) {
                    result.setType(PhoneNbrType.valueOf(val));
                }
            }
        }
        return result;
    }
}

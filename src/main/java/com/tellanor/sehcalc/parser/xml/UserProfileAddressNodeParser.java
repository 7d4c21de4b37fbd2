/*
 * Builds a UserProfileAddressDTO from one DOM element's children: "id" as a long, "address"
 * through AddressNodeParser, and "type" as an AddressType constant. UserProfileNodeParser runs it
 * once for each item of a "profileAddresses" list and then sets each result's profile.
 */
package com.tellanor.sehcalc.parser.xml;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.AddressDTO;
import com.tellanor.sehc.da.model.shared.AddressType;
import com.tellanor.sehc.da.model.shared.UserProfileAddressConstants;
import com.tellanor.sehc.da.model.shared.UserProfileAddressDTO;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class UserProfileAddressNodeParser implements NodeParser<UserProfileAddressDTO>, UserProfileAddressConstants {
    @Override
    public UserProfileAddressDTO parse(Node rootNode) {
        UserProfileAddressDTO result = new UserProfileAddressDTO();
        NodeList childNodes = rootNode.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node node = childNodes.item(i);
            String nodeName = node.getNodeName();            
            if (nodeName.equalsIgnoreCase("id")) {
                result.setId(Long.parseLong(DomParserUtils.getNodeTextValue(node)));
            } else if (nodeName.equalsIgnoreCase("address")) {
                AddressNodeParser parser = new AddressNodeParser();
                AddressDTO obj = parser.parse(node);
                result.setAddress(obj);
            } else if (nodeName.equalsIgnoreCase("type")) {
                String val = DomParserUtils.getNodeTextValue(node);
                // Null or empty type text leaves the type unset. Any other text must match a
                // constant name exactly, because Enum.valueOf is case-sensitive; text that differs
                // from a constant only in letter case still throws IllegalArgumentException,
                // unlike the element-name matching above.
                if (StringUtils.isNotEmpty(val)) {
                    result.setType(AddressType.valueOf(val));
                }
            }
        }
        return result;
    }
}

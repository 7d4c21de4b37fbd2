/*
 * Builds a UserDTO from the direct children of one DOM element. It reads "id" and "aid" as longs
 * and hands a "profile" child to UserProfileNodeParser; any other child, such as a whitespace text
 * node, falls through every branch and is ignored.
 */
package com.tellanor.sehcalc.parser.xml;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.UserConstants;
import com.tellanor.sehc.da.model.shared.UserDTO;
import com.tellanor.sehc.da.model.shared.UserProfileDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class UserNodeParser implements NodeParser<UserDTO>, UserConstants {
    @Override
    public UserDTO parse(Node rootNode) {
        UserDTO result = new UserDTO();
        NodeList childNodes = rootNode.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node node = childNodes.item(i);
            String nodeName = node.getNodeName();            
            if (nodeName.equalsIgnoreCase("id")) {
                // Both numeric fields are parsed without an empty check, so blank text throws
                // NumberFormatException.
                result.setId(Long.parseLong(DomParserUtils.getNodeTextValue(node)));
            } else if (nodeName.equalsIgnoreCase("profile")) {
                UserProfileNodeParser parser = new UserProfileNodeParser();
                UserProfileDTO obj = parser.parse(node);
                // The profile is given a reference to this user before it is attached, which makes
                // a two-way link; the user is the same instance returned below.
                obj.setUser(result);
                result.setProfile(obj);
            } else if (nodeName.equalsIgnoreCase("aid")) {
                result.setAid(Long.parseLong(DomParserUtils.getNodeTextValue(node)));
            }
        }
        return result;
    }
}

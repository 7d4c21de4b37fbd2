/*
 * Builds a TargetProfileDTO from the direct child elements of one DOM node, matched by name
 * without regard to case; unrecognized children are skipped. Scalar children are copied as text or
 * parsed as longs. The "address" and "canvassNote" children are handed to AddressNodeParser and
 * TargetProfileCanvassNoteNodeParser, each of which parses its own subtree. The canvass note is
 * linked back to this profile, so the relation is set in both directions.
 */
package com.tellanor.sehcalc.parser.xml;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.AddressDTO;
import com.tellanor.sehc.da.model.shared.TargetProfileCanvassNoteDTO;
import com.tellanor.sehc.da.model.shared.TargetProfileConstants;
import com.tellanor.sehc.da.model.shared.TargetProfileDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TargetProfileNodeParser implements NodeParser<TargetProfileDTO>, TargetProfileConstants {
    @Override
    public TargetProfileDTO parse(Node rootNode) {
        TargetProfileDTO result = new TargetProfileDTO();
        NodeList childNodes = rootNode.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node node = childNodes.item(i);
            String nodeName = node.getNodeName();            
            if (nodeName.equalsIgnoreCase("id")) {
                // The "id" and "aid" values have no empty guard, so blank or non-numeric text
                // throws NumberFormatException.
                result.setId(Long.parseLong(DomParserUtils.getNodeTextValue(node)));
            } else if (nodeName.equalsIgnoreCase("name")) {
                result.setName(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("phoneNumber")) {
                result.setPhoneNumber(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("email")) {
                result.setEmail(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("address")) {
                AddressNodeParser parser = new AddressNodeParser();
                AddressDTO obj = parser.parse(node);
                result.setAddress(obj);
            } else if (nodeName.equalsIgnoreCase("canvassNote")) {
                TargetProfileCanvassNoteNodeParser parser = new TargetProfileCanvassNoteNodeParser();
                TargetProfileCanvassNoteDTO obj = parser.parse(node);
                // The back-reference points at the profile while it is still being filled in.
                // Children that come later in the document still update the object the note refers
                // to.
                obj.setProfile(result);
                result.setCanvassNote(obj);
            } else if (nodeName.equalsIgnoreCase("aid")) {
                result.setAid(Long.parseLong(DomParserUtils.getNodeTextValue(node)));
            }
        }
        return result;
    }
}

/*
 * Builds a TargetProfileCanvassNoteDTO from the direct children of one DOM element. It matches
 * "id", "note" and "dateModifiedCalTimeInMillis" by name without regard to case and ignores any
 * other child, such as text nodes between elements. TargetProfileNodeParser calls it for a
 * "canvassNote" child and then links the result back to the profile.
 */
package com.tellanor.sehcalc.parser.xml;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.TargetProfileCanvassNoteConstants;
import com.tellanor.sehc.da.model.shared.TargetProfileCanvassNoteDTO;
import com.tellanor.sehcalc.model.helper.CalendarHelper;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TargetProfileCanvassNoteNodeParser implements NodeParser<TargetProfileCanvassNoteDTO>, TargetProfileCanvassNoteConstants {
    @Override
    public TargetProfileCanvassNoteDTO parse(Node rootNode) {
        TargetProfileCanvassNoteDTO result = new TargetProfileCanvassNoteDTO();
        NodeList childNodes = rootNode.getChildNodes();
        // Children are read in document order, so if an element name repeats, the last value read
        // is the one the DTO keeps.
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node node = childNodes.item(i);
            String nodeName = node.getNodeName();            
            if (nodeName.equalsIgnoreCase("id")) {
                // There is no empty check here, so empty or non-numeric text makes Long.parseLong
                // throw NumberFormatException and the whole parse stops.
                result.setId(Long.parseLong(DomParserUtils.getNodeTextValue(node)));
            } else if (nodeName.equalsIgnoreCase("note")) {
                result.setNote(DomParserUtils.getNodeTextValue(node));
            } else if (nodeName.equalsIgnoreCase("dateModifiedCalTimeInMillis")) {
                String val = DomParserUtils.getNodeTextValue(node);
                // Null or empty text leaves both date fields unset instead of failing. Otherwise
                // both come from one parsed value: "1000" sets dateModified to
                // CalendarHelper.toCal(1000).getTime() and the millis field to 1000.
                if (StringUtils.isNotEmpty(val)) {
                	long timeInMillis =  Long.parseLong(val);
                    result.setDateModified(CalendarHelper.toCal(timeInMillis).getTime());
                    result.setDateModifiedCalTimeInMillis(timeInMillis);
                }
            }
        }
        return result;
    }
}

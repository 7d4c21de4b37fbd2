/*
 * Parses one section-to-component association element into an F0SctnCmpnntAssocDTO, taking id and
 * pos from text and passing the "cmpnnt" child to F0CmpnntNodeParser. F0SectionNodeParser uses it
 * through a ListNodeParser and sets the association's section reference itself, since nothing here
 * links back to a section.
 */
package com.tellanor.sehcalc.parser.xml.f0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntDTO;
import com.tellanor.sehc.da.model.shared.f0.F0SctnCmpnntAssocConstants;
import com.tellanor.sehc.da.model.shared.f0.F0SctnCmpnntAssocDTO;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class F0SctnCmpnntAssocNodeParser implements NodeParser<F0SctnCmpnntAssocDTO>, F0SctnCmpnntAssocConstants {

	@Override
	public F0SctnCmpnntAssocDTO parse(Node rootNode) {
		F0SctnCmpnntAssocDTO result = new F0SctnCmpnntAssocDTO();
		
		NodeList childNodes = rootNode.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); ++i) {
			Node node = childNodes.item(i);
			String nodeName = node.getNodeName();
			
			if (nodeName.equalsIgnoreCase("id")) {
				// Blank id text is not tolerated: Long.parseLong throws NumberFormatException.
				result.setId(Long.parseLong(DomParserUtils.getNodeTextValue(node)));
			} else if (nodeName.equalsIgnoreCase("cmpnnt")) {
				F0CmpnntNodeParser parser = new F0CmpnntNodeParser();
				F0CmpnntDTO obj = parser.parse(node);
				// A new component parser runs for each occurrence, so with repeated "cmpnnt"
				// children only the last parsed component is kept.
				result.setCmpnnt(obj);
			} else if (nodeName.equalsIgnoreCase("pos")) {
				String value = DomParserUtils.getNodeTextValue(node);
				// The pos is optional: empty text leaves the DTO's default position.
				if (StringUtils.isNotEmpty(value)) {
					result.setPos(Integer.parseInt(value));
				}
			}
		}
		
		return result;
	}

}

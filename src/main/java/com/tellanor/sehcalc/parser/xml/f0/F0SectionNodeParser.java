/*
 * Reads a section element into an F0SectionDTO, between F0PageNodeParser above and
 * F0SctnCmpnntAssocNodeParser below. Matching direct children by name, ignoring case, it fills id,
 * name, descr and pos. It then parses "cmpnntAssocs" through a ListNodeParser, sets each
 * association's section to the new DTO and appends them. The page reference is set by the caller
 * after this method returns.
 */
package com.tellanor.sehcalc.parser.xml.f0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.ListNodeParser;
import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.f0.F0SctnCmpnntAssocDTO;
import com.tellanor.sehc.da.model.shared.f0.F0SectionConstants;
import com.tellanor.sehc.da.model.shared.f0.F0SectionDTO;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class F0SectionNodeParser implements NodeParser<F0SectionDTO>, F0SectionConstants {

	@Override
	public F0SectionDTO parse(Node rootNode) {
		F0SectionDTO result = new F0SectionDTO();
		
		NodeList childNodes = rootNode.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); ++i) {
			Node node = childNodes.item(i);
			String nodeName = node.getNodeName();

			if (nodeName.equalsIgnoreCase("id")) {
				// Blank or non-numeric id text makes Long.parseLong throw NumberFormatException.
				result.setId(Long.parseLong(DomParserUtils.getNodeTextValue(node)));
			} else if (nodeName.equalsIgnoreCase("name")) {
				result.setName(DomParserUtils.getNodeTextValue(node));
			} else if (nodeName.equalsIgnoreCase("descr")) {
				result.setDescr(DomParserUtils.getNodeTextValue(node));
			} else if (nodeName.equalsIgnoreCase("pos")) {
				String value = DomParserUtils.getNodeTextValue(node);
				if (StringUtils.isNotEmpty(value)) {
					// For example, "3" gives position 3, while an empty pos leaves the default.
					result.setPos(Integer.parseInt(value));
				}
			} else if (nodeName.equalsIgnoreCase("cmpnntAssocs")) {
				ListNodeParser<F0SctnCmpnntAssocDTO> parser = new ListNodeParser<F0SctnCmpnntAssocDTO>(new F0SctnCmpnntAssocNodeParser());
				List<F0SctnCmpnntAssocDTO> objs = parser.parse(node);
				for (F0SctnCmpnntAssocDTO obj : objs) {
					// Linking before addAll means every association in the list can reach its
					// section, which the association parser cannot do because it never sees the
					// section.
					obj.setSctn(result);
				}
				result.getCmpnntAssocs().addAll(objs);
			}
		}
		
		return result;
	}

}

/*
 * Turns a page element into an F0PageDTO by reading its direct children by name, ignoring case.
 * The id, name, descr and pos children become fields, and the "sctns" child is parsed into
 * sections by a ListNodeParser wrapping F0SectionNodeParser. Each section gets a back-reference to
 * the page before it is appended, and F0SectionNodeParser in turn builds that section's component
 * associations.
 */
package com.tellanor.sehcalc.parser.xml.f0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.ListNodeParser;
import com.beldaro.alc.parser.NodeParser;
import com.tellanor.sehc.da.model.shared.f0.F0PageConstants;
import com.tellanor.sehc.da.model.shared.f0.F0PageDTO;
import com.tellanor.sehc.da.model.shared.f0.F0SectionDTO;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class F0PageNodeParser implements NodeParser<F0PageDTO>, F0PageConstants {

	@Override
	public F0PageDTO parse(Node rootNode) {
		F0PageDTO result = new F0PageDTO();
		
		NodeList childNodes = rootNode.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); ++i) {
			Node node = childNodes.item(i);
			String nodeName = node.getNodeName();

			if (nodeName.equalsIgnoreCase("id")) {
				// The id has no empty check, so blank text makes Long.parseLong throw
				// NumberFormatException.
				result.setId(Long.parseLong(DomParserUtils.getNodeTextValue(node)));
			} else if (nodeName.equalsIgnoreCase("name")) {
				result.setName(DomParserUtils.getNodeTextValue(node));
			} else if (nodeName.equalsIgnoreCase("descr")) {
				result.setDescr(DomParserUtils.getNodeTextValue(node));
			} else if (nodeName.equalsIgnoreCase("pos")) {
				String value = DomParserUtils.getNodeTextValue(node);
				// A missing or empty pos is skipped, so the DTO keeps its default; non-numeric
				// text still throws from Integer.parseInt.
				if (StringUtils.isNotEmpty(value)) {
					result.setPos(Integer.parseInt(value));
				}
			} else if (nodeName.equalsIgnoreCase("sctns")) {
				ListNodeParser<F0SectionDTO> parser = new ListNodeParser<F0SectionDTO>(new F0SectionNodeParser());
				List<F0SectionDTO> objs = parser.parse(node);
				for (F0SectionDTO obj : objs) {
					obj.setPage(result);
				}
				// addAll appends rather than replaces, so two "sctns" children would combine their
				// sections.
				result.getSctns().addAll(objs);
			}

		}

		return result;
	}

}

/*
 * Reads an F0PageDTO from a DOM element by matching each direct child, case-insensitively, against
 * id, title, description, position and sections. Other children, such as whitespace text nodes
 * named #text, are skipped. Sections are read by F0SectionNodeParser through ListNodeParser and
 * linked back to this page.
 */
package com.beldaro.smalc.parser.xml.fb.f0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.ListNodeParser;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.fb.f0.F0PageDTO;
import com.beldaro.smob.model.shared.fb.f0.F0PageDtoConstants;
import com.beldaro.smob.model.shared.fb.f0.F0SectionDTO;

import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class F0PageNodeParser implements NodeParser<F0PageDTO>, F0PageDtoConstants {
	@Override
	public F0PageDTO parse(Node rootNode) {
		F0PageDTO r = new F0PageDTO();
		NodeList properties = rootNode.getChildNodes();
		for (int i = 0; i < properties.getLength(); i++) {
			Node node = properties.item(i);
			// A failure on one child is swallowed, so that field is not set while the remaining
			// children still parse.
			try {
				setAttr(node, r);
			} catch (Exception e) {
			}
		}
		return r;
	}

	private void setAttr(Node node, F0PageDTO obj) {
		String nodeName = node.getNodeName();
		if (nodeName.equalsIgnoreCase("id")) {
			// Only the first child's value is read, with no trimming: <id>12</id> gives 12, but
			// <id> 12 </id> throws NumberFormatException and an empty <id/> has no first child;
			// both are caught in parse.
			obj.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
		} else if (nodeName.equalsIgnoreCase("title")) {
			obj.setTitle(DomParserUtils.getNodeTextValue(node));
		} else if (nodeName.equalsIgnoreCase("description")) {
			obj.setDescription(DomParserUtils.getNodeTextValue(node));
		} else if (nodeName.equalsIgnoreCase("position")) {
			obj.setPosition(Integer.parseInt(DomParserUtils.getNodeTextValue(node)));
		} else if (nodeName.equalsIgnoreCase("sections")) {
			List<F0SectionDTO> sections = new ListNodeParser<F0SectionDTO>(
					new F0SectionNodeParser()).parse(node);
			for (F0SectionDTO section : sections) {
				// Each section gets its page reference before the list is stored on the page.
				section.setPage(obj);
			}
			obj.setSections(sections);
		}
	}

}

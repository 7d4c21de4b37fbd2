/*
 * Reads an F0SectionDTO from a DOM element by matching each direct child, case-insensitively,
 * against id, title, description, position and components, and skips all other children.
 * Components are read by F0ComponentNodeParser through ListNodeParser, and each one is pointed
 * back at this section.
 */
package com.beldaro.smalc.parser.xml.fb.f0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.ListNodeParser;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentDTO;
import com.beldaro.smob.model.shared.fb.f0.F0SectionDTO;
import com.beldaro.smob.model.shared.fb.f0.F0SectionDtoConstants;

import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class F0SectionNodeParser implements NodeParser<F0SectionDTO>, F0SectionDtoConstants {
	@Override
	public F0SectionDTO parse(Node rootNode) {
		F0SectionDTO r = new F0SectionDTO();
		NodeList properties = rootNode.getChildNodes();
		for (int i = 0; i < properties.getLength(); i++) {
			Node node = properties.item(i);
			try {
				// A bad child is caught and dropped, so its field is not set and the loop
				// continues.
				setAttr(node, r);
			} catch (Exception e) {
			}
		}
		return r;
	}

	private void setAttr(Node node, F0SectionDTO obj) {
		String nodeName = node.getNodeName();
		if (nodeName.equalsIgnoreCase("id")) {
			obj.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
		} else if (nodeName.equalsIgnoreCase("title")) {
			obj.setTitle(DomParserUtils.getNodeTextValue(node));
		} else if (nodeName.equalsIgnoreCase("description")) {
			obj.setDescription(DomParserUtils.getNodeTextValue(node));
		} else if (nodeName.equalsIgnoreCase("position")) {
			// Integer.parseInt accepts "3" or "-1" but not " 3" or "1.0"; such a value throws, the
			// exception is caught, and position is not set.
			obj.setPosition(Integer.parseInt(DomParserUtils.getNodeTextValue(node)));
		} else if (nodeName.equalsIgnoreCase("components")) {
			List<F0ComponentDTO> sections = new ListNodeParser<F0ComponentDTO>(
					new F0ComponentNodeParser()).parse(node);
			for (F0ComponentDTO section : sections) {
				// Each component's section is set before setComponents stores the list; a second
				// components child calls setComponents again with its own list.
				section.setSection(obj);
			}
			obj.setComponents(sections);
		}
	}

}

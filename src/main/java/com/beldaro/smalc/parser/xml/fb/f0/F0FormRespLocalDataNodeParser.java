/*
 * Builds an F0FormRespLocalData from a DOM element by walking its direct children and filling its
 * two lists from the children named cmpnntValueMapList and cmpnntFilenameMapList. ListNodeParser
 * reads each of these, with the matching item parser.
 */
package com.beldaro.smalc.parser.xml.fb.f0;

import com.beldaro.alc.parser.ListNodeParser;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smalc.model.helper.fb.f0.F0CmpnntFilenameMap;
import com.beldaro.smalc.model.helper.fb.f0.F0FormRespLocalData;
import com.beldaro.smob.model.shared.fb.f0.F0ComponentValueMapDTO;

import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class F0FormRespLocalDataNodeParser implements NodeParser<F0FormRespLocalData> {
	@Override
	public F0FormRespLocalData parse(Node rootNode) {
		F0FormRespLocalData result = new F0FormRespLocalData();

		NodeList childNodes = rootNode.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node node = childNodes.item(i);
			// An exception from one child is caught and dropped, so that child adds nothing and
			// the loop goes on with the next.
			try {
				setAttr(node, result);
			} catch (Exception e) {
			}
		}
		return result;
	}

	private void setAttr(Node node, F0FormRespLocalData obj) {
		String nodeName = node.getNodeName();

		if (nodeName.equalsIgnoreCase("cmpnntValueMapList")) {
			List<F0ComponentValueMapDTO> list = new ListNodeParser<F0ComponentValueMapDTO>(
					new F0ComponentValueMapNodeParser()).parse(node);
			// addAll appends, so two cmpnntValueMapList children both end up in the same list, in
			// document order.
			obj.getCmpnntValueMapList().addAll(list);
		} else if (nodeName.equalsIgnoreCase("cmpnntFilenameMapList")) {
			List<F0CmpnntFilenameMap> list = new ListNodeParser<F0CmpnntFilenameMap>(
					new F0CmpnntFilenameMapNodeParser()).parse(node);
			obj.getCmpnntFilenameMapList().addAll(list);
		}
	}

}

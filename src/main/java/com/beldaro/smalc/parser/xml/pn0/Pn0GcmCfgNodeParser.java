package com.beldaro.smalc.parser.xml.pn0;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.pn0.Pn0GcmCfgConsts;
import com.beldaro.smob.model.shared.pn0.Pn0GcmCfgDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads the app's GCM settings: the config id and the sender id to register with. Other children
 * are ignored.
 */
public class Pn0GcmCfgNodeParser implements NodeParser<Pn0GcmCfgDTO>,
		Pn0GcmCfgConsts {

	@Override
	public Pn0GcmCfgDTO parse(Node rootNode) {

		Pn0GcmCfgDTO r = new Pn0GcmCfgDTO();
		NodeList properties = rootNode.getChildNodes();
		for (int i = 0; i < properties.getLength(); i++) {
			Node node = properties.item(i);
			String nodeName = node.getNodeName();
			if (nodeName.equalsIgnoreCase(CL_FLD_ID)) {
				r.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
			} else if (nodeName.equalsIgnoreCase(CL_FLD_SENDER_ID)) {
				r.setSenderId(DomParserUtils.getNodeTextValue(node));
			}
		}
		return r;
	}

}

package com.beldaro.smalc.parser.xml;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.PrflBizHrsCfgConsts;
import com.beldaro.smob.model.shared.PrflBizHrsCfgDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds a PrflBizHrsCfgDTO from the id, lbl and val children of one node.
 */
public class PrflBizHrsCfgNodeParser implements NodeParser<PrflBizHrsCfgDTO>, PrflBizHrsCfgConsts {

    @Override
    public PrflBizHrsCfgDTO parse(Node rootNode) {
        PrflBizHrsCfgDTO result = new PrflBizHrsCfgDTO();
        NodeList properties = rootNode.getChildNodes();
        for(int i = 0; i<properties.getLength();i++){
            Node node = properties.item(i);
            String nodeName = node.getNodeName();
            if(nodeName.equalsIgnoreCase("id")){
                result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            }
            else if(nodeName.equalsIgnoreCase("lbl")){
                result.setLbl(DomParserUtils.getNodeTextValue(node));
            }
            else if(nodeName.equalsIgnoreCase("val")){
                String val = DomParserUtils.getNodeTextValue(node);
				// The value can still hold carriage-return and line-feed character references as
				// plain text, and these become real characters. For example, "9-5&#13;&#10;Sat"
				// becomes "9-5\r\nSat". The patterns contain no regex metacharacters, so they
				// match literally.
				val = val.replaceAll("&#13;","\r").replaceAll("&#10;", "\n");
                result.setVal(val);
            }
        }
        return result;
    }
}

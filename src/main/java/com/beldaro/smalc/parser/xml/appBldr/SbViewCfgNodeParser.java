/*
 * Builds an SbViewCfgDTO from a node's id, lbl, type, icon0, scrn, richTxt and txt1 children,
 * delegating icon0 to ImageNodeParser and scrn to SbScrnNodeParser. Matching is case-sensitive,
 * and unknown or non-element children are ignored.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smalc.parser.xml.ImageNodeParser;
import com.beldaro.smob.model.client.ImageDTO;
import com.beldaro.smob.model.shared.appBldr.SbScrnDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewCfgConsts;
import com.beldaro.smob.model.shared.appBldr.SbViewCfgDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewCfgType;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SbViewCfgNodeParser implements NodeParser<SbViewCfgDTO>,SbViewCfgConsts{
    @Override
    public SbViewCfgDTO parse(Node rootNode) {
        SbViewCfgDTO r = new SbViewCfgDTO();
        
        NodeList properties = rootNode.getChildNodes();
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();
            // Only the exact lowercase names match, so <Lbl> or <ID> is skipped, unlike the
            // parsers that use equalsIgnoreCase.
            if (nodeName.equals("id")) {
                // <id/> has no first child and throws NullPointerException.
                r.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            } else if(nodeName.equals("lbl")) {
                r.setLbl(DomParserUtils.getNodeTextValue(node));
            } else if(nodeName.equals("type")) {
                // Text that is not exactly an SbViewCfgType constant name throws
                // IllegalArgumentException.
                r.setType(SbViewCfgType.valueOf(DomParserUtils.getNodeTextValue(node)));
            }  else if(nodeName.equals("icon0")) {
                ImageDTO obj = new ImageNodeParser().parse(node);
                r.setIcon0(obj);
            } else if(nodeName.equals("scrn")) {
                // SbScrnNodeParser returns null for a scrn element with no child nodes, so setScrn
                // may receive null; a scrn holding only whitespace gives an empty DTO instead.
                SbScrnDTO obj = new SbScrnNodeParser().parse(node);
                r.setScrn(obj);
            } else if(nodeName.equals("richTxt")) {
                // richTxt and txt1 are stored as text, with no parsing beyond getNodeTextValue.
                r.setRichTxt(DomParserUtils.getNodeTextValue(node));
            }  else if(nodeName.equals("txt1")) {
                r.setTxt1(DomParserUtils.getNodeTextValue(node));
            }            
        }//end of for
        return r;
    }//end of parse
    //end of SbViewCfgNodeParser
}

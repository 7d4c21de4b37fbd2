/*
 * Builds an SbScrnHdrDTO from a node's id, type and img0 children, handing img0 to
 * ImageNodeParser; SbScrnNodeParser calls it and sets the header's link back to the screen.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smalc.parser.xml.ImageNodeParser;
import com.beldaro.smob.model.client.ImageDTO;
import com.beldaro.smob.model.shared.appBldr.SbScrnHdrConsts;
import com.beldaro.smob.model.shared.appBldr.SbScrnHdrDTO;
import com.beldaro.smob.model.shared.appBldr.SbScrnHdrType;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SbScrnHdrNodeParser implements NodeParser<SbScrnHdrDTO>, SbScrnHdrConsts{
    @Override
    public SbScrnHdrDTO parse(Node rootNode) {
        SbScrnHdrDTO result = new SbScrnHdrDTO();
        
        NodeList properties = rootNode.getChildNodes();
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();
            // Names are matched case-sensitively, so <Img0> or <ID> falls through and is ignored.
            if (nodeName.equals("id")) {
                result.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            } else if(nodeName.equals("type")) {
                // Text that is not exactly an SbScrnHdrType constant name throws
                // IllegalArgumentException.
                result.setType(SbScrnHdrType.valueOf(DomParserUtils.getNodeTextValue(node)));
            } else if(nodeName.equals("img0")) {
                // A new ImageNodeParser takes the whole img0 subtree; a second img0 replaces the
                // first.
                ImageDTO obj = new ImageNodeParser().parse(node);
                result.setImg0(obj);
            }
        }//end of for
        
        return result;
    }//end of method parse
    //end of SbScrnHdrNodeParser
}

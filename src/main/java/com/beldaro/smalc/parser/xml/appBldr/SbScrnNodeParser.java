/*
 * Builds an SbScrnDTO from a node's children, delegating hdr and body to their parsers and linking
 * each back to the screen so the relation is set both ways. A node with no child nodes at all
 * yields null instead of a DTO.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.DomParserUtils;
import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.shared.appBldr.SbScrnBodyDTO;
import com.beldaro.smob.model.shared.appBldr.SbScrnConsts;
import com.beldaro.smob.model.shared.appBldr.SbScrnDTO;
import com.beldaro.smob.model.shared.appBldr.SbScrnHdrDTO;
import com.beldaro.smob.model.shared.appBldr.SbScrnType;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SbScrnNodeParser implements NodeParser<SbScrnDTO>, SbScrnConsts{
    @Override
    public SbScrnDTO parse(Node rootNode) {
        // Stays null unless rootNode has children; SbViewCfgNodeParser then passes this null to
        // setScrn.
        SbScrnDTO rslt=null;
        
        NodeList childNodes = rootNode.getChildNodes();
        // Any child counts, including a whitespace text node, so <scrn> </scrn> gives an empty DTO
        // while <scrn/> gives null.
        if(childNodes.getLength()>0){
            rslt = new SbScrnDTO();
            
            for(int i=0;i<childNodes.getLength();i++){
                Node node = childNodes.item(i);
                String nodeName = node.getNodeName();
                if (nodeName.equals("id")) {
                    rslt.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
                } else if(nodeName.equals("type")) {
                    rslt.setType(SbScrnType.valueOf(DomParserUtils.getNodeTextValue(node)));
                }  else if(nodeName.equals("hdr")) {
                    SbScrnHdrDTO obj = new SbScrnHdrNodeParser().parse(node);
                    // The back-reference points at rslt while it is still being filled, so fields
                    // after hdr in the document are set on the same object the header sees.
                    obj.setScrn(rslt);
                    rslt.setHdr(obj);
                } else if(nodeName.equals("body")) {
                    SbScrnBodyDTO obj = new SbScrnBodyNodeParser().parse(node);
                    obj.setScrn(rslt);
                    rslt.setBody(obj);
                } else if(nodeName.equals("showSlctPrfl")) {
                    // Only "true" in any case gives true; "1" or "yes" gives false.
                    rslt.setShowSlctPrfl(Boolean.parseBoolean(DomParserUtils.getNodeTextValue(node)));
                }
            }//end of for
            
        }//end of outer if check to see if there are children nodes of rootNode
        
        return rslt;
    }
}

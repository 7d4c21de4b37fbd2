/*
 * Builds an SbViewActionDTO by dispatching each recognized child element to its own parser and
 * storing the result through the matching setter; unrecognized elements are ignored. Names match
 * without regard to case. Each branch fills a separate field, so one action node can set several
 * kinds of action at once, and a repeated element replaces the earlier result. Through screenView
 * this parser calls SbViewNodeParser, which parses its own action elements with this class again,
 * so the recursion goes as deep as the XML nesting.
 */
package com.beldaro.smalc.parser.xml.appBldr;

import com.beldaro.alc.parser.NodeParser;
import com.beldaro.smob.model.client.appBldr.AppExtLinkDTO;
import com.beldaro.smob.model.client.appBldr.AppTxtMsgActionDTO;
import com.beldaro.smob.model.shared.appBldr.AppContentPageDTO;
import com.beldaro.smob.model.shared.appBldr.AppEmailComposeActionDTO;
import com.beldaro.smob.model.shared.appBldr.AppF0FormDTO;
import com.beldaro.smob.model.shared.appBldr.AppFacebookLnchrDTO;
import com.beldaro.smob.model.shared.appBldr.AppFndOnMapEntryDTO;
import com.beldaro.smob.model.shared.appBldr.AppPhoneDialerActionDTO;
import com.beldaro.smob.model.shared.appBldr.AppSehcF0FormLnkDTO;
import com.beldaro.smob.model.shared.appBldr.AppWebFeedDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewActionConstants;
import com.beldaro.smob.model.shared.appBldr.SbViewActionDTO;
import com.beldaro.smob.model.shared.appBldr.SbViewDTO;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SbViewActionNodeParser implements NodeParser<SbViewActionDTO>, SbViewActionConstants{
    @Override
    public SbViewActionDTO parse(Node rootNode) {
        SbViewActionDTO r = new SbViewActionDTO();
        
        NodeList properties = rootNode.getChildNodes();
        // Text and comment children have names like #text that match no branch, so only element
        // names drive the dispatch.
        for (int i = 0; i < properties.getLength(); i++) {
            Node node = properties.item(i);
            String nodeName = node.getNodeName();
            if (nodeName.equalsIgnoreCase("id")) {
                // An empty <id/> throws NullPointerException; non-numeric text throws
                // NumberFormatException and stops the whole parse.
                r.setId(Long.parseLong(node.getFirstChild().getNodeValue()));
            } else if(nodeName.equalsIgnoreCase("extLink")) {
                // A new parser instance is made for each element, so no parser state carries over
                // between elements or calls.
                AppExtLinkDTO o = new AppExtLinkNodeParser().parse(node);
                r.setExtLink(o);
            } else if(nodeName.equalsIgnoreCase("txtMsgAction")) {
                AppTxtMsgActionDTO o = new AppTxtMsgActionNodeParser().parse(node);
                r.setTxtMsgAction(o);
            } else if(nodeName.equalsIgnoreCase("screenView")) {
                // SbViewNodeParser parses the full subtree, including its children and any nested
                // action, before it is stored here.
                SbViewDTO o = new SbViewNodeParser().parse(node);                
                r.setScreenView(o);
            } else if(nodeName.equalsIgnoreCase("appF0Form")) {
                AppF0FormDTO o = new AppF0FormNodeParser().parse(node);
                r.setAppF0Form(o);
            } else if(nodeName.equalsIgnoreCase("contentPage")) {
                AppContentPageDTO o = new AppContentPageNodeParser().parse(node);
                r.setContentPage(o);
            } else if(nodeName.equalsIgnoreCase("fndOnMapEntry")) {
                AppFndOnMapEntryDTO o = new AppFndOnMapEntryNodeParser().parse(node);
                r.setFndOnMapEntry(o);
            } else if(nodeName.equalsIgnoreCase("facebookLnchr")) {
                AppFacebookLnchrDTO o = new AppFacebookLnchrNodeParser().parse(node);
                r.setFacebookLnchr(o);
            } else if(nodeName.equalsIgnoreCase("phoneDailerAction")) {
                AppPhoneDialerActionDTO o = new AppPhoneDialerActionNodeParser().parse(node);
                r.setPhoneDailerAction(o);
            } else if(nodeName.equalsIgnoreCase("emailComposeAction")) {
                AppEmailComposeActionDTO o = new AppEmailComposeActionNodeParser().parse(node);
                r.setEmailComposeAction(o);
            } else if(nodeName.equalsIgnoreCase("webFeed")) {
                AppWebFeedDTO o = new AppWebFeedNodeParser().parse(node);
                r.setWebFeed(o);
            } else if(nodeName.equalsIgnoreCase("sehcF0FormLnk")) {
                AppSehcF0FormLnkDTO o = new AppSehcF0FormLnkNodeParser().parse(node);
                r.setSehcF0FormLnk(o);
            } else if(nodeName.equalsIgnoreCase("cntctMeCfg")){
                // These last three store the parser result directly; as with the others, nothing
                // checks the result before setting it.
                r.setCntctMeCfg(new AppCntctMeCfgNodeParser().parse(node));
            } else if(nodeName.equalsIgnoreCase("lctr")){
                r.setLctr(new LctrNodeParser().parse(node));
            } else if(nodeName.equalsIgnoreCase("mdv")){
                r.setMdv(new AppMdvNodeParser().parse(node));
            }
        }//end of for
        
        return r;
    }//end of parse
    //end of SbViewActionNodeParser
}

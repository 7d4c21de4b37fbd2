/*
 * Parses an XML login response from the stream held by AbstractParser into a LoginResult. It
 * configures a DOM builder, parses the whole stream, and passes the root element to
 * LoginResultNodeParser, which maps the fields.
 */
package com.beldaro.cda.android.parser.xml;

import com.beldaro.acord.model.shared.LoginResult;
import com.beldaro.alc.parser.AbstractParser;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class LoginResultXmlParser extends AbstractParser<LoginResult> {
  public LoginResultXmlParser() {
    super();
  }
  
  public LoginResultXmlParser(final InputStream is) {
    super(is);
  }
  
  public LoginResult parse() {
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    try {
      // Turning off external general and parameter entities stops the parser from fetching content
      // that the document refers to outside itself.
      dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
      dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    } catch(ParserConfigurationException e) {
      // parser does not support these features and does not resolve external entities
    }
    LoginResult rqst = new LoginResult();
    LoginResultNodeParser domParser = new LoginResultNodeParser();
   
    try {
      DocumentBuilder db = dbf.newDocumentBuilder();
      Document dom = db.parse(getInputStream());
      Element docEle = dom.getDocumentElement();
      rqst = domParser.parse(docEle);
    } catch(Exception e) {
      // XML syntax errors, I/O errors and mapping exceptions all surface as an unchecked
      // RuntimeException that wraps the cause.
      throw new RuntimeException(e);
    }
    return rqst;
  }
}

/*
 * Reads a whole XML document from the stream held by AbstractParser and hands its root element to
 * LoginResultNodeParser, returning the LoginResult that parser builds.
 */
package com.tellanor.sehcalc.parser.xml;

import com.beldaro.alc.parser.AbstractParser;
import com.tellanor.sehc.da.model.shared.LoginResult;

import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class LoginResultXmlParser extends AbstractParser<LoginResult> {
  public LoginResultXmlParser() { }
  
  public LoginResultXmlParser(InputStream inputStream) {
    super(inputStream);
  }
  
  @Override
  public LoginResult parse() {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // This empty result is replaced by the node parser's output on success; on failure an
    // exception is thrown and it is never returned.
    LoginResult result = new LoginResult();
    
    LoginResultNodeParser domParser = new LoginResultNodeParser();
    
    try {
      DocumentBuilder builder = factory.newDocumentBuilder();
      
      // Never resolve external entities from the response
      builder.setEntityResolver(new EntityResolver() {
        @Override
        public InputSource resolveEntity(String publicId, String systemId) {
          return new InputSource(new StringReader(""));
        }
      });
      
      // setInputStream, or the stream constructor, must come first, because the document is read
      // from that stream.
      Document dom = builder.parse(getInputStream());
      
      Element root = dom.getDocumentElement();
      
      result = domParser.parse(root);
      
      return result;
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}

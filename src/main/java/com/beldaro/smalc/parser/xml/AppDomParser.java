/*
 * Streams an app XML document with an Android pull parser and returns an App carrying the id and
 * appName read from the root's direct children. A root app tag at depth 1 creates the result,
 * depth-2 tags fill it, and a closing app tag stops the loop. Any exception is logged and rethrown
 * as a RuntimeException.
 */
package com.beldaro.smalc.parser.xml;

import android.util.Log;
import android.util.Xml;

import com.beldaro.alc.parser.AbstractParser;
import com.beldaro.smalc.db.model.App;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

/**
 * Class for parsing {@link com.beldaro.smalc.db.model.App} XML
 *
 */
public class AppDomParser extends AbstractParser<App> {

    public AppDomParser() {
    }

    public AppDomParser(InputStream inputStream) {
        super(inputStream);
    }

    @Override
    public App parse(){
        XmlPullParser parser = Xml.newPullParser();
        App currentEntity = null;
        try {
            // With a null encoding the parser works the encoding out from the document itself.
            parser.setInput(getInputStream(), null);

            int eventType = parser.getEventType();

            boolean done = false;

            while (eventType != XmlPullParser.END_DOCUMENT && !done){
                String name;
                switch (eventType){
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        name = parser.getName();

                        if (name.equalsIgnoreCase("app") && parser.getDepth() == 1){
                            currentEntity = new App();
                            
                        } else if (currentEntity != null && parser.getDepth() == 2) {

                            if (name.equalsIgnoreCase("id")){
                                currentEntity.setId(parser.nextText());
                            } else if(name.equalsIgnoreCase("appName")) {
                                currentEntity.setAppName(parser.nextText());
                            }

                        }
                        break;
                    case XmlPullParser.END_TAG:
                        name = parser.getName();

                        // Depth is not checked here, so any closing app tag, nested or not, ends
                        // the loop.
                        if(name.equalsIgnoreCase("app")){
                            done = true;
                        }
                        break;
                }

                eventType = parser.next();
            }
        } catch (Exception e) {
            Log.e("XmlPullFeedParser", e.getMessage(), e);
            throw new RuntimeException(e);
        }
        // Null when the root element is not app.
        return currentEntity;
    }
}

/*
 * Streams an appData XML document with an Android pull parser and returns an AppData holding its
 * own id plus the ids of its app and contactProfile children. A root appData tag at depth 1
 * creates the result, depth-2 tags set the id or mark which child is open, and depth-3 id tags are
 * routed by those marks. The loop ends after the closing root tag, and any exception is logged and
 * rethrown as a RuntimeException.
 */
package com.beldaro.smalc.parser.xml;

import android.util.Log;
import android.util.Xml;

import com.beldaro.alc.parser.AbstractParser;
import com.beldaro.smalc.db.model.App;
import com.beldaro.smalc.db.model.AppData;
import com.beldaro.smalc.db.model.Profile;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

/**
 * Class for parsing {@link AppData} XML
 *
 */
public class AppDataDomParser extends AbstractParser<AppData> {

    /**
     * Constructor
     */
    public AppDataDomParser() {}

	/**
	 * Constructor
	 * @param inputStream Input stream
	 */
    public AppDataDomParser(InputStream inputStream) {
		super(inputStream);
    }

	@Override
	public AppData parse() {
        XmlPullParser parser = Xml.newPullParser();
        AppData currentEntity = null;
        App app = null;
        Profile profile = null;

        try {
			// A null encoding makes the parser work out the encoding from the document itself.
			parser.setInput(getInputStream(),null);
			int eventType = parser.getEventType();
			boolean done = false;
			while (eventType != XmlPullParser.END_DOCUMENT && !done){
				String name = null;
				switch (eventType){
					case XmlPullParser.START_DOCUMENT:
						break;

					case XmlPullParser.START_TAG:
						name = parser.getName();
						// The root element is at depth 1, so only a root-level appData starts the
						// result; tags met before it are ignored because currentEntity is still
						// null.
						if (name.equalsIgnoreCase("appData") && parser.getDepth() == 1){
							currentEntity = new AppData();
							
						} else if (currentEntity != null && parser.getDepth() == 2) {

                            if (name.equalsIgnoreCase("id")){
								currentEntity.setId(parser.nextText());
							} else if(name.equalsIgnoreCase("app")) {
                                // The App and Profile objects only mark which child element is
                                // open; none of their fields are set.
                                app = new App();
                            } else if(name.equalsIgnoreCase("contactProfile")) {
                                profile = new Profile();
                            }

                        } else if (currentEntity != null && parser.getDepth() == 3) {

                            if (name.equalsIgnoreCase("id")){

                                // Each marker is cleared after its first id, so that id is taken
                                // once and later depth-3 ids with no open marker are ignored;
                                // nextText leaves the parser on the id's closing tag.
                                if (app != null) {
                                    currentEntity.setAppId(parser.nextText());
                                    app = null;
                                }

                                if (profile != null) {
                                    currentEntity.setContactProfileId(parser.nextText());
                                    profile = null;
                                }

                            }

                        }
						break;
					case XmlPullParser.END_TAG:
						name = parser.getName();

						// A closing tag reports the same depth as its opening tag, so </appData>
						// is seen at depth 1.
						if(parser.getDepth() == 1 && name.equalsIgnoreCase("appData")){
                            done = true;
						} else {
                            done = false;
                        }
						break;
				}
				
				eventType = parser.next();
			}	
        } catch (Exception e) {
            Log.e("XmlPullFeedParser", e.getMessage(), e);
            throw new RuntimeException(e);
        }
        // Null when the document has no root appData element.
        return currentEntity;
    }


}

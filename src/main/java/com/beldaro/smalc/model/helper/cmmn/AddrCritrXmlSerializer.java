/*
 * Writes an AddrCritr as one XML element through an XmlPull serializer. It opens the root tag,
 * then adds a child element for each non-null field in this fixed order: line1, city, state, zip,
 * geocode, mileRadius. Null fields produce no element. The geocode is written by
 * GeocodeDtoXmlSerializer as a nested element named "geocode".
 */
package com.beldaro.smalc.model.helper.cmmn;

import com.beldaro.smob.model.shared.AddrCritr;
import com.beldaro.smob.model.shared.GeocodeDTO;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public class AddrCritrXmlSerializer implements EntityXmlSerializer<AddrCritr> {

	/**
	 * No namespace is used; every element written by this class has an empty namespace.
	 */
	private String namespace = "";
	private String rootTagName;

	public AddrCritrXmlSerializer() {
		this.rootTagName = AddrCritr.class.getSimpleName();
	}

	public AddrCritrXmlSerializer(String rootTagName) {
		this.rootTagName = rootTagName;
	}

	/**
	 * node must be non-null, and the serializer must be at a point where a new element may start;
	 * the method leaves the root element closed.
	 */
	@Override 
	public void appendToSerializer(XmlSerializer serializer, AddrCritr node) 
			throws IllegalArgumentException, IllegalStateException, IOException {

		// Start the rootTag for the target identity
		serializer.startTag(this.namespace, this.rootTagName);

		if (node.getLine1() != null) {
			serializer.startTag(this.namespace, "line1");
			serializer.text(node.getLine1());
			serializer.endTag(this.namespace, "line1");
		}
		if (node.getCity() != null) {
			serializer.startTag(this.namespace, "city");
			serializer.text(node.getCity());
			serializer.endTag(this.namespace, "city");
		}
		if (node.getState() != null) {
			serializer.startTag(this.namespace, "state");
			serializer.text(node.getState());
			serializer.endTag(this.namespace, "state");
		}
		if (node.getZip() != null) {
			serializer.startTag(this.namespace, "zip");
			serializer.text(node.getZip());
			serializer.endTag(this.namespace, "zip");
		}
		if (node.getGeocode() != null) {
			// Gives the nested element the name "geocode" instead of that serializer's default
			// root name.
			EntityXmlSerializer<GeocodeDTO> ser =
					new GeocodeDtoXmlSerializer("geocode");
			ser.appendToSerializer(serializer, node.getGeocode());
		}
		if (node.getMileRadius() != null) {
			serializer.startTag(this.namespace, "mileRadius");
			// Numeric value written with toString, for example 25 becomes the text "25".
			serializer.text(node.getMileRadius().toString());
			serializer.endTag(this.namespace, "mileRadius");
		}

		serializer.endTag(this.namespace, this.rootTagName);
	}

}

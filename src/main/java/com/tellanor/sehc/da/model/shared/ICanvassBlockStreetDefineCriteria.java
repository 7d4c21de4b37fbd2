/*
 * Contract for the street part of canvass-block criteria, with the radius and street-filter enums
 * it uses.
 */
package com.tellanor.sehc.da.model.shared;

public interface ICanvassBlockStreetDefineCriteria {
	/**
	 * Java identifiers cannot start with a digit, so the constants are _1 to _4. getDescr gives
	 * the label, such as "2 Miles" for _2.
	 */
	public static enum MileRadius{
		_1("1 Mile"),_2("2 Miles"),_3("3 Miles"),_4("4 Miles");
		private String descr;
		private MileRadius(String descr){
			this.descr=descr;
		}
		public String getDescr(){
			return descr;
		}
	}
	
	public static  enum StreetFilterType{
		ALL,RANGE,DISTANCE
	}
	
	public StreetFilterType getStreetFilterType();
	public MileRadius getStreetMileRadius();
	public String getStreetName();
	public Integer getStreetRangeBegin();
	public Integer getStreetRangeEnd();	
	public void setStreetFilterType(StreetFilterType streetFilterType);
	public void setStreetMileRadius(MileRadius streetMileRadius);
	public void setStreetName(String streetName);
	public void setStreetRangeBegin(Integer streetRangeBegin);
	public void setStreetRangeEnd(Integer streetRangeEnd);
}

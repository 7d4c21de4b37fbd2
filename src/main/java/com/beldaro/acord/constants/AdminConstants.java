/*
 * Enums for the admin side of the app. Entity and Product pair each constant with display text.
 * ItemName, PayPeriod and Tier are plain tags. Unit gives each constant a numeric amount, a count
 * or a byte size, and maps a number back to its constant.
 */
package com.beldaro.acord.constants;

public class AdminConstants {
	
	public enum Entity {
		StorageSlot("Storage Slot"),
		StorageQuota("Storage Quota"),

		Profile("Profile"),
		CollaborateProfile("Collaborate Profile"),
		Reminder("Reminder"),
		PublishableForm("Publishable Form"),
		CertificateCenter("Certificate Center"),
		IxportCertificateHolder("Import/Export Certificate Holder");
		private String prettyDisplay;
		Entity(String prettyDisplay){
			this.prettyDisplay = prettyDisplay;
		}
		public String getPrettyDisplay(){
			return prettyDisplay;
		}
	}
	
	public static enum ItemName {
		MobileFormTckt
	}
	
	public static enum PayPeriod {
		Monthly, Yearly
	}
	
	public static enum Unit {
		/**
		 * Empty has a null value, so the lookup below never matches it by value. It is the
		 * fallback result for null or unknown numbers.
		 */
		Empty(null),
		
		_1Count(1d),
		_5Count(5d),
		_20Count(20d),
		_200Count(200d),
		_5000Count(5000d),
		
		OneKB(1d * 1024d),
		OneMB(1d * 1024d * 1024d),
		TenMB(10d * 1024d * 1024d),
		OneHundredMB(100d * 1024d * 1024d),
		ThreeHundredMB(300d * 1024d * 1024d),
		FiveHundredMB(500d * 1024d * 1024d),
		/**
		 * Sizes are built from 1024-byte steps, so TwoGB is 2000 × 1024 × 1024 = 2,097,152,000
		 * bytes.
		 */
		TwoGB(2000d * 1024d * 1024d);

		
		private Double val;
		Unit(Double val){
			this.val = val;
		}
		public Double getVal(){
			return val;
		}
		/**
		 * This overloads the built-in valueOf(String) and matches by Double.equals, so only an
		 * exact amount maps to a constant. For example, 1048576d gives OneMB and 1000d gives
		 * Empty. On equal amounts the first constant in declaration order would win; the current
		 * amounts are all distinct.
		 */
		public static Unit valueOf(Double val){
			if(val != null){
				for(Unit unit : values()){
					if(unit.getVal() != null && unit.getVal().equals(val)){
						return unit;
					}
				}
			}
			return Unit.Empty;
		}
	}
	
	public static enum Tier {
			T0_0,
			T1_0,
			
			T1_1, T1_2, T1_3, T1_4, 
			T2_1, T2_2, T2_3, 
			T3_1, T3_2, T3_3,
	}
	
	public static enum Product {
			CDA	("Cap-Dat ACORD"),
			TELLANOR ("TellaNor"),
			TELLANOR_LITE ("TellaNor Lite"),
			SEAF("Simply Easier ACORD Forms");
			
			private String descr;
			private Product(String descr){
				this.descr = descr;
			}
			public String getDescr(){
				return descr;
			}
	}
}

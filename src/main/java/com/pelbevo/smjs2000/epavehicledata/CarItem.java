/*
 * Holds one vehicle record as strings, built from a single CSV row by ReadCSV and read by the list
 * and detail fragments through getters. The constructor derives a combined engine/transmission
 * label. It also turns three raw flag columns into "yes" or "no", so later code compares and
 * displays only those two forms.
 */
package com.pelbevo.smjs2000.epavehicledata;

public class CarItem {
	private String year;
	private String maker;
	private String model;
	private String engine;
	private String trans;
	private String cyl;
	private String et;
	private String city;
	private String hwy;
	private String combined;
	private String id;
	private String clas;
	private String fuel;
	private String guzzler;
	private String tCharger;
	private String sCharger;
	private String drive;

	public CarItem(String year, String maker, String model, String engine,
			String trans, String cyl, String city, String hwy, String combined, 
			String id, String clas, String fuel, String guzzler, String tCharger,
			String sCharger, String drive) {
		this.year = year;
		this.maker = maker;
		this.model = model;
		this.engine = engine;
		this.trans = trans;
		this.cyl = cyl;
		// et joins three fields into the label that the fragments use as the engine/transmission
		// key. For example, trans "Automatic 4-spd", cyl "6" and engine "3.0" give "Automatic
		// 4-spd, 6 cyl, 3.0 L". A null field shows up as "null" in the label.
		this.et = this.trans + ", " + this.cyl + " cyl, " + this.engine +" L";
		this.city = city;
		this.hwy = hwy;
		this.combined = combined;
		this.id = id;
		this.clas = clas;
		this.fuel = fuel;
		// Either of the two accepted codes gives "yes"; any other string, including an empty one,
		// gives "no". A null argument throws here, and the same holds for the two checks below.
		if (guzzler.equals("T") || guzzler.equals("G")) {
			this.guzzler = "yes";
		}
		else {
			this.guzzler = "no";
		}
		if (tCharger.equals("T")) {
			this.tCharger = "yes";
		}
		else {
			this.tCharger = "no";
		}
		if (sCharger.equals("S")) {
			this.sCharger = "yes";
		}
		else {
			this.sCharger = "no";
		}
		this.drive = drive;
	}

	public String getYear() {
		return year;
	}

	public String getMaker() {
		return maker;
	}

	public String getModel() {
		return model;
	}

	public String getEngine() {
		return engine;
	}

	public String getTrans() {
		return trans;
	}

	public String getCyl() {
		return cyl;
	}

	public String getEt() {
		return et;
	}

	public String getCity() {
		return city;
	}

	public String getHwy() {
		return hwy;
	}

	public String getCombined() {
		return combined;
	}

	public String getId() {
		return id;
	}

	public String getClas() {
		return clas;
	}

	public String getFuel() {
		return fuel;
	}

	public String getGuzzler() {
		return guzzler;
	}

	public String gettCharger() {
		return tCharger;
	}

	public String getsCharger() {
		return sCharger;
	}

	public String getDrive() {
		return drive;
	}
}

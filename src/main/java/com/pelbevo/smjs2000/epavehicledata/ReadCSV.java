/*
 * Loads the bundled raw vehicles CSV into a list of CarItem, one per data row, for the app's
 * shared list.
 */
package com.pelbevo.smjs2000.epavehicledata;

import android.app.Activity;

import au.com.bytecode.opencsv.CSVReader;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ReadCSV {
	
	public static ArrayList<CarItem> readCSV(Activity activity) {
    	try {
    		InputStream is = activity.getResources().openRawResource(R.raw.vehicles);
    		InputStreamReader ir = new InputStreamReader(is, "UTF8");
    		CSVReader reader = new CSVReader(ir);
    		ArrayList<CarItem> list = new ArrayList<>();
    		String [] row;
    		while ((row = reader.readNext()) != null) {
    			// Columns are mapped by fixed position, not by header name. Every row needs at
    			// least 16 columns, or the indexing throws.
    			CarItem m = new CarItem(row[12], row[8], row[9], row[3], row[10], 
    					row[2], row[0], row[6], row[1], row[7], row[11], row[5], 
    					row[13], row[14], row[15], row[4]);
    			list.add(m);
    		}   		
    		reader.close();

    		// discard the first row of the file
    		list.remove(0);
    		
    		return list;
    	} catch (FileNotFoundException e) {
    		System.err.println(e.getMessage());
    	} catch (IOException e) {
    		System.err.println(e.getMessage());
    	}  
		
		// Reached only after a read error has been printed; callers then get null instead of a
		// list.
		return null;
    }
}

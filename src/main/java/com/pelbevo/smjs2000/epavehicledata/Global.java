package com.pelbevo.smjs2000.epavehicledata;

import java.util.ArrayList;

/**
 * Null until LoadingFragment (or MainActivity, restoring after a restart) stores the parsed rows;
 * each list fragment reads it when constructed.
 */
public class Global {
		
	// global list to return from this class 
	// combining with static modifier, 
	// make this a global variable
	public static ArrayList<CarItem> GLOBAL_LIST;

}

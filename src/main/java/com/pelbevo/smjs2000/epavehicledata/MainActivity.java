package com.pelbevo.smjs2000.epavehicledata;

import android.app.Activity;
import android.os.Bundle;

import com.pelbevo.smjs2000.epavehicledata.fragment.LoadingFragment;

/**
 * The launcher: holds content_frame, where each fragment puts the next one.
 */
public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// the restored list fragments read GLOBAL_LIST when super.onCreate builds them, and a
		// restarted process has lost it
		if (savedInstanceState != null && Global.GLOBAL_LIST == null)
			Global.GLOBAL_LIST = ReadCSV.readCSV(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// show the loading screen first; a restored activity keeps its fragments
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction()
					.replace(R.id.content_frame, new LoadingFragment()).commit();
		}
	}
}

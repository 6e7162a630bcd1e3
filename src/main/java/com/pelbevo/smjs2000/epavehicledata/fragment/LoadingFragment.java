package com.pelbevo.smjs2000.epavehicledata.fragment;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelbevo.smjs2000.epavehicledata.Global;
import com.pelbevo.smjs2000.epavehicledata.R;
import com.pelbevo.smjs2000.epavehicledata.ReadCSV;

public class LoadingFragment extends Fragment {
	private CountDownTimer myCountDown;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_loading, container, false);
	    
	    // wait one second, then load the data and show the year list
        // One-second timer ticking every 100 ms; ticks do nothing, only onFinish matters.
        myCountDown = new CountDownTimer(1000, 100) {
 
        public void onTick (long millisUntilFinished) {
        }
 
        public void onFinish() {
        	// The list must be stored before YearFragment is constructed, since it copies the
        	// reference then.
        	Global.GLOBAL_LIST = ReadCSV.readCSV(getActivity());  
    		Fragment fragment = new YearFragment();
    		FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
    		transaction.replace(R.id.content_frame, fragment, "Year");
    		// Not added to the back stack, so Back from the year list does not return here.
    		transaction.commit();
        	}
        };

		return view;
	}

	// the timer runs only while the screen is shown, and starts its second again on return
	@Override
	public void onStart() {
		super.onStart();
		myCountDown.start();
	}

	@Override
	public void onStop() {
		super.onStop();
		myCountDown.cancel();
	}
}

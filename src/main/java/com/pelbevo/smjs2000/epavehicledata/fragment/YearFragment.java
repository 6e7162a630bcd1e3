/*
 * Builds the first list screen: every distinct year in the shared global list, newest first, and
 * opens MakerFragment for the year tapped. It is the screen shown after loading. It sets the app
 * name as the title and pushes each choice onto the back stack.
 */
package com.pelbevo.smjs2000.epavehicledata.fragment;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelbevo.smjs2000.epavehicledata.CarItem;
import com.pelbevo.smjs2000.epavehicledata.Global;
import com.pelbevo.smjs2000.epavehicledata.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class YearFragment extends Fragment {
	
	/**
	 * Read at construction, so the data must be loaded before this fragment is made.
	 */
	private ArrayList<CarItem> list = Global.GLOBAL_LIST;
	private ArrayList<String> yearList = new ArrayList<>();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_list, container, false);
		getActivity().setTitle(R.string.app_name);
		
		// set hint information
		TextView tv = view.findViewById(R.id.hint);
		tv.setText(R.string.hint_year);
		
		ListView lv = view.findViewById(R.id.basic_list);

		for (int i=0; i<list.size(); i++) {
			if (!yearList.contains(list.get(i).getYear())) {
				yearList.add(list.get(i).getYear());
			}
		}
		
		// sort the years, newest first
		String[] yArray = yearList.toArray(new String[yearList.size()]);
		// Years are compared as strings in reverse order. This matches numeric order only while
		// all years have the same number of digits; for example, "2015" sorts before "2009".
		Arrays.sort(yArray, Collections.reverseOrder()); // reverse order
		yearList.clear();
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, yArray);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The selected year is passed on as the only argument MakerFragment reads.
				String year = (String) parent.getAdapter().getItem(position);
				Fragment fragment = new MakerFragment();
				
				Bundle bundle = new Bundle();
				bundle.putString("year", year);
				fragment.setArguments(bundle);
				FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
				transaction.replace(R.id.content_frame, fragment, "Maker");

				// setting 'Back Stack'	
				// button back press triggers popping last fragment out of the stack
				transaction.addToBackStack(null);
				transaction.commit();
			}
		});
		
		return view;
	}

}

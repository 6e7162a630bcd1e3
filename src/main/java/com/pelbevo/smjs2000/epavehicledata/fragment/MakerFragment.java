/*
 * Lists the distinct makers that have records for the year passed in from YearFragment, sorted,
 * and opens ModelFragment with the year and the tapped maker. It reads the shared global list
 * captured at construction and pushes the next screen onto the back stack.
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

public class MakerFragment extends Fragment {

	private String year;

	/**
	 * Captured at construction, so Global.GLOBAL_LIST must be set before this fragment is created.
	 */
	private ArrayList<CarItem> list = Global.GLOBAL_LIST;
	private ArrayList<String> makerList = new ArrayList<>();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_list, container, false);
		
		// get data from last fragment
		Bundle bundle = getArguments();
		year = bundle.getString("year");
		getActivity().setTitle(year);
		
		// set hint information
		TextView tv = view.findViewById(R.id.hint);
		tv.setText(R.string.hint_make);
				
		ListView lv = view.findViewById(R.id.basic_list);
		
		for (int i=0; i<list.size(); i++) {
			// Both conditions share one if: a row counts only when its year matches and its maker
			// is not yet listed, so duplicates collapse to the first occurrence.
			if (year.equals(list.get(i).getYear()) &&
					!makerList.contains(list.get(i).getMaker())) {
				makerList.add(list.get(i).getMaker());
			}
		}
		
		// sort the makers alphabetically
		String[] makerArray = makerList.toArray(new String[makerList.size()]);
		// Natural String order is case-sensitive, so upper-case names sort before lower-case ones;
		// for example, "Zeta" comes before "acme".
		Arrays.sort(makerArray);
		makerList.clear();
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, makerArray);		
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				String maker = (String) parent.getAdapter().getItem(position);
				Fragment fragment = new ModelFragment();
				
				Bundle bundle = new Bundle();
				bundle.putString("year", year);
				bundle.putString("maker", maker);
				fragment.setArguments(bundle);
				FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
				// The "Model" tag lets the new fragment be looked up by tag later. replace removes
				// this list from the container, while addToBackStack lets Back restore it.
				transaction.replace(R.id.content_frame, fragment, "Model");
	            // setting 'Back Stack'				
				transaction.addToBackStack(null);
				
	            transaction.commit();
			}
			
		});
		
		return view;
	}
}

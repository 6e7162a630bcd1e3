/*
 * Lists the distinct engine/transmission labels for one year, maker and model, taken from the
 * shared global list, and opens DetailFragment for the one tapped. The three keys arrive as
 * arguments from ModelFragment. The tapped label is passed on with those keys so the detail screen
 * can find its record. The transaction goes on the back stack so Back returns here.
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

public class EngineTransFragment extends Fragment {
	
	private String year;
	private String maker;
	private String model;
	private ArrayList<CarItem> list = Global.GLOBAL_LIST;
	/**
	 * Collects the unique et labels during onCreateView. It is emptied once copied to the array,
	 * so it holds nothing between views.
	 */
	private ArrayList<String> etList = new ArrayList<>();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_list, container, false);
		
		// get data from last fragment
		Bundle bundle = getArguments();
		year = bundle.getString("year");
		maker = bundle.getString("maker");
		model = bundle.getString("model");
		getActivity().setTitle(year + " " + maker + " " + model);
		
		// set hint information
		TextView tv = view.findViewById(R.id.hint);
		tv.setText(R.string.hint_et);
		
		ListView lv = view.findViewById(R.id.basic_list);
		
		for (int i=0; i<list.size(); i++) {
			if (year.equals(list.get(i).getYear()) && 
					maker.equals(list.get(i).getMaker()) &&
					model.equals(list.get(i).getModel())) {
				// The contains check makes each label appear once, even when several records share
				// it.
				if (!etList.contains(list.get(i).getEt()))
					etList.add(list.get(i).getEt());
			}
		}
		
		// sort the engine/transmission options alphabetically
		String[] etArray = etList.toArray(new String[etList.size()]);
		// The sort uses case-sensitive String order.
		Arrays.sort(etArray);
		etList.clear();
		
		// The adapter is given the sorted array rather than etList, so clearing the list above
		// does not empty the view.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, etArray);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The item comes from the adapter's sorted array, so the position maps to the
				// label exactly as displayed.
				String et = (String) parent.getAdapter().getItem(position);
				Fragment fragment = new DetailFragment();
				
				Bundle bundle = new Bundle();
				bundle.putString("year", year);
				bundle.putString("maker", maker);
				bundle.putString("model", model);
				bundle.putString("et", et);
				fragment.setArguments(bundle);
				FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
				transaction.replace(R.id.content_frame, fragment);
				
				// set 'Add to Back Stack'
				transaction.addToBackStack(null);
				
				transaction.commit();
			}
		});
		
		return view;
	}

}

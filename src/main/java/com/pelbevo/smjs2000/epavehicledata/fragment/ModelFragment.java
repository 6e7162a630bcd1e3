/*
 * Lists the distinct models a maker offers in the year chosen earlier, sorted, and opens
 * EngineTransFragment with year, maker and the tapped model. Year and maker arrive as arguments
 * from MakerFragment. The rows come from the shared global list captured when the fragment is
 * constructed.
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

public class ModelFragment extends Fragment {

	private String year;
	private String maker;
	private ArrayList<CarItem> list = Global.GLOBAL_LIST;
	/**
	 * Scratch list for unique model names. It is cleared once the sorted array exists, since the
	 * adapter holds the array instead.
	 */
	private ArrayList<String> modelList = new ArrayList<>();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_list, container, false);
		
		// get data from last fragment
		Bundle bundle = getArguments();
		year = bundle.getString("year");
		maker = bundle.getString("maker");
		getActivity().setTitle(year + " " + maker);
		
		// set hint information
		TextView tv = view.findViewById(R.id.hint);
		tv.setText(R.string.hint_model);
		
		ListView lv = view.findViewById(R.id.basic_list);
		
		for (int i=0; i<list.size(); i++) {
			// Only rows matching both year and maker count, and the nested contains check keeps
			// the first occurrence of each model.
			if (year.equals(list.get(i).getYear()) && 
					maker.equals(list.get(i).getMaker())) {
				if (!modelList.contains(list.get(i).getModel()))
					modelList.add(list.get(i).getModel());
			}
		}
		
		// sort the models alphabetically
		String[] modelArray = modelList.toArray(new String[modelList.size()]);
		Arrays.sort(modelArray);
		modelList.clear();
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, modelArray);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Reads the label from the adapter rather than modelList, which is already cleared
				// by the time a tap happens.
				String model = (String) parent.getAdapter().getItem(position);
				Fragment fragment = new EngineTransFragment();
				
				Bundle bundle = new Bundle();
				bundle.putString("year", year);
				bundle.putString("maker", maker);
				bundle.putString("model", model);
				fragment.setArguments(bundle);
				FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
				// The tag "ET" names the pushed fragment in the fragment manager. The back stack
				// entry added below lets Back pop back to this model list.
				transaction.replace(R.id.content_frame, fragment, "ET");
				
				// setting 'Back Stack'	
				// button back press triggers popping last fragment out of the stack
				transaction.addToBackStack(null);
				transaction.commit();
			}
		});
		
		return view;
	}

}

/*
 * Adapts a Hashtable of string pairs for a spinner, showing each key as a row while getItem
 * returns the matching value. Positions follow a sorted copy of the keys in _keys, which resetKeys
 * rebuilds whenever its length no longer matches the table's size, so every position-based method
 * calls it before indexing. updateSpinner swaps in new data and refreshes the views on the UI
 * thread.
 */
package kr.co.alreren.cargo.common.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;

import kr.co.alreren.cargo.MainActivity;

public class KeyValueAdapter extends BaseAdapter implements SpinnerAdapter {
    private static String TAG = "KeyValueAdapter";
    
    private Hashtable<String, String> _data;
    /**
     * Keys of _data in ascending String order; index i here is adapter position i.
     */
    private String[] _keys;
    private final Context _context;
 
    public KeyValueAdapter(Context context, Hashtable<String, String> data) {
    	_context = context;
    	_data = data;
        resetKeys();
    }
 
    @Override
    public int getCount() {
        return _data.size();
    }
 
    @Override
    public Object getItem(int position) {
        this.resetKeys();
        // Throws ArrayIndexOutOfBoundsException for a position outside 0 to getCount() - 1.
        return _data.get(_keys[position]);
    }
 
    @Override
    public long getItemId(int position) {
    	this.resetKeys();
        if (position < _keys.length && position >= 0) {
            return position;
        } else {
            return -1;
        }
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	this.resetKeys();
    	
    	float scale = _context.getResources().getDisplayMetrics().density;
        // Converts 20dp to pixels, rounding to nearest; at density 2.0 this is 20 * 2.0 + 0.5 =
        // 40.5, cast to 40.
        int dpPixel = (int) (20 * scale + .5f);
        
        // 스피너에 키를 보여주는 텍스트 뷰.
        TextView txt_spinner = new TextView(_context);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        txt_spinner.setTextColor(Color.BLACK);
        txt_spinner.setPadding(dpPixel, dpPixel, dpPixel, dpPixel);    
        txt_spinner.setTextSize(17.0f);
        txt_spinner.setLayoutParams(layoutParams);
        // A new TextView is built on every call; convertView is not reused.
        txt_spinner.setText(_keys[position]);
        return txt_spinner;
    }
 
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        
    	// create dropdown list from spinner.
    	View view = super.getDropDownView(position, convertView, parent);
        // BaseAdapter's default getDropDownView delegates to getView, so the cast holds for views
        // built above.
        TextView tv = (TextView) view;
        
        // Alternate background color
        if (position % 2 == 1) {
            // Odd rows (1, 3, ...) get the grey background and even rows white.
            tv.setBackgroundColor(Color.parseColor("#efefef"));
        } else {
            tv.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        
        return view;
    }
    
    public void updateSpinner(Hashtable<String, String> data) {
    	_data = data;
    	// The keys may have changed at the same size, so they are always rebuilt here.
    	_keys = null;
        resetKeys();
    	// Refresh the spinner on the UI thread
        ((MainActivity)_context).runOnUiThread(new Runnable() {
            public void run() {
            	notifyDataSetChanged();
            }
        });
    }
    
    @Override
    public void notifyDataSetChanged() {
    	super.notifyDataSetChanged();
    }
    
    public int getPositionFromKey(String key) {
    	resetKeys();
    	// Linear scan over the sorted keys; returns -1 when the key is absent or null.
    	for (int i=0;i<_keys.length;i++) {
    		if (_keys[i].equals(key))
    			return i;
    	}
    	return -1;
    }
    
    public void resetKeys() {
    	// A same-size table with different keys is not detected here, which is why updateSpinner
    	// nulls _keys first.
    	if (_keys == null || _data.size() != _keys.length) {
    		_keys = null;
            _keys = new String[_data.size()];

            Enumeration<String> e = _data.keys();
            int i = 0;
            while (e.hasMoreElements()) {
            	String key = e.nextElement();
            	_keys[i] = key;
            	i++;
            }
            // Sorting keeps positions stable, since Hashtable enumeration order is not.
            Arrays.sort(_keys);
    	}
    }
}

/*
 * Supplies a spinner with unit titles from a string array: the array length is the item count, the
 * position doubles as the item id, and each index yields its title string. The closed spinner
 * shows a title layout while the open list uses a cell layout, both filled from the same array
 * entry.
 */
package cn.selsalin.unit.converter.units;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import cn.selsalin.unit.converter.R;

public class MySpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    private Context context;
    private String[] unitTitles;

    public MySpinnerAdapter(Context context, String[] unitTitles) {
        super();

        this.context = context;
        this.unitTitles = unitTitles;
    }

    @Override
    public int getCount() {
        return unitTitles.length;
    }

    @Override
    public Object getItem(int position) {
        // An index outside the array throws ArrayIndexOutOfBoundsException.
        return unitTitles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call, so the passed convertView is never reused; with a
        // null parent the layout root's layout parameters are not applied.
        convertView = LayoutInflater.from(context).inflate(R.layout.layout_menu_title, null);

        TextView textView;

        textView = convertView.findViewById(R.id.textView);
        textView.setText(unitTitles[position]);

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(context).inflate(R.layout.layout_menu_cell, null);

        TextView textView;

        textView = convertView.findViewById(R.id.textView);
        textView.setText(unitTitles[position]);

        return convertView;
    }

}

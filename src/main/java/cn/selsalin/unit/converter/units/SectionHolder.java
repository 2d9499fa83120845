/*
 * Holds the single title text view of a section header row, looked up once by view id for a
 * RecyclerView adapter to fill.
 */
package cn.selsalin.unit.converter.units;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.selsalin.unit.converter.R;

public class SectionHolder extends RecyclerView.ViewHolder {

    public TextView textView;

    public SectionHolder(@NonNull View itemView) {
        super(itemView);

        textView = itemView.findViewById(R.id.textView);
    }
}

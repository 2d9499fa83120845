/*
 * Holds references to one list row's title text, detail text and copy icon, looked up once by view
 * id so a RecyclerView adapter can fill the row directly.
 */
package cn.selsalin.unit.converter.units;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.selsalin.unit.converter.R;

public class CellHolder extends RecyclerView.ViewHolder {

    public TextView textView;
    public TextView detailTextView;
    public ImageView copyImageView;

    public CellHolder(@NonNull View itemView) {
        super(itemView);

        textView = itemView.findViewById(R.id.textView);
        detailTextView = itemView.findViewById(R.id.detailTextView);
        // The copy icon is found under the generic imageView id.
        copyImageView = itemView.findViewById(R.id.imageView);
    }
}

/*
 * Shows one conversion category full-screen. onCreate reads the row index that ItemListActivity
 * puts in the launching intent and places the matching fragment into the detail container. Indexes
 * 0 to 13 follow the same order as ItemListActivity's titles and icons arrays, so adding or
 * reordering a category means changing both lists together.
 */
package cn.selsalin.unit.converter;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.selsalin.unit.converter.views.AngleFragment;
import cn.selsalin.unit.converter.views.AreaFragment;
import cn.selsalin.unit.converter.views.DataFragment;
import cn.selsalin.unit.converter.views.DensityFragment;
import cn.selsalin.unit.converter.views.ForceFragment;
import cn.selsalin.unit.converter.views.LengthFragment;
import cn.selsalin.unit.converter.views.MassFragment;
import cn.selsalin.unit.converter.views.PowerFragment;
import cn.selsalin.unit.converter.views.PressureFragment;
import cn.selsalin.unit.converter.views.SpeedFragment;
import cn.selsalin.unit.converter.views.TemperatureFragment;
import cn.selsalin.unit.converter.views.ThermalFragment;
import cn.selsalin.unit.converter.views.TimeFragment;
import cn.selsalin.unit.converter.views.VolumeFragment;

public class ItemDetailActivity extends AppCompatActivity {
    /**
     * Intent extra key for the tapped list position; ItemListActivity writes it and onCreate here
     * reads it.
     */
    public static final String ARG_SELECT_ROW = "select_row";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_detail);
        // On recreation, such as after rotation, the fragment manager restores the fragment
        // already in the container, so the replace runs only on first creation. Without this
        // check, a second fresh fragment would be placed over the restored one.
        if (savedInstanceState == null) {
            // A missing extra falls back to 0, which opens the Length fragment.
            int index = getIntent().getIntExtra(ARG_SELECT_ROW, 0);

            // Each fragment here is built with false, whereas ItemListActivity's two-pane layout
            // builds the same classes with true. An index outside 0 to 13 matches no branch and
            // leaves the container empty.
            if (index == 0) {
                getSupportFragmentManager().beginTransaction().replace(R.id.item_detail_container, new LengthFragment(false)).commit();
            } else if (index == 1) {
                getSupportFragmentManager().beginTransaction().replace(R.id.item_detail_container, new AreaFragment(false)).commit();
            } else if (index == 2) {
                getSupportFragmentManager().beginTransaction().replace(R.id.item_detail_container, new VolumeFragment(false)).commit();
            } else if (index == 3) {
                getSupportFragmentManager().beginTransaction().replace(R.id.item_detail_container, new MassFragment(false)).commit();
            } else if (index == 4) {
                getSupportFragmentManager().beginTransaction().replace(R.id.item_detail_container, new TemperatureFragment(false)).commit();
            } else if (index == 5) {
                getSupportFragmentManager().beginTransaction().replace(R.id.item_detail_container, new PressureFragment(false)).commit();
            } else if (index == 6) {
                getSupportFragmentManager().beginTransaction().replace(R.id.item_detail_container, new PowerFragment(false)).commit();
            } else if (index == 7) {
                getSupportFragmentManager().beginTransaction().replace(R.id.item_detail_container, new ThermalFragment(false)).commit();
            } else if (index == 8) {
                getSupportFragmentManager().beginTransaction().replace(R.id.item_detail_container, new DensityFragment(false)).commit();
            } else if (index == 9) {
                getSupportFragmentManager().beginTransaction().replace(R.id.item_detail_container, new ForceFragment(false)).commit();
            } else if (index == 10) {
                getSupportFragmentManager().beginTransaction().replace(R.id.item_detail_container, new TimeFragment(false)).commit();
            } else if (index == 11) {
                getSupportFragmentManager().beginTransaction().replace(R.id.item_detail_container, new SpeedFragment(false)).commit();
            } else if (index == 12) {
                getSupportFragmentManager().beginTransaction().replace(R.id.item_detail_container, new DataFragment(false)).commit();
            } else if (index == 13) {
                getSupportFragmentManager().beginTransaction().replace(R.id.item_detail_container, new AngleFragment(false)).commit();
            }
        }
    }

}

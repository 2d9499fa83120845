/*
 * Lists the fourteen conversion categories and either opens a category in ItemDetailActivity or
 * shows it beside the list, depending on the layout. onCreate detects two-pane mode by whether the
 * inflated layout has a detail container. It then loads parallel arrays of titles and icons and
 * installs an inline adapter whose rows read those arrays by position. In two-pane mode, the
 * selectedRow field decides which row is highlighted and which fragment fills the detail pane. A
 * consent dialog keeps showing until a stored flag is true, and accepting it runs the ad setup
 * that MainApplication otherwise performs at startup; both read the same preferences file and key.
 */
package cn.selsalin.unit.converter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.selsalin.unit.converter.splash.TTAdManagerHolder;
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

import java.util.Objects;

public class ItemListActivity extends AppCompatActivity {
    /**
     * Kept as a field so row click handlers can reach the adapter and rebuild every row after the
     * selection changes.
     */
    private RecyclerView recyclerView;
    /**
     * Position of the highlighted row in two-pane mode. It starts at 0 to match the Length
     * fragment that onCreate puts in the detail pane. Phone rows never read it.
     */
    private int selectedRow = 0;
    /**
     * True only when the chosen layout includes the detail container. It decides both the row
     * layout and what a row tap does.
     */
    private boolean isPad;
    private SharedPreferences sharedPreferences;
    /**
     * titles, icons and whiteIcons are indexed by the same row position and must hold the same
     * number of entries. getItemCount uses titles.length, while binding reads the other two arrays
     * with that position.
     */
    private String[] titles;
    private Drawable[] icons;
    /**
     * Light icon variants drawn on the highlighted row, over its visible selection background.
     */
    private Drawable[] whiteIcons;

    /**
     * Views of one row in the two-pane sidebar, looked up once when the row is created so binding
     * does not search the view tree again.
     */
    static class PadRowHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final TextView textView;
        /**
         * Shown only behind the selected row; binding toggles it between VISIBLE and INVISIBLE.
         */
        final View sidbarSelectBackgroud;

        public PadRowHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            textView = itemView.findViewById(R.id.id_text);
            sidbarSelectBackgroud = itemView.findViewById(R.id.sidbar_select_backgroud);
        }
    }

    /**
     * Views of one row in the single-pane list, which adds a trailing arrow image.
     */
    static class RowHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final TextView textView;
        final ImageView arrowImageView;

        public RowHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageView);
            textView = itemView.findViewById(R.id.id_text);
            arrowImageView = itemView.findViewById(R.id.arrowImageView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_list);
        // Opens the same preferences file name that MainApplication reads, so the consent flag
        // written here is seen there on the next launch.
        sharedPreferences = getSharedPreferences("MODE_PRIVATE", Context.MODE_PRIVATE);

        // The activity_item_list layout variant picked by the system decides the mode: if it
        // contains the detail container, the list and detail are shown side by side.
        if (findViewById(R.id.item_detail_container) != null) {
            isPad = true;
        }
        // Row order here fixes each category's position, from 0 for Length to 13 for Angle. It
        // must match the fragment chains below and in ItemDetailActivity.
        titles = new String[]{
                getResources().getString(R.string.Length),
                getResources().getString(R.string.Area),
                getResources().getString(R.string.Volume),
                getResources().getString(R.string.Mass),
                getResources().getString(R.string.Temperature),
                getResources().getString(R.string.Pressure),
                getResources().getString(R.string.Power),
                getResources().getString(R.string.Thermal),
                getResources().getString(R.string.Density),
                getResources().getString(R.string.Force),
                getResources().getString(R.string.Time),
                getResources().getString(R.string.Speed),
                getResources().getString(R.string.Data),
                getResources().getString(R.string.Angle)};
        icons = new Drawable[]{
                getResources().getDrawable(R.drawable.length),
                getResources().getDrawable(R.drawable.area),
                getResources().getDrawable(R.drawable.volume),
                getResources().getDrawable(R.drawable.mass),
                getResources().getDrawable(R.drawable.temperature),
                getResources().getDrawable(R.drawable.pressure),
                getResources().getDrawable(R.drawable.power),
                getResources().getDrawable(R.drawable.thermal),
                getResources().getDrawable(R.drawable.density),
                getResources().getDrawable(R.drawable.force),
                getResources().getDrawable(R.drawable.time),
                getResources().getDrawable(R.drawable.speed),
                getResources().getDrawable(R.drawable.data),
                getResources().getDrawable(R.drawable.angle)};

        whiteIcons = new Drawable[]{
                getResources().getDrawable(R.drawable.length_white),
                getResources().getDrawable(R.drawable.area_white),
                getResources().getDrawable(R.drawable.volume_white),
                getResources().getDrawable(R.drawable.mass_white),
                getResources().getDrawable(R.drawable.temperature_white),
                getResources().getDrawable(R.drawable.pressure_white),
                getResources().getDrawable(R.drawable.power_white),
                getResources().getDrawable(R.drawable.thermal_white),
                getResources().getDrawable(R.drawable.density_white),
                getResources().getDrawable(R.drawable.force_white),
                getResources().getDrawable(R.drawable.time_white),
                getResources().getDrawable(R.drawable.speed_white),
                getResources().getDrawable(R.drawable.data_white),
                getResources().getDrawable(R.drawable.angle_white)};

        // The settings button reopens the consent dialog, so a user can see it again after
        // accepting.
        findViewById(R.id.settings_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPrivacy();
            }
        });

        recyclerView = findViewById(R.id.item_list);
        // In two-pane mode the detail pane starts with the Length fragment so it agrees with
        // selectedRow 0. This runs on every onCreate, including recreation, where selectedRow is
        // also back at 0.
        if (isPad) {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.secondarySystemBackground));
            getSupportFragmentManager().beginTransaction().replace(R.id.item_detail_container, new LengthFragment(true)).commit();
        }
        recyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Both modes use one view type, so the holder class is chosen from isPad alone;
                // onBindViewHolder casts on the same flag.
                if (isPad) {
                    View v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_list_content_pad, parent, false);
                    return new PadRowHolder(v);
                } else {
                    View v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_list_content, parent, false);
                    return new RowHolder(v);
                }
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                if (isPad) {
                    final PadRowHolder mHolder = (PadRowHolder) holder;
                    mHolder.textView.setText(titles[position]);

                    // For example, with selectedRow 3 the Mass row gets the white icon, the
                    // visible background and white text. The other thirteen rows get the normal
                    // icon, a hidden background and primary-coloured text. Both branches set every
                    // property because recycled views keep whatever the previous binding left.
                    if (selectedRow == position) {
                        mHolder.imageView.setImageDrawable(whiteIcons[position]);
                        mHolder.sidbarSelectBackgroud.setVisibility(View.VISIBLE);
                        mHolder.textView.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        mHolder.imageView.setImageDrawable(icons[position]);
                        mHolder.sidbarSelectBackgroud.setVisibility(View.INVISIBLE);
                        mHolder.textView.setTextColor(getResources().getColor(R.color.primary));
                    }
                    // The click handler captures this bind's position. That holds because
                    // notifyDataSetChanged rebinds all rows and the list never inserts or moves
                    // items.
                    mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Store the new selection and rebind every row so the highlight moves,
                            // then swap the matching fragment into the detail pane.
                            selectedRow = position;
                            Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();

                            // Fragments here receive true; ItemDetailActivity passes false to the
                            // same classes.
                            if (position == 0) {
                                getSupportFragmentManager().beginTransaction().replace(R.id.item_detail_container, new LengthFragment(true)).commit();
                            } else if (position == 1) {
                                getSupportFragmentManager().beginTransaction().replace(R.id.item_detail_container, new AreaFragment(true)).commit();
                            } else if (position == 2) {
                                getSupportFragmentManager().beginTransaction().replace(R.id.item_detail_container, new VolumeFragment(true)).commit();
                            } else if (position == 3) {
                                getSupportFragmentManager().beginTransaction().replace(R.id.item_detail_container, new MassFragment(true)).commit();
                            } else if (position == 4) {
                                getSupportFragmentManager().beginTransaction().replace(R.id.item_detail_container, new TemperatureFragment(true)).commit();
                            } else if (position == 5) {
                                getSupportFragmentManager().beginTransaction().replace(R.id.item_detail_container, new PressureFragment(true)).commit();
                            } else if (position == 6) {
                                getSupportFragmentManager().beginTransaction().replace(R.id.item_detail_container, new PowerFragment(true)).commit();
                            } else if (position == 7) {
                                getSupportFragmentManager().beginTransaction().replace(R.id.item_detail_container, new ThermalFragment(true)).commit();
                            } else if (position == 8) {
                                getSupportFragmentManager().beginTransaction().replace(R.id.item_detail_container, new DensityFragment(true)).commit();
                            } else if (position == 9) {
                                getSupportFragmentManager().beginTransaction().replace(R.id.item_detail_container, new ForceFragment(true)).commit();
                            } else if (position == 10) {
                                getSupportFragmentManager().beginTransaction().replace(R.id.item_detail_container, new TimeFragment(true)).commit();
                            } else if (position == 11) {
                                getSupportFragmentManager().beginTransaction().replace(R.id.item_detail_container, new SpeedFragment(true)).commit();
                            } else if (position == 12) {
                                getSupportFragmentManager().beginTransaction().replace(R.id.item_detail_container, new DataFragment(true)).commit();
                            } else if (position == 13) {
                                getSupportFragmentManager().beginTransaction().replace(R.id.item_detail_container, new AngleFragment(true)).commit();
                            }
                        }
                    });
                } else {
                    final RowHolder mHolder = (RowHolder) holder;
                    mHolder.textView.setText(titles[position]);
                    mHolder.imageView.setImageDrawable(icons[position]);
                    mHolder.arrowImageView.setImageDrawable(getResources().getDrawable(R.drawable.arrow_right));
                    mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // On a phone layout, a tap opens a separate screen and passes only the
                            // row position, which ItemDetailActivity turns back into a fragment.
                            Intent intent = new Intent(ItemListActivity.this, ItemDetailActivity.class);

                            intent.putExtra(ItemDetailActivity.ARG_SELECT_ROW, position);
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public int getItemCount() {
                // One row per entry in titles, fourteen in all.
                return titles.length;
            }
        });

        // The flag defaults to false when absent, so the dialog appears on first launch and on
        // every launch before the user accepts.
        if (!sharedPreferences.getBoolean("UDKPrivacy", false)) {
            showPrivacy();
        }
    }

    /**
     * Builds and shows a new consent dialog each time it is called. A back press or a touch
     * outside fires the cancel listener, and the cancel button dismisses the dialog and calls this
     * method again. So every path except the ok button leads to a fresh dialog.
     */
    private void showPrivacy() {
        // Inflated with no parent because the dialog supplies its own container through setView.
        final LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.privacy, null);

        final AlertDialog alert = new AlertDialog.Builder(ItemListActivity.this)
                .setView(linearLayout)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        showPrivacy();
                    }
                })
                .show();

        linearLayout.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Storing false here also withdraws consent given earlier. Ads already set up in
                // this process stay set up, since isInitAds is not cleared.
                editor.putBoolean("UDKPrivacy", false);
                editor.apply();
                showPrivacy();
            }
        });

        linearLayout.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("UDKPrivacy", true);
                editor.apply();

                // isInitAds is shared with MainApplication, which sets it when the flag was
                // already true at startup. Checking it keeps TTAdManagerHolder.init to one call
                // per process, whether consent came from an earlier launch or from this button.
                if (!MainApplication.isInitAds) {
                    Log.v("AdSdk", "*****************************");
                    Log.v("AdSdk", "初始化");
                    Log.v("AdSdk", "*****************************");
                    MainApplication.isInitAds = true;
                    TTAdManagerHolder.init(MainApplication.getAppContext());
                }
            }
        });
        // The privacy and agreement buttons open their screens on top while the dialog stays up,
        // so going back lands on it again.
        linearLayout.findViewById(R.id.privacy_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ItemListActivity.this, PrivacyActivity.class);
                startActivity(intent);
            }
        });
        linearLayout.findViewById(R.id.agreement_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ItemListActivity.this, UserAgreementActivity.class);
                startActivity(intent);
            }
        });
    }
}

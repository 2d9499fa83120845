/*
 * Converts a typed length into many units: the user enters a number and picks its unit, and a list
 * shows that value in each of 24 units under metric, imperial and Chinese header rows. The units
 * array is the table that both the spinner titles and the list positions index into, and selection
 * holds the row of the source unit. Each text edit, spinner pick or tap on a row's label rebinds
 * the whole list. Each bind calls getDefaultValue, which reparses the text, passes it through the
 * helper for the source unit, and then converts that result with the helper for its own row. The
 * fragment also requests and renders a banner ad in a container that stays collapsed until
 * rendering succeeds, and destroys that ad with the fragment.
 */
package cn.selsalin.unit.converter.views;

import static cn.selsalin.unit.converter.units.UnitType.chinese;
import static cn.selsalin.unit.converter.units.UnitType.imperial;
import static cn.selsalin.unit.converter.units.UnitType.metric;
import static cn.selsalin.unit.converter.units.UnitType.specially;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.selsalin.unit.converter.MainApplication;
import cn.selsalin.unit.converter.R;
import cn.selsalin.unit.converter.dialog.DislikeDialog;
import cn.selsalin.unit.converter.splash.TTAdManagerHolder;
import cn.selsalin.unit.converter.splash.UIUtils;
import cn.selsalin.unit.converter.units.CellHolder;
import cn.selsalin.unit.converter.units.MySpinnerAdapter;
import cn.selsalin.unit.converter.units.SectionHolder;
import cn.selsalin.unit.converter.units.Unit;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;
import java.util.Objects;

public class LengthFragment extends Fragment {
    /**
     * When true, the back image and text are hidden and get no click handlers. Set by the
     * constructor and restored from the arguments in onCreate.
     */
    private boolean isPad = false;

    private ImageView backImage;
    private TextView backTextView;

    private EditText editText;
    /**
     * Row table shared by the list and the spinner. Header rows sit at 0, 11 and 19, metric units
     * at 1–10, imperial at 12–18 and Chinese at 20–26. A list position is always the same as the
     * array index.
     */
    private Unit[] units;
    private RecyclerView recyclerView;
    private Spinner spinner;
    /**
     * Spinner titles, one for each non-header unit in array order, so spinner index i maps to
     * units index i+1, i+2 or i+3 depending on its group.
     */
    private String[] unitTitles;
    /**
     * View-type codes that getItemViewType returns and onCreateViewHolder tests. Any two distinct
     * values work, as long as both methods use these fields.
     */
    private final int SECTION_VIEW = 1;
    private final int CELL_VIEW = 2;
    /**
     * Units index of the unit the typed number is read in. It starts at 2, the metre row, and the
     * shown paths only ever assign it a unit row, never a header.
     */
    private int selection = 2;

    private FrameLayout mBannerContainer;

    /**
     * Slot id handed to AdSlot.Builder.setCodeId when the banner is requested.
     */
    private String mCodeId = "YOUR_BANNER_CODE_ID"; //正式的代码位id
    private TTAdNative mTTAdNative; //广告加载类
    /**
     * The banner that is currently bound and rendered. It is replaced on each accepted load and
     * destroyed in onDestroy.
     */
    private TTNativeExpressAd mTTAd; //广告数据类
    /**
     * Limits onDownloadActive to logging on its first progress callback only, for the life of this
     * instance.
     */
    private boolean mHasShowDownloadActive = false; //是否显示下载

    public LengthFragment() {
    }
    public LengthFragment(boolean isPad){
        this.isPad = isPad;
        // Kept in the arguments too, which the system hands back to a re-created fragment.
        Bundle arguments = new Bundle();
        arguments.putBoolean("isPad", isPad);
        setArguments(arguments);
    }
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made with the no-argument constructor and given no arguments keeps isPad
        // false.
        if (getArguments() != null) {
            isPad = getArguments().getBoolean("isPad");
        }
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_length, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The table is rebuilt each time the view is created, because the names come from
        // resources. The header positions here must match the hard-coded 0, 11 and 19 in the
        // adapter, and the index arithmetic in the spinner listener and in resetMenuSelection.
        units = new Unit[27];
        this.units[0] =
            new Unit(specially, this.getResources().getString(R.string.Metric_Units), "");
        this.units[1] = new Unit(metric, this.getResources().getString(R.string.Kilometre), "km");
        this.units[2] = new Unit(metric, this.getResources().getString(R.string.Metre), "m");
        this.units[3] = new Unit(metric, this.getResources().getString(R.string.Decimetre), "dm");
        this.units[4] = new Unit(metric, this.getResources().getString(R.string.Centimetre), "cm");
        this.units[5] = new Unit(metric, this.getResources().getString(R.string.Millimetre), "mm");
        this.units[6] = new Unit(metric, this.getResources().getString(R.string.Micrometre), "μm");
        this.units[7] = new Unit(metric, this.getResources().getString(R.string.Nanometre), "nm");
        this.units[8] = new Unit(metric, this.getResources().getString(R.string.Picometer), "pm");
        this.units[9] = new Unit(metric, this.getResources().getString(R.string.Light_Year), "ly");
        this.units[10] = new Unit(metric, this.getResources().getString(R.string.Astronomical_Unit), "AU");
        this.units[11] =
            new Unit(specially, this.getResources().getString(R.string.Imperial_Units), "");
        this.units[12] =
            new Unit(imperial, this.getResources().getString(R.string.Inch), "in");
        this.units[13] = new Unit(imperial, this.getResources().getString(R.string.Foot), "ft");
        this.units[14] = new Unit(imperial, this.getResources().getString(R.string.Yard), "yd");
        this.units[15] = new Unit(imperial, this.getResources().getString(R.string.Mile), "mi");
        this.units[16] = new Unit(imperial, this.getResources().getString(R.string.Nautical_Mile), "nmi");
        this.units[17] = new Unit(imperial, this.getResources().getString(R.string.Fathom), "fm");
        this.units[18] = new Unit(imperial, this.getResources().getString(R.string.Furlong), "fur");
        this.units[19] =
            new Unit(specially, this.getResources().getString(R.string.Chinese_Units), "");
        // Chinese units take their name and their code from the same string resource. The title
        // loop and the detail label rely on this to show the name only once.
        this.units[20] =
            new Unit(chinese, this.getResources().getString(R.string.里), this.getResources().getString(R.string.里));
        this.units[21] =
            new Unit(chinese, this.getResources().getString(R.string.丈), this.getResources().getString(R.string.丈));
        this.units[22] =
            new Unit(chinese, this.getResources().getString(R.string.尺), this.getResources().getString(R.string.尺));
        this.units[23] =
            new Unit(chinese, this.getResources().getString(R.string.寸), this.getResources().getString(R.string.寸));
        this.units[24] =
            new Unit(chinese, this.getResources().getString(R.string.分), this.getResources().getString(R.string.分));
        this.units[25] =
            new Unit(chinese, this.getResources().getString(R.string.厘), this.getResources().getString(R.string.厘));
        this.units[26] =
            new Unit(chinese, this.getResources().getString(R.string.毫), this.getResources().getString(R.string.毫));

        // The array is three shorter than units because header rows get no title. The loop fills
        // it in array order, so exactly 24 slots are filled only while there are exactly three
        // specially rows.
        this.unitTitles = new String[this.units.length - 3];
        int unitIndex = 0;
        for (Unit unit : units) {
            if (unit.type == specially) continue;
            String title = "";
            // A metric or imperial title is the name followed by the code in parentheses; for
            // example, the metre row gets its name plus " (m)". A Chinese unit's code repeats its
            // name, so only the name is used.
            if (unit.type == chinese) {
                title = unit.name;
            } else {
                title = unit.name + " (" + unit.code + ")";
            }
            unitTitles[unitIndex++] = title;
        }

        backImage = view.findViewById(R.id.backImageView);
        backTextView = view.findViewById(R.id.backTextView);
        // INVISIBLE rather than GONE, so the hidden back controls still keep their layout space.
        if (isPad){
            backImage.setVisibility(View.INVISIBLE);
            backTextView.setVisibility(View.INVISIBLE);
        } else {
            // Both back controls finish the hosting activity.
            backImage.setOnClickListener((View v) -> {
                getActivity().finish();
            });
            backTextView.setOnClickListener((View v) -> {
                getActivity().finish();
            });
        }

        ImageView contactButton = view.findViewById(R.id.contactButton);
        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the URI to the system with ACTION_VIEW, so whichever app handles it shows
                // the page.
                Uri uri = Uri.parse("https://unitapp.example");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        this.editText = view.findViewById(R.id.editText);
        // Rebinds every row when an editor action such as Done arrives. Returning false leaves the
        // action unconsumed, so the default handling still runs.
        this.editText.setOnEditorActionListener((v, actionId, event) -> {
            Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
            return false;
        });
        this.editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Each keystroke rebinds the whole list. Every cell bind reparses the text through
            // getDefaultValue, because no parsed value is cached.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
            }

            public void afterTextChanged(Editable s) {
            }
        });
        // Gives the input focus when the view opens, so the user can start typing without a tap.
        this.editText.setFocusable(true);
        this.editText.setFocusableInTouchMode(true);
        this.editText.requestFocus();

        this.spinner = view.findViewById(R.id.spinner);
        MySpinnerAdapter spinnerAdapter =
            new MySpinnerAdapter(this.getActivity(), this.unitTitles);
        this.spinner.setAdapter(spinnerAdapter);
        // Moves the spinner to the title for the initial selection: selection 2 becomes spinner
        // index 1.
        this.resetMenuSelection();
        this.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long id) {
                // 菜单下标跳过三个分组标题行
                if (index < 10) {
                    // Full mapping: indices 0–9 go to units 1–10, 10–16 to 12–18, and 17–23 to
                    // 20–26. For example, spinner index 12, the third imperial title, becomes
                    // selection 14.
                    selection = index + 1;
                } else if (index < 17) {
                    selection = index + 2;
                } else {
                    selection = index + 3;
                }
                // The source unit has changed, so every row's value must be recomputed.
                Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // 初始化广告
        mBannerContainer = view.findViewById(R.id.banner_container);
        // The banner area starts 0 dp tall, so it takes no space until onRenderSuccess gives it 50
        // dp.
        mBannerContainer.getLayoutParams().height = UIUtils.dp2px(MainApplication.getAppContext(), 0);

        // 广告初始化
        if (!MainApplication.isInitAds) {
            Log.v("AdSdk", "*****************************");
            Log.v("AdSdk", "初始化");
            Log.v("AdSdk", "*****************************");
            // The static flag is set before init, so any later view creation in the same process
            // that checks it skips the SDK setup.
            MainApplication.isInitAds = true;
            TTAdManagerHolder.init(MainApplication.getAppContext());
        }

        // 生成广告加载类
        mTTAdNative = TTAdManagerHolder.get().createAdNative(MainApplication.getAppContext());

        // 生成广告数据
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(MainApplication.getAppContext()), 50) // 期望view大小
                .setAdLoadType(TTAdLoadType.PRELOAD)//标注此次的广告请求为预加载
                .setDownloadType(TTAdConstant.DOWNLOAD_TYPE_POPUP)
                .build();

        // 拉取广告代码
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "横幅广告加载失败");
                Log.v("AdSdk", message);
                Log.v("AdSdk", "*****************************");

                // A failed load empties and collapses the container again, which also removes a
                // banner shown by an earlier load.
                mBannerContainer.removeAllViews();
                mBannerContainer.getLayoutParams().height = UIUtils.dp2px(MainApplication.getAppContext(), 0);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result returns early and leaves any banner already shown in
                // place.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "横幅广告加载成功");
                Log.v("AdSdk", "*****************************");
                // Releases the ads not shown, and the one that the first replaces.
                if (!TTAdManagerHolder.releaseUnshownBanners(mTTAd, ads, getView() == null)) {
                    // The helper is also told whether this fragment's view is already gone. A
                    // false answer ends here, with nothing bound or rendered.
                    return;
                }
                // Only the first ad is kept, even though the slot asks for up to three.
                mTTAd = ads.get(0);
                mTTAd.setSlideIntervalTime(30 * 1000);
                // Listeners are bound before render() is called, so onRenderSuccess and
                // onRenderFail reach this fragment.
                bindAdListener(mTTAd);
                mTTAd.render();  //调用render开始渲染广告
            }
        });

        recyclerView = view.findViewById(R.id.recycler_view);
        // Anonymous adapter over units with one item per array entry. Header rows get a
        // SectionHolder and unit rows get a CellHolder.
        this.recyclerView.setAdapter(new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                if (type == SECTION_VIEW) {
                    View sectionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_section, null);
                    return new SectionHolder(sectionView);
                } else {
                    View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cell, null);
                    return new CellHolder(cellView);
                }
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // These three positions must match getItemViewType, or the cast below receives the
                // wrong holder class.
                if (position == 0 || position == 11 || position == 19) {
                    SectionHolder sectionHolder = (SectionHolder) holder;
                    sectionHolder.textView.setText(units[position].name);
                    return;
                }

                CellHolder cellHolder = (CellHolder) holder;
                // The typed value converted out of the source unit. For example, with selection 2
                // and input "1500", this is convert_M_to_KM(1500), and row 2 then shows
                // convert_KM_to_M of that result. Empty or unparsable input gives 0, and every
                // cell then shows "0".
                double defaultValue = getDefaultValue();
                if (defaultValue == 0) cellHolder.textView.setText("0");
                else if (position == 1) cellHolder.textView.setText(String.valueOf(Length.convert_KM_to_KM(defaultValue)));
                else if (position == 2) cellHolder.textView.setText(String.valueOf(Length.convert_KM_to_M(defaultValue)));
                else if (position == 3) cellHolder.textView.setText(String.valueOf(Length.convert_KM_to_DM(defaultValue)));
                else if (position == 4) cellHolder.textView.setText(String.valueOf(Length.convert_KM_to_CM(defaultValue)));
                else if (position == 5) cellHolder.textView.setText(String.valueOf(Length.convert_KM_to_MM(defaultValue)));
                else if (position == 6) cellHolder.textView.setText(String.valueOf(Length.convert_KM_to_UM(defaultValue)));
                else if (position == 7) cellHolder.textView.setText(String.valueOf(Length.convert_KM_to_NM(defaultValue)));
                else if (position == 8) cellHolder.textView.setText(String.valueOf(Length.convert_KM_to_PM(defaultValue)));
                else if (position == 9) cellHolder.textView.setText(String.valueOf(Length.convert_KM_to_LY(defaultValue)));
                else if (position == 10) cellHolder.textView.setText(String.valueOf(Length.convert_KM_to_AU(defaultValue)));
                else if (position == 12) cellHolder.textView.setText(String.valueOf(Length.convert_KM_to_IN(defaultValue)));
                else if (position == 13) cellHolder.textView.setText(String.valueOf(Length.convert_KM_to_FT(defaultValue)));
                else if (position == 14) cellHolder.textView.setText(String.valueOf(Length.convert_KM_to_YD(defaultValue)));
                else if (position == 15) cellHolder.textView.setText(String.valueOf(Length.convert_KM_to_MI(defaultValue)));
                else if (position == 16) cellHolder.textView.setText(String.valueOf(Length.convert_KM_to_NMI(defaultValue)));
                else if (position == 17) cellHolder.textView.setText(String.valueOf(Length.convert_KM_to_FM(defaultValue)));
                else if (position == 18) cellHolder.textView.setText(String.valueOf(Length.convert_KM_to_FUR(defaultValue)));
                else if (position == 20) cellHolder.textView.setText(String.valueOf(Length.convert_KM_to_LI(defaultValue)));
                else if (position == 21) cellHolder.textView.setText(String.valueOf(Length.convert_KM_to_ZHANG(defaultValue)));
                else if (position == 22) cellHolder.textView.setText(String.valueOf(Length.convert_KM_to_CHI(defaultValue)));
                else if (position == 23) cellHolder.textView.setText(String.valueOf(Length.convert_KM_to_CUN(defaultValue)));
                else if (position == 24) cellHolder.textView.setText(String.valueOf(Length.convert_KM_to_FEN(defaultValue)));
                else if (position == 25) cellHolder.textView.setText(String.valueOf(Length.convert_KM_to_LII(defaultValue)));
                else if (position == 26) cellHolder.textView.setText(String.valueOf(Length.convert_KM_to_HAO(defaultValue)));
                else cellHolder.textView.setText("0");

                // Shows the code alone when it equals the name, as on the Chinese rows. Otherwise
                // it shows name(code) with no space, unlike the spinner titles.
                cellHolder.detailTextView.setText(units[position].code.equals(units[position].name) ? units[position].code : units[position].name + "(" + units[position].code + ")");
                // Draws the source row in fake bold, so it stands out from the result rows.
                cellHolder.detailTextView.getPaint().setFakeBoldText(selection == position);

                // Tapping a row's label makes that row the source unit. The captured position
                // becomes selection, resetMenuSelection moves the spinner to match, and the rebind
                // moves the bold and recomputes every value, now reading the typed number in the
                // new unit.
                cellHolder.detailTextView.setOnClickListener((view) -> {
                    selection = position;
                    resetMenuSelection();
                    Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
                });
                // Copies the row's result exactly as currently displayed to the clipboard, then
                // confirms with a short toast.
                cellHolder.copyImageView.setOnClickListener((view) -> {
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Label", cellHolder.textView.getText());
                    cmb.setPrimaryClip(clipData);
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Copied), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public int getItemCount() {
                // 27 items, counting the three header rows.
                return units.length;
            }

            @Override
            public int getItemViewType(int position) {
                return (position == 0 || position == 11 || position == 19) ? SECTION_VIEW : CELL_VIEW;
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    public void resetMenuSelection() {
        if (selection > 19) {
            this.spinner.setSelection(selection - 3, true);
        } else if (selection > 11) {
            this.spinner.setSelection(selection - 2, true);
        } else {
            this.spinner.setSelection(selection - 1, true);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public double getDefaultValue() {
        String str = this.editText.getText().toString().trim();
        double doubleValue = 0;
        if (str.length() > 0) {
            try {
                doubleValue = Double.parseDouble(str);
            } catch (Exception ignored) {
            }
        }
        if (selection == 1) return Length.convert_KM_to_KM(doubleValue);
        else if (selection == 2) return Length.convert_M_to_KM(doubleValue);
        else if (selection == 3) return Length.convert_DM_to_KM(doubleValue);
        else if (selection == 4) return Length.convert_CM_to_KM(doubleValue);
        else if (selection == 5) return Length.convert_MM_to_KM(doubleValue);
        else if (selection == 6) return Length.convert_UM_to_KM(doubleValue);
        else if (selection == 7) return Length.convert_NM_to_KM(doubleValue);
        else if (selection == 8) return Length.convert_PM_to_KM(doubleValue);
        else if (selection == 9) return Length.convert_LY_to_KM(doubleValue);
        else if (selection == 10) return Length.convert_AU_to_KM(doubleValue);
        else if (selection == 12) return Length.convert_IN_to_KM(doubleValue);
        else if (selection == 13) return Length.convert_FT_to_KM(doubleValue);
        else if (selection == 14) return Length.convert_YD_to_KM(doubleValue);
        else if (selection == 15) return Length.convert_MI_to_KM(doubleValue);
        else if (selection == 16) return Length.convert_NMI_to_KM(doubleValue);
        else if (selection == 17) return Length.convert_FM_to_KM(doubleValue);
        else if (selection == 18) return Length.convert_FUR_to_KM(doubleValue);
        else if (selection == 20) return Length.convert_LI_to_KM(doubleValue);
        else if (selection == 21) return Length.convert_ZHANG_to_KM(doubleValue);
        else if (selection == 22) return Length.convert_CHI_to_KM(doubleValue);
        else if (selection == 23) return Length.convert_CUN_to_KM(doubleValue);
        else if (selection == 24) return Length.convert_FEN_to_KM(doubleValue);
        else if (selection == 25) return Length.convert_LII_to_KM(doubleValue);
        else if (selection == 26) return Length.convert_HAO_to_KM(doubleValue);
        return 0;
    }

    /**
     * Wires the render, click and show callbacks, the built-in dislike popup and, for
     * download-type ads only, a download progress listener. Apart from onRenderSuccess, which is
     * the one place a loaded banner is made visible, these callbacks only log.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "广告被点击");
                Log.v("AdSdk", "*****************************");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "广告展示");
                Log.v("AdSdk", "*****************************");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", msg + " code:" + code);
                Log.v("AdSdk", "*****************************");
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "渲染成功");
                Log.v("AdSdk", "*****************************");

                // Removes any earlier banner before adding the new one, so the container holds
                // just one view, and grows it from 0 dp to 50 dp.
                mBannerContainer.removeAllViews();
                mBannerContainer.getLayoutParams().height = UIUtils.dp2px(MainApplication.getAppContext(), 50);
                mBannerContainer.addView(view);
            }
        });
        // Passing false selects the branch of bindDislike that uses the SDK's built-in dislike
        // popup.
        bindDislike(ad, false);
        // Ads that are not download-type need no download listener, so they stop here.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }

        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "挂载完成");
                Log.v("AdSdk", "*****************************");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    Log.v("AdSdk", "*****************************");
                    Log.v("AdSdk", "下载中，点击暂停");
                    Log.v("AdSdk", "*****************************");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "下载暂停，点击继续");
                Log.v("AdSdk", "*****************************");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "下载失败，点击重新下载");
                Log.v("AdSdk", "*****************************");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "安装完成，点击图片打开");
                Log.v("AdSdk", "*****************************");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "点击安装");
                Log.v("AdSdk", "*****************************");
            }
        });
    }

    /**
     * 设置广告的不喜欢
     *
     * @param customStyle 是否自定义样式，true:样式自定义
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // With customStyle set, the custom dialog is attached only when the ad offers at least one
        // filter word. Otherwise no dislike handling is set at all.
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()){
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(MainApplication.getAppContext(), dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    Log.v("AdSdk", "*****************************");
                    Log.v("AdSdk", "点击 " + filterWord.getName());
                    Log.v("AdSdk", "*****************************");
                    // 用户选择不喜欢原因后，移除广告展示
                    mBannerContainer.removeAllViews();
                    mBannerContainer.getLayoutParams().height = UIUtils.dp2px(MainApplication.getAppContext(), 0);
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                    Log.v("AdSdk", "*****************************");
                    Log.v("AdSdk", "点击了为什么看到此广告");
                    Log.v("AdSdk", "*****************************");
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "用户选择不喜欢原因后，移除广告展示");
                Log.v("AdSdk", "*****************************");
                // Choosing a reason empties and collapses the banner area, the same as a load
                // error. mTTAd itself is kept until onDestroy.
                mBannerContainer.removeAllViews();
                mBannerContainer.getLayoutParams().height = UIUtils.dp2px(MainApplication.getAppContext(), 0);
                // The enforce flag only changes what is logged. The container was already cleared
                // above either way.
                if (enforce) Log.v("AdSdk", "模版Banner 穿山甲sdk强制将view关闭了");
            }

            @Override
            public void onCancel() {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "点击取消");
                Log.v("AdSdk", "*****************************");
            }

            @Override
            public void onShow() {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tied to the fragment's lifetime rather than its view's, so the held ad outlives view
        // re-creation until the fragment itself is destroyed.
        if (mTTAd != null) mTTAd.destroy();
    }
}

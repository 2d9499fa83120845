/*
 * Shows a mass converter screen. The user types a number and picks the input unit, either from a
 * spinner or by tapping a row, and a list shows that amount in every unit of a fixed table grouped
 * under three section headers. The units array is the one table that the spinner titles, list
 * rows, selection index and both conversion chains all index into, so headers sitting at positions
 * 0, 6 and 17 is assumed throughout. getDefaultValue turns the typed text into a common value
 * through the selected unit, and each bound row converts that value out again; edits, spinner
 * picks and row taps all rebind the whole list. A banner ad is loaded into a container that stays
 * at zero height until an ad renders, and that drops back to zero on load failure or dislike.
 */
package cn.selsalin.unit.converter.views;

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
import androidx.annotation.Nullable;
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
import cn.selsalin.unit.converter.units.UnitType;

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

public class MassFragment extends Fragment {
    /**
     * When true, the back controls are hidden instead of being wired to finish the activity; it is
     * set by the constructor or restored from the arguments in onCreate.
     */
    private boolean isPad = false;

    private ImageView backImage;
    private TextView backTextView;
    private EditText editText;
    private Spinner spinner;
    private RecyclerView recyclerView;

    /**
     * View types returned by getItemViewType and checked in onCreateViewHolder to choose the
     * holder.
     */
    private final int SECTION_VIEW = 1;
    private final int CELL_VIEW = 2;

    /**
     * Index into units of the input unit, not into the spinner; the default 2 is the second metric
     * row, which resetMenuSelection shows as spinner position 1.
     */
    private int selection = 2;
    private Unit[] units;
    private String[] unitTitles;

    /**
     * Used when the system re-creates the fragment; isPad then comes back only through the
     * arguments read in onCreate.
     */
    public MassFragment(){}
    public MassFragment(boolean isPad){
        super();
        this.isPad = isPad;
        // Kept in the arguments too, which the system hands back to a re-created fragment.
        Bundle arguments = new Bundle();
        arguments.putBoolean("isPad", isPad);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key reads as false, so a fragment made with the no-argument constructor
            // behaves as the non-pad layout.
            isPad = getArguments().getBoolean("isPad");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mass, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: the header indices 0, 6 and 17, the spinner offsets and every conversion
        // branch in this class refer to slots in this array, so inserting or moving a unit means
        // updating all of them together.
        this.units = new Unit[]{
                new Unit(UnitType.specially, getResources().getString(R.string.Metric_Units),""),
                new Unit(UnitType.metric, getResources().getString(R.string.Kilogram),"kg"),
                new Unit(UnitType.metric, getResources().getString(R.string.Gram),"g"),
                new Unit(UnitType.metric, getResources().getString(R.string.Milligram),"mg"),
                new Unit(UnitType.metric, getResources().getString(R.string.Ton),"t"),
                new Unit(UnitType.metric, getResources().getString(R.string.Quintal),"q"),
                new Unit(UnitType.specially, getResources().getString(R.string.Imperial_Units),""),
                new Unit(UnitType.imperial, getResources().getString(R.string.Pound),"lb"),
                new Unit(UnitType.imperial, getResources().getString(R.string.Ounce),"oz"),
                new Unit(UnitType.imperial, getResources().getString(R.string.Carat),"ct"),
                new Unit(UnitType.imperial, getResources().getString(R.string.Grain),"gr"),
                new Unit(UnitType.imperial, getResources().getString(R.string.Long_Ton),"lt"),
                new Unit(UnitType.imperial, getResources().getString(R.string.Short_Ton),"st"),
                new Unit(UnitType.imperial, getResources().getString(R.string.Hundredweight_UK),"cwt"),
                new Unit(UnitType.imperial, getResources().getString(R.string.Hundredweight_US),"cwt (US)"),
                new Unit(UnitType.imperial, getResources().getString(R.string.Stone),"st"),
                new Unit(UnitType.imperial, getResources().getString(R.string.Dram),"dr"),
                new Unit(UnitType.specially, getResources().getString(R.string.Chinese_Units),""),
                new Unit(UnitType.chinese, getResources().getString(R.string.担),getResources().getString(R.string.担)),
                new Unit(UnitType.chinese, getResources().getString(R.string.斤),getResources().getString(R.string.斤)),
                new Unit(UnitType.chinese, getResources().getString(R.string.两),getResources().getString(R.string.两)),
                new Unit(UnitType.chinese, getResources().getString(R.string.钱),getResources().getString(R.string.钱))
        };

        // Three fewer slots than units because the three header entries get no spinner title; a
        // different header count without changing this would overrun the array or leave null
        // titles.
        this.unitTitles = new String[units.length - 3];
        int unitIndex = 0;
        for(Unit unit : units){
            if(unit.type == UnitType.specially)continue;
            // Chinese units carry the same string as name and code, so only the name is shown; the
            // others read like "name (code)".
            if(unit.type == UnitType.chinese){
                unitTitles[unitIndex ++] = unit.name;
            }else {
                unitTitles[unitIndex ++] = unit.name + " (" + unit.code + ")";
            }
        }

        backImage = view.findViewById(R.id.backImageView);
        backTextView = view.findViewById(R.id.backTextView);
        // INVISIBLE hides the controls while keeping their space in the layout.
        if(isPad){
            backImage.setVisibility(View.INVISIBLE);
            backTextView.setVisibility(View.INVISIBLE);
        }else {
            backImage.setOnClickListener(v -> getActivity().finish());
            backTextView.setOnClickListener(v -> getActivity().finish());
        }

        ImageView imageView = view.findViewById(R.id.contactButton);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a fixed web page through ACTION_VIEW; startActivity throws
                // ActivityNotFoundException if no app handles it.
                Uri uri = Uri.parse("https://converter.example");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        editText = view.findViewById(R.id.editText);
        // Pressing the keyboard action also forces a rebind; returning false leaves the default
        // action handling in place.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
            return false;
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke rebinds all rows, each re-reading the text through
                // getDefaultValue. recyclerView is read when the callback fires, so it has to be
                // assigned by then; it is set further down this method.
                Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        spinner = view.findViewById(R.id.spinner);
        // The spinner shows unitTitles, so its positions index that shorter array, not units.
        MySpinnerAdapter adapter = new MySpinnerAdapter(getActivity(), unitTitles);
        spinner.setAdapter(adapter);
        // Called after the adapter is set so the spinner starts on the current selection; the
        // listener is only attached afterwards.
        resetMenuSelection();

        spinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent, View v, int position, long rowId) {
                        // Spinner positions skip the three headers: 0 to 4 map to units 1 to 5, 5
                        // to 14 to units 7 to 16, and 15 to 18 to units 18 to 21. For example
                        // position 6 gives selection 8, and resetMenuSelection maps 8 back to 6,
                        // so the two mappings are inverses and a round trip leaves selection
                        // unchanged.
                        if(position < 5){
                            selection = position + 1;
                        }else if(position < 15){
                            selection = position + 2;
                        }else {
                            selection = position + 3;
                        }
                        // Rebinds every row so values and the bold marker follow the new input
                        // unit.
                        Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

        mBannerContainer = view.findViewById(R.id.banner_container);
        // The banner takes no space until an ad renders successfully.
        mBannerContainer.getLayoutParams().height  = UIUtils.dp2px(MainApplication.getAppContext(), 0);

        // A process-wide flag, set before init runs, so the SDK is initialised once even when
        // several screens reach this point.
        if(!MainApplication.isInitAds){
            Log.v("AdSdk", "*****************************");
            Log.v("AdSdk", "初始化");
            Log.v("AdSdk", "*****************************");
            MainApplication.isInitAds = true;
            TTAdManagerHolder.init(MainApplication.getAppContext());
        }
        // A new loader is made on every view creation, after the one-time init above.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(MainApplication.getAppContext());

        //banner开始加载
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(MainApplication.getAppContext()),50)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setDownloadType(TTAdConstant.DOWNLOAD_TYPE_POPUP)
                .build();

        // The request asks for up to three banners, as wide as the screen in dp and 50 dp tall.
        // These callbacks arrive later, possibly after the view is gone, which is why getView() is
        // checked when ads load.
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "横幅广告加载失败");
                Log.v("AdSdk", message);
                Log.v("AdSdk", "*****************************");
                // On failure the container is emptied and collapsed back to zero height so no
                // blank strip remains.
                mBannerContainer.removeAllViews();
                mBannerContainer.getLayoutParams().height  = UIUtils.dp2px(MainApplication.getAppContext(), 0);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result is ignored, leaving any banner already shown in place.
                if (ads == null || ads.size() == 0){
                    return;
                }

                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "横幅广告加载成功");
                Log.v("AdSdk", "*****************************");
                // Releases the ads not shown, and the one that the first replaces.
                if (!TTAdManagerHolder.releaseUnshownBanners(mTTAd, ads, getView() == null)) {
                    // A false result ends handling here with mTTAd unchanged; the third argument
                    // tells the helper whether this fragment's view is already gone.
                    return;
                }
                // Only the first banner is kept; it becomes mTTAd, which onDestroy later destroys.
                mTTAd = ads.get(0);
                mTTAd.setSlideIntervalTime(30*1000);
                // Listeners are bound before render() so onRenderSuccess is in place to insert the
                // view.
                bindAdListener(mTTAd);
                mTTAd.render();
            }
        });

        recyclerView = view.findViewById(R.id.recycler_view);
        // Positions map one-to-one onto units; the header positions are repeated in
        // onBindViewHolder and getItemViewType and must stay identical there.
        recyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Section rows get a SectionHolder and all others a CellHolder, the two types the
                // bind step casts to.
                if(viewType == SECTION_VIEW){
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_section, null);
                    return new SectionHolder(itemView);
                }else {
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cell, null);
                    return new CellHolder(itemView);
                }
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Must list exactly the positions getItemViewType reports as SECTION_VIEW, or the
                // cast below fails with ClassCastException.
                if( position == 0 || position == 6 || position == 17){
                    SectionHolder sectionHolder = (SectionHolder)holder;
                    sectionHolder.textView.setText(units[position].name);
                }else {
                    CellHolder cellHolder = (CellHolder)holder;
                    // The common value is recomputed per row from the text field, so a rebind is
                    // enough to refresh every row. For empty or unparsable text it is 0, and each
                    // cell shows "0" without calling any conversion.
                    double value =  getDefaultValue();
                    if(value == 0){
                        cellHolder.textView.setText("0");
                    }else{
                        // Each cell index picks the Mass method that converts out of the common
                        // value into that row's unit; the branches mirror the conversions in
                        // getDefaultValue index for index. The final else only catches indices
                        // with no branch.
                        if(position == 1){
                            cellHolder.textView.setText(String.valueOf(Mass.convert_KG_to_KG(value)));
                        }else if(position == 2){
                            cellHolder.textView.setText(String.valueOf(Mass.convert_KG_to_G(value)));
                        }else if(position == 3){
                            cellHolder.textView.setText(String.valueOf(Mass.convert_KG_to_MG(value)));
                        }else if(position == 4){
                            cellHolder.textView.setText(String.valueOf(Mass.convert_KG_to_T(value)));
                        }else if(position == 5){
                            cellHolder.textView.setText(String.valueOf(Mass.convert_KG_to_Q(value)));
                        }else if(position == 7){
                            cellHolder.textView.setText(String.valueOf(Mass.convert_KG_to_LB(value)));
                        }else if(position == 8){
                            cellHolder.textView.setText(String.valueOf(Mass.convert_KG_to_OZ(value)));
                        }else if(position == 9){
                            cellHolder.textView.setText(String.valueOf(Mass.convert_KG_to_CT(value)));
                        }else if(position == 10){
                            cellHolder.textView.setText(String.valueOf(Mass.convert_KG_to_GR(value)));
                        }else if(position == 11){
                            cellHolder.textView.setText(String.valueOf(Mass.convert_KG_to_LT(value)));
                        }else if(position == 12){
                            cellHolder.textView.setText(String.valueOf(Mass.convert_KG_to_ST(value)));
                        }else if(position == 13){
                            cellHolder.textView.setText(String.valueOf(Mass.convert_KG_to_UK_Q(value)));
                        }else if(position == 14){
                            cellHolder.textView.setText(String.valueOf(Mass.convert_KG_to_US_Q(value)));
                        }else if(position == 15){
                            cellHolder.textView.setText(String.valueOf(Mass.convert_KG_to_S(value)));
                        }else if(position == 16){
                            cellHolder.textView.setText(String.valueOf(Mass.convert_KG_to_DR(value)));
                        }else if(position == 18){
                            cellHolder.textView.setText(String.valueOf(Mass.convert_KG_to_DAN(value)));
                        }else if(position == 19){
                            cellHolder.textView.setText(String.valueOf(Mass.convert_KG_to_JIN(value)));
                        }else if(position == 20){
                            cellHolder.textView.setText(String.valueOf(Mass.convert_KG_to_LIANG(value)));
                        }else if(position == 21){
                            cellHolder.textView.setText(String.valueOf(Mass.convert_KG_to_QIAN(value)));
                        }else {
                            cellHolder.textView.setText("0");
                        }
                    }

                    String detailTextView;
                    // For Chinese units name and code are the same string, so the label shows it
                    // once; others read like "name(code)", without the space used in the spinner
                    // titles.
                    if(units[position].code.equals(units[position].name)){
                        detailTextView = units[position].code;
                    }else {
                        detailTextView = units[position].name + "(" + units[position].code + ")";
                    }

                    cellHolder.detailTextView.setText(detailTextView);
                    // The row whose index equals selection is drawn bold to mark the input unit.
                    cellHolder.detailTextView.getPaint().setFakeBoldText(selection == position);
                    // Tapping the unit label makes this row the input unit: the spinner is moved
                    // to match and all rows are rebound so the values and bold marker update.
                    // position is the value captured when the row was bound.
                    cellHolder.detailTextView.setOnClickListener(v -> {
                        selection = position;
                        resetMenuSelection();
                        Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
                    });
                    // Copies the value text currently shown in this row rather than a recomputed
                    // number, then confirms with a short toast.
                    cellHolder.copyImageView.setOnClickListener(v -> {
                        ClipboardManager clipboard = (ClipboardManager) (getActivity().getSystemService( Context.CLIPBOARD_SERVICE ));
                        ClipData clip = ClipData.newPlainText("Label", cellHolder.textView.getText());
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Copied), Toast.LENGTH_SHORT).show();
                    });
                }
            }

            @Override
            public int getItemCount() {
                // Headers count as rows too, so this is 22 items, the full length of units.
                return units.length;
            }

            @Override
            public int getItemViewType(int position) {
                if( position == 0 || position == 6 || position == 17){
                    return SECTION_VIEW;
                }
                return CELL_VIEW;
            }
        });
    }

    /**
     * Inverse of the spinner listener's mapping: subtract one plus the number of headers that lie
     * before selection. Selection 19 is past 17 and gives spinner position 16; selection 7 gives
     * 5; the default 2 gives 1. A header index such as 6 maps to 5, the first imperial entry, and
     * 17 maps to 15, the first Chinese one.
     */
    public void resetMenuSelection(){
        if(selection > 17){
            spinner.setSelection(selection - 3, true);
        }else if(selection > 6){
            spinner.setSelection(selection - 2, true);
        }else {
            spinner.setSelection(selection - 1, true);
        }
    }
    /**
     * Reads the trimmed text, parses it as a double and converts it from the selected unit into
     * the common value that the rows convert out of. Empty or unparsable text counts as 0, while
     * Double.parseDouble also accepts forms such as "1e3". A selection with no branch, such as a
     * header index, yields 0.
     */
    public double getDefaultValue(){
        String string = editText.getText().toString().trim();
        double value = 0;
        if(string.length() > 0){
            try{
                value = Double.parseDouble(string);
            }catch (Exception e){ value = 0; }
        }
        if(selection == 1){
            return Mass.convert_KG_to_KG(value);
        }else if(selection == 2){
            return Mass.convert_G_to_KG(value);
        }else if(selection == 3){
            return Mass.convert_MG_to_KG(value);
        }else if(selection == 4){
            return Mass.convert_T_to_KG(value);
        }else if(selection == 5){
            return Mass.convert_Q_to_KG(value);
        }else if(selection == 7){
            return Mass.convert_LB_to_KG(value);
        }else if(selection == 8){
            return Mass.convert_OZ_to_KG(value);
        }else if(selection == 9){
            return Mass.convert_CT_to_KG(value);
        }else if(selection == 10){
            return Mass.convert_GR_to_KG(value);
        }else if(selection == 11){
            return Mass.convert_LT_to_KG(value);
        }else if(selection == 12){
            return Mass.convert_ST_to_KG(value);
        }else if(selection == 13){
            return Mass.convert_UK_Q_to_KG(value);
        }else if(selection == 14){
            return Mass.convert_US_Q_to_KG(value);
        }else if(selection == 15){
            return Mass.convert_S_to_KG(value);
        }else if(selection == 16){
            return Mass.convert_DR_to_KG(value);
        }else if(selection == 18){
            return Mass.convert_DAN_to_KG(value);
        }else if(selection == 19){
            return Mass.convert_JIN_to_KG(value);
        }else if(selection == 20){
            return Mass.convert_LIANG_to_KG(value);
        }else if(selection == 21){
            return Mass.convert_QIAN_to_KG(value);
        }
        return 0;
    }
    /**
     * Ad loader created in onViewCreated and used for the banner request.
     */
    private TTAdNative mTTAdNative;
    /**
     * Holds the rendered banner view; its height is switched between 0 and 50 dp.
     */
    private FrameLayout mBannerContainer;
    /**
     * The banner currently kept; it is replaced on each successful load and destroyed in
     * onDestroy.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Slot code id sent with the AdSlot request.
     */
    private String mCodeId = "YOUR_BANNER_CODE_ID";
    /**
     * Limits the download-active log to the first such callback for this fragment instance; it is
     * never reset.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * Attaches the render and click callbacks, the default dislike handling, and a download
     * progress listener for download-type ads. Only the render-success callback changes the
     * layout.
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
                Log.v("AdSdk", msg+" code:" + code);
                Log.v("AdSdk", "*****************************");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "渲染成功");
                Log.v("AdSdk", "*****************************");
                // Clears any earlier banner before adding the new view, so the container holds at
                // most one, and opens it to 50 dp.
                mBannerContainer.removeAllViews();
                mBannerContainer.getLayoutParams().height  = UIUtils.dp2px(MainApplication.getAppContext(), 50);
                mBannerContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        // 4: download-type ad
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            // Every other interaction type returns here without a download listener.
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
                // Logged only once per fragment, since the flag is never cleared.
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
     * customStyle chooses between the app's own DislikeDialog and the SDK's default dislike popup;
     * both paths collapse the banner when the user picks a reason. This class only calls it with
     * false.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // The custom dialog needs at least one filter word; with none, no dislike handling is
            // attached at all.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null
                    || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            // Built on the application context rather than the activity.
            final DislikeDialog dislikeDialog = new DislikeDialog(MainApplication.getAppContext(), dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    Log.v("AdSdk", "*****************************");
                    Log.v("AdSdk", "点击 " + filterWord.getName());
                    Log.v("AdSdk", "*****************************");
                    mBannerContainer.removeAllViews();
                    mBannerContainer.getLayoutParams().height  = UIUtils.dp2px(MainApplication.getAppContext(), 0);
                    //用户选择不喜欢原因后，移除广告展示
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
                // The banner is removed and collapsed here whether or not the SDK forced the
                // close.
                mBannerContainer.removeAllViews();
                mBannerContainer.getLayoutParams().height  = UIUtils.dp2px(MainApplication.getAppContext(), 0);
                //position 为点击不喜欢的选项 , value 为选项值, enforce 为是否强制移除
                if (enforce) {
                    Log.v("AdSdk", "模版Banner 穿山甲sdk强制将view关闭了");
                }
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

    /**
     * Frees the banner held in mTTAd, if one was ever loaded; with no successful load it is still
     * null and nothing happens.
     */
    public void onDestroy() {
        super.onDestroy();
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }

}

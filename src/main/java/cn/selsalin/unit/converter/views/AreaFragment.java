/*
 * Shows an area converter screen. The user types a number and picks its unit from a spinner or by
 * tapping a row, and a list shows that amount in each of 17 units grouped under three headers. The
 * 20-entry units array drives three things in step: the spinner titles with the headers dropped,
 * the list rows with headers at positions 0, 8 and 15, and selection, which holds a units position
 * and is mapped to and from spinner positions by two offset rules. Each list refresh re-reads the
 * text field through getDefaultValue, whose result every cell passes to its own convert_M2_to_
 * method. The screen also loads one banner ad through the ad SDK, shows it only after it renders,
 * collapses its container on error or dislike, and destroys it with the fragment.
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

/**
 * State lives in fields because the lambdas and anonymous listeners created in onViewCreated read
 * it long after that method returns, such as selection and editText on every list refresh.
 */
public class AreaFragment extends Fragment {

    private ImageView backImage;
    private TextView backTextView;
    private EditText editText;
    private Spinner spinner;
    private RecyclerView recyclerView;
    private FrameLayout mBannerContainer; //展示广告的container
    /**
     * When true, the back controls are hidden; it comes from the constructor or, after
     * re-creation, from the arguments read in onCreate.
     */
    private boolean isPad = false;

    /**
     * Filled in onViewCreated; index order is list order, with the specially-typed header entries
     * at 0, 8 and 15, and every position check in this class depends on that order.
     */
    private Unit[] units;
    /**
     * Spinner labels: the 17 non-header units in the same order, so a spinner position maps to a
     * units position by adding the number of headers before it.
     */
    private String[] unitTitles;

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder to choose a
     * section or cell holder.
     */
    private final int SECTION_VIEW = 1;
    private final int CELL_VIEW = 2;

    /**
     * Index into units of the unit the typed number is in; the code only ever stores cell
     * positions 1-7, 9-14 and 16-19 here, and any other value makes getDefaultValue return 0.
     */
    private int selection = 4; //公制 平方米

    private TTAdNative mTTAdNative;
    /**
     * The banner currently in use, or null until the first successful load; replaced on each load
     * and destroyed in onDestroy.
     */
    private TTNativeExpressAd mTTAd;
    private String mCodeId = "YOUR_BANNER_CODE_ID"; //横幅广告位id
    /**
     * Lets the download-active log line appear only once per fragment instance, however often
     * onDownloadActive fires.
     */
    private boolean mHasShowDownloadActive = false;

    /**
     * The system needs this no-argument constructor to re-create the fragment; isPad is then
     * restored from the saved arguments in onCreate.
     */
    public AreaFragment() {

    }

    public AreaFragment(boolean isPad) {
        this.isPad = isPad;
        // Kept in the arguments too, which the system hands back to a re-created fragment.
        Bundle arguments = new Bundle();
        arguments.putBoolean("isPad", isPad);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the no-argument constructor was used directly, and isPad then
        // keeps its false default.
        if (getArguments() != null) {
            isPad = getArguments().getBoolean("isPad");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_area, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Area Units
        units = new Unit[]{
                new Unit(UnitType.specially, getResources().getString(R.string.Metric_Units), ""),
                new Unit(UnitType.metric,getResources().getString(R.string.Square_kilometre),"km²"),
                new Unit(UnitType.metric,getResources().getString(R.string.Hectare),"ha"),
                new Unit(UnitType.metric,getResources().getString(R.string.Are),"are"),
                new Unit(UnitType.metric,getResources().getString(R.string.Square_Meter),"m²"),
                new Unit(UnitType.metric,getResources().getString(R.string.Square_Decimetre),"dm²"),
                new Unit(UnitType.metric,getResources().getString(R.string.Square_Centimetre),"cm²"),
                new Unit(UnitType.metric,getResources().getString(R.string.Square_Millimeter),"mm²"),
                new Unit(UnitType.specially, getResources().getString(R.string.Imperial_Units), ""),
                new Unit(UnitType.imperial,getResources().getString(R.string.Acre),"acre"),
                new Unit(UnitType.imperial,getResources().getString(R.string.Square_Mile),"sq.mi"),
                new Unit(UnitType.imperial,getResources().getString(R.string.Square_Yard),"sq.yd"),
                new Unit(UnitType.imperial,getResources().getString(R.string.Square_Foot),"sq.ft"),
                new Unit(UnitType.imperial,getResources().getString(R.string.Square_Inch),"sq.in"),
                new Unit(UnitType.imperial,getResources().getString(R.string.Square_Rod),"sq.rd"),
                new Unit(UnitType.specially, getResources().getString(R.string.Chinese_Units), ""),
                new Unit(UnitType.chinese,getResources().getString(R.string.顷),getResources().getString(R.string.顷)),
                new Unit(UnitType.chinese,getResources().getString(R.string.亩),getResources().getString(R.string.亩)),
                new Unit(UnitType.chinese,getResources().getString(R.string.平方尺),getResources().getString(R.string.平方尺)),
                new Unit(UnitType.chinese,getResources().getString(R.string.平方寸),getResources().getString(R.string.平方寸)),
        };

        // 下拉选择框
        unitTitles = new String[units.length - 3]; //去掉3个标题
        // index counts only non-header entries, so it ends at units.length - 3 and fills every
        // slot of unitTitles.
        int index = 0;
        for (Unit item : units) {
            if (!(item.type == UnitType.specially)) {
                // Chinese units get their name alone because their code is the same string; the
                // others become, for example, the square metre name followed by " (m²)".
                unitTitles[index] = item.type == UnitType.chinese ? item.name : item.name + " (" + item.code + ")";
                index++;
            }
        }

        //返回
        backImage = v.findViewById(R.id.backImageView);
        backTextView = v.findViewById(R.id.backTextView);
        // On a tablet layout the back controls are hidden, but being INVISIBLE rather than GONE
        // they still take up their space.
        if (isPad) {
            backImage.setVisibility(View.INVISIBLE);
            backTextView.setVisibility(View.INVISIBLE);
        } else {
            // Back closes the whole host activity, not only this fragment.
            backImage.setOnClickListener(view -> getActivity().finish());
            backTextView.setOnClickListener(view -> getActivity().finish());
        }

        //联系我们
        ImageView contactButton = v.findViewById(R.id.contactButton);
        contactButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Uri uri = Uri.parse("https://converter.example");
                // The fixed web address is handed to whichever app can view the URI.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        //输入框
        editText = v.findViewById(R.id.editText);
        editText.setOnEditorActionListener((view, actionId, event) -> {
            // The keyboard action rebinds every row; returning false leaves the action unconsumed,
            // so the system's default handling still runs.
            recyclerView.getAdapter().notifyDataSetChanged();
            return false;
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke rebinds all rows, and each bound cell re-parses the field through
                // getDefaultValue, so the list follows the current text.
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // Focus goes to the number field so typing can start at once.
        editText.requestFocus();

        //下拉选择框
        spinner = v.findViewById(R.id.spinner);
        // The titles are the header-free unitTitles built above, so spinner positions do not line
        // up with units positions.
        MySpinnerAdapter adapter = new MySpinnerAdapter(getActivity(), unitTitles);
        spinner.setAdapter(adapter);
        // Shows the default unit in the spinner: selection 4 becomes spinner position 3.
        resetMenuSelection();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // 下拉项不含3个标题，需换算回列表位置
                if (position < 7) {
                    // Positions 0-6 are the seven metric units at units 1-7, one header in; for
                    // example, position 3 gives selection 4.
                    selection = position + 1;
                }
                else if (position < 13) {
                    // Positions 7-12 are the imperial units after two headers, so position 7 gives
                    // 9 and position 12 gives 14.
                    selection = position + 2;
                }
                else {
                    // Positions 13-16 are the Chinese units after all three headers, giving 16-19.
                    selection = position + 3;
                }
                // The refresh reconverts every row from the new input unit and moves the bold
                // marker.
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        //广告对象
        mBannerContainer = v.findViewById(R.id.banner_container);
        // Starts collapsed to 0 dp so no empty space shows until a banner renders.
        mBannerContainer.getLayoutParams().height = UIUtils.dp2px(MainApplication.getAppContext(), 0);
        //step1:初始化sdk
        if (!MainApplication.isInitAds) {
            Log.v("AdSdk", "*****************************");
            Log.v("AdSdk", "初始化");
            Log.v("AdSdk", "*****************************");
            MainApplication.isInitAds = true;
            TTAdManagerHolder.init(MainApplication.getAppContext());
        }
        //step2:创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdManagerHolder.get().createAdNative(MainApplication.getAppContext());
        //加载广告
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(MainApplication.getAppContext()) ,50) //单位是dp
                .setAdLoadType(TTAdLoadType.PRELOAD)//标注此次的广告请求用途为预加载
                .setDownloadType(TTAdConstant.DOWNLOAD_TYPE_POPUP)
                .build();
        // Asks for up to three banner ads sized to the screen width and 50 dp high; only the first
        // ad of a result is used.
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "横幅广告加载失败");
                Log.v("AdSdk", msg);
                Log.v("AdSdk", "*****************************");
                // On failure, any banner view already in the container is removed and the
                // container collapses back to 0 dp.
                mBannerContainer.removeAllViews();
                mBannerContainer.getLayoutParams().height = UIUtils.dp2px(MainApplication.getAppContext(), 0);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result leaves the container and mTTAd as they were.
                if (ads == null || ads.size() == 0){
                    return;
                }

                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "横幅广告加载成功");
                Log.v("AdSdk", "*****************************");
                // Releases the ads not shown, and the one that the first replaces.
                if (!TTAdManagerHolder.releaseUnshownBanners(mTTAd, ads, getView() == null)) {
                    // When the helper returns false, nothing new is shown and the previous mTTAd
                    // stays; its third argument is true when getView() is null, meaning the
                    // fragment no longer has a view.
                    return;
                }
                // Listeners are bound before render so that onRenderSuccess can place the rendered
                // view.
                mTTAd = ads.get(0);
                // 30 * 1000 ms is 30 seconds between slides.
                mTTAd.setSlideIntervalTime(30 * 1000);  //设置广告轮播时间
                bindAdListener(mTTAd);
                // Rendering results arrive through the listener bound above; on render failure
                // only a log line is written and the container stays as it was.
                mTTAd.render();  //调用render方法开始渲染广告
            }
        });

        //列表
        recyclerView = v.findViewById(R.id.recycler_view);
        // An inline adapter with no state of its own: one row per units entry, 20 in all, reading
        // selection, editText and units from the fragment at every bind.
        recyclerView.setAdapter(new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // SECTION_VIEW rows get a header holder and every other type a cell holder;
                // onBindViewHolder casts based on the same positions, so the two must agree.
                if (viewType == SECTION_VIEW) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_section, null);
                    return new SectionHolder(view);
                } else {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cell, null);
                    return new CellHolder(view);
                }
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // These are the three specially entries; they must match getItemViewType, or the
                // cast to SectionHolder meets a CellHolder.
                if (position == 0 || position == 8 || position == 15) {
                    ((SectionHolder) holder).textView.setText(units[position].name);
                } else {
                    CellHolder cellHolder = (CellHolder) holder;

                    // Recomputed for each bound row from the field and selection, so no cached
                    // value can go stale.
                    double selectValue = getDefaultValue();
                    // Zero covers an empty field, unparsable text and a selection matching no
                    // case, so every cell then shows "0" without calling a converter.
                    if (selectValue == 0) {
                        cellHolder.textView.setText("0");
                    }
                    else if (position == 1) {
                        // Each position n here pairs with the selection n case in getDefaultValue;
                        // both chains follow the order of the units array and must change together
                        // with it.
                        cellHolder.textView.setText(String.valueOf(Area.convert_M2_to_KM2(selectValue)));
                    } else if (position == 2) {
                        cellHolder.textView.setText(String.valueOf(Area.convert_M2_to_HA(selectValue)));
                    } else if (position == 3) {
                        cellHolder.textView.setText(String.valueOf(Area.convert_M2_to_ARE(selectValue)));
                    } else if (position == 4) {
                        cellHolder.textView.setText(String.valueOf(Area.convert_M2_to_M2(selectValue)));
                    } else if (position == 5) {
                        cellHolder.textView.setText(String.valueOf(Area.convert_M2_to_DM2(selectValue)));
                    } else if (position == 6) {
                        cellHolder.textView.setText(String.valueOf(Area.convert_M2_to_CM2(selectValue)));
                    } else if (position == 7) {
                        cellHolder.textView.setText(String.valueOf(Area.convert_M2_to_MM2(selectValue)));
                    } else if (position == 9) {
                        cellHolder.textView.setText(String.valueOf(Area.convert_M2_to_ACRE(selectValue)));
                    } else if (position == 10) {
                        cellHolder.textView.setText(String.valueOf(Area.convert_M2_to_SQ_MI(selectValue)));
                    } else if (position == 11) {
                        cellHolder.textView.setText(String.valueOf(Area.convert_M2_to_SQ_YD(selectValue)));
                    } else if (position == 12) {
                        cellHolder.textView.setText(String.valueOf(Area.convert_M2_to_SQ_FT(selectValue)));
                    } else if (position == 13) {
                        cellHolder.textView.setText(String.valueOf(Area.convert_M2_to_SQ_IN(selectValue)));
                    } else if (position == 14) {
                        cellHolder.textView.setText(String.valueOf(Area.convert_M2_to_SQ_RD(selectValue)));
                    } else if (position == 16) {
                        cellHolder.textView.setText(String.valueOf(Area.convert_M2_to_QING(selectValue)));
                    } else if (position == 17) {
                        cellHolder.textView.setText(String.valueOf(Area.convert_M2_to_MU(selectValue)));
                    } else if (position == 18) {
                        cellHolder.textView.setText(String.valueOf(Area.convert_M2_to_SQ_CHI(selectValue)));
                    } else if (position == 19) {
                        cellHolder.textView.setText(String.valueOf(Area.convert_M2_to_SQ_CUN(selectValue)));
                    } else {
                        cellHolder.textView.setText("0");
                    }

                    // Chinese units were built with code equal to name, so they show one label;
                    // the others show the name, then the code in parentheses, for example (km²).
                    cellHolder.detailTextView.setText(units[position].code.equals(units[position].name) ? units[position].code : units[position].name + "(" + units[position].code + ")");
                    // Bold marks the row whose unit is the current input unit.
                    cellHolder.detailTextView.getPaint().setFakeBoldText(selection == position);

                    // Tapping a label makes that row the input unit: the typed number stays and is
                    // reinterpreted, the spinner is synced, and all rows refresh. For example,
                    // position 12 sets selection 12, and resetMenuSelection moves the spinner to
                    // 10. The position captured here stays valid because every refresh rebinds all
                    // rows.
                    cellHolder.detailTextView.setOnClickListener(view -> {
                        selection = position;
                        resetMenuSelection();
                        recyclerView.getAdapter().notifyDataSetChanged();
                    });

                    cellHolder.copyImageView.setOnClickListener(view -> {
                        // Copies the row's displayed result, as String.valueOf formatted it, to
                        // the clipboard and confirms with a short toast.
                        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText("Label", cellHolder.textView.getText()));
                        Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Copied), Toast.LENGTH_SHORT).show();
                    });
                }
            }

            @Override
            public int getItemCount() {
                // All 20 entries, headers included.
                return units.length;
            }

            @Override
            public int getItemViewType(int position) {
                // Header positions mirror the specially entries in units.
                return position == 0 || position == 8 || position == 15 ? SECTION_VIEW : CELL_VIEW;
            }
        });
    }


    /**
     * Inverse of the spinner listener's mapping: subtract the number of headers at or before
     * selection. For example, 17 gives spinner 14, 12 gives 10 and 4 gives 3. If the listener
     * fires, it maps the new spinner position back to the same selection (14 → 17).
     */
    public void resetMenuSelection() {
        if (selection > 15){
            spinner.setSelection(selection - 3,true);
        }
        else if (selection > 8){
            spinner.setSelection(selection - 2,true);
        }
        else {
            spinner.setSelection(selection - 1,true);
        }
    }

    /**
     * Converts the typed amount with the selected unit's _to_M2 converter, producing the value
     * every cell converter takes as input.
     */
    public double getDefaultValue() {
        double defaultValue = 0;

        String text = editText.getText().toString().trim();
        if (text.length() > 0) {
            try {
                // parseDouble also accepts forms such as "1e3"; anything it rejects throws and
                // leaves the value at 0.
                defaultValue = Double.parseDouble(text);
            } catch (Exception e) {
                defaultValue = 0;
            }
        }

        // The chain skips 8 and 15 because those are header positions; a selection that matches no
        // case falls through to 0.
        if (selection == 1) {
            return Area.convert_KM2_to_M2(defaultValue);
        }
        else if (selection == 2) {
            return Area.convert_HA_to_M2(defaultValue);
        }
        else if (selection == 3) {
            return Area.convert_ARE_to_M2(defaultValue);
        }
        else if (selection == 4) {
            return Area.convert_M2_to_M2(defaultValue);
        }
        else if (selection == 5) {
            return Area.convert_DM2_to_M2(defaultValue);
        }
        else if (selection == 6) {
            return Area.convert_CM2_to_M2(defaultValue);
        }
        else if (selection == 7) {
            return Area.convert_MM2_to_M2(defaultValue);
        }
        else if (selection == 9) {
            return Area.convert_ACRE_to_M2(defaultValue);
        }
        else if (selection == 10) {
            return Area.convert_SQ_MI_to_M2(defaultValue);
        }
        else if (selection == 11) {
            return Area.convert_SQ_YD_to_M2(defaultValue);
        }
        else if (selection == 12) {
            return Area.convert_SQ_FT_to_M2(defaultValue);
        }
        else if (selection == 13) {
            return Area.convert_SQ_IN_to_M2(defaultValue);
        }
        else if (selection == 14) {
            return Area.convert_SQ_RD_to_M2(defaultValue);
        }
        else if (selection == 16) {
            return Area.convert_QING_to_M2(defaultValue);
        }
        else if (selection == 17) {
            return Area.convert_MU_to_M2(defaultValue);
        }
        else if (selection == 18) {
            return Area.convert_SQ_CHI_to_M2(defaultValue);
        }
        else if (selection == 19) {
            return Area.convert_SQ_CUN_to_M2(defaultValue);
        }

        return 0;
    }


    /**
     * Wires a freshly loaded banner: render callbacks that place it in the container, default
     * dislike handling, and, for download-type ads only, a download listener that just logs.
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

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "渲染成功");
                Log.v("AdSdk", "*****************************");
                // Replaces whatever banner view was shown and expands the container to 50 dp, the
                // height requested in the ad slot.
                mBannerContainer.removeAllViews();
                mBannerContainer.getLayoutParams().height = UIUtils.dp2px(MainApplication.getAppContext(), 50);
                mBannerContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        // 仅下载类广告需要下载监听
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
                // The flag is only ever set here and never cleared, so later downloads from this
                // fragment do not log this line again.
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
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // true builds the app's own dialog from the ad's filter words; false uses the SDK's
        // template popup tied to the host activity.
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // Without filter words no dialog is attached and the method returns.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(MainApplication.getAppContext(), dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //用户选择不喜欢原因后，移除广告展示
                    Log.v("AdSdk", "*****************************");
                    Log.v("AdSdk", "点击 " + filterWord.getName());
                    Log.v("AdSdk", "*****************************");
                    // Choosing a reason hides the banner and collapses the container, as the
                    // default path does.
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
        } else {
            //使用默认模板中默认dislike弹出样式
            ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    Log.v("AdSdk", "*****************************");
                    Log.v("AdSdk", "用户选择不喜欢原因后，移除广告展示");
                    Log.v("AdSdk", "*****************************");
                    // The banner is removed and collapsed whether or not the SDK forced the close;
                    // enforce only adds a log line.
                    mBannerContainer.removeAllViews();
                    mBannerContainer.getLayoutParams().height = UIUtils.dp2px(MainApplication.getAppContext(), 0);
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
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mTTAd is null if no banner ever loaded; otherwise the current banner's resources are
        // released with the fragment.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }
}

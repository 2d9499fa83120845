/*
 * Shows a power converter screen: the user types a number, picks its unit in a spinner, and a list
 * shows that amount in every listed unit, with a banner ad below. getDefaultValue turns the typed
 * text into watts using the unit at index selection, and each list row converts those watts to its
 * own unit through Power. The spinner, the bold row label and the list all share selection, which
 * indexes units directly, so the spinner position is selection minus one because entry 0 of units
 * is a section header. Text edits, spinner picks and label taps each rebind the whole list. The
 * banner container starts at zero height, grows when an ad renders, and collapses again on a load
 * error or a dislike.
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

public class PowerFragment extends Fragment {

    /**
     * Every input listener refreshes this list, yet it is assigned only after those listeners are
     * attached, so it must be set before any of them first fires.
     */
    private RecyclerView recyclerView;

    private EditText editText;
    private Spinner spinner;

    /**
     * Index 0 is the section header and indices 1 to 10 are the units; these indices are the
     * values of selection and the list positions, so they must line up with the branches in
     * onBindViewHolder and getDefaultValue.
     */
    private Unit[] units;
    /**
     * Spinner labels, one per unit with the header left out, so spinner position p names units[p +
     * 1].
     */
    private String[] unitTitles;

    private ImageView backImage;
    private TextView backTextView;

    /**
     * When true the back controls are hidden instead of being wired to finish the activity.
     */
    private boolean isPad = false;

    /**
     * Used when the system re-creates the fragment; isPad is then read back from the arguments in
     * onCreate.
     */
    public PowerFragment() {

    }

    public PowerFragment(boolean isPad) {
        this.isPad = isPad;
        // Kept in the arguments too, which the system hands back to a re-created fragment.
        Bundle arguments = new Bundle();
        arguments.putBoolean("isPad", isPad);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments override the field, and a fragment built with no arguments keeps isPad
        // false.
        if (getArguments() != null) {
            isPad = getArguments().getBoolean("isPad");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_power, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters here: the header must stay first, and positions 1 to 10 must match the
        // conversion branches that are chosen by position and by selection.
        units = new Unit[]{
                new Unit(UnitType.specially, getResources().getString(R.string.Metric_Units), ""),
                new Unit(UnitType.metric, getResources().getString(R.string.Watt), "w"),
                new Unit(UnitType.metric, getResources().getString(R.string.Kilowatt), "kw"),
                new Unit(UnitType.metric, getResources().getString(R.string.British_Horsepower), "hp"),
                new Unit(UnitType.metric, getResources().getString(R.string.Metric_Horsepower), "ps"),
                new Unit(UnitType.metric, getResources().getString(R.string.Kilogram_meter_Per_Second), "kg·m/s"),
                new Unit(UnitType.metric, getResources().getString(R.string.Kilocalorie_Per_Second), "kcal/s"),
                new Unit(UnitType.metric, getResources().getString(R.string.British_Thermal_Unit_Per_Second), "Btu/s"),
                new Unit(UnitType.metric, getResources().getString(R.string.Foot_pound_Per_Second), "ft·lb/s"),
                new Unit(UnitType.metric, getResources().getString(R.string.Joule_Per_Second), "j/s"),
                new Unit(UnitType.metric, getResources().getString(R.string.Newton_metre_Per_Second), "n·m/s"),
        };
        // Assumes units holds exactly one specially entry; with none, the loop below would write
        // one title past the end of the array.
        unitTitles = new String[units.length - 1];

        int unitTitleIndex = 0;
        for (Unit unit : units) {
            if (unit.type == UnitType.specially) {
                continue;
            }

            // chinese units show the name alone, while the others add the code, so the watt entry
            // becomes its name followed by " (w)".
            if (unit.type == UnitType.chinese) {
                unitTitles[unitTitleIndex] = unit.name;
            } else {
                unitTitles[unitTitleIndex] = unit.name + " (" + unit.code + ")";
            }
            unitTitleIndex++;
        }

        backImage = view.findViewById(R.id.backImageView);
        backTextView = view.findViewById(R.id.backTextView);
        if (this.isPad) {
            backImage.setVisibility(View.INVISIBLE);
            backTextView.setVisibility(View.INVISIBLE);
        } else {
            // Outside the pad layout, both back controls close the host activity.
            backImage.setOnClickListener((v) -> {
                getActivity().finish();
            });
            backTextView.setOnClickListener((v) -> {
                getActivity().finish();
            });
        }

        ImageView contactButton = view.findViewById(R.id.contactButton);
        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Uri uri = Uri.parse("https://unitapp.example");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        editText = view.findViewById(R.id.editText);
        // Returning false lets the editor action's default handling run after the refresh.
        editText.setOnEditorActionListener((editTextView, actionId, event) -> {

            recyclerView.getAdapter().notifyDataSetChanged();
            return false;
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Every keystroke rebinds all rows, and each bound row parses the text again
                // through getDefaultValue.
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        editText.setFocusable(true);
        editText.setFocusableInTouchMode( true );
        editText.requestFocus();

        spinner = view.findViewById(R.id.spinner);
        // The adapter gets the titles without the header, which is why spinner positions are one
        // below unit indices.
        spinner.setAdapter(new MySpinnerAdapter(getActivity(), unitTitles));
        // Moves the spinner to selection - 1, which is index 0 for the starting selection of 1.
        resetMenuSelection();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // Spinner position 0 names units[1], so adding one skips the header.
                selection = position + 1;
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //step4:创建 banner 广告位并填充
        mBannerContainer = view.findViewById(R.id.banner_container);
        //设置 Banner 广告位尺寸，单位：dp
        ViewGroup.LayoutParams layoutParams = mBannerContainer.getLayoutParams();
        // The banner stays collapsed until onRenderSuccess opens it to 50 dp.
        layoutParams.height = UIUtils.dp2px(MainApplication.getAppContext(), 0);

        // The static flag makes SDK setup run only while it is unset, not once per fragment view.
        if (!MainApplication.isInitAds) {

            android.util.Log.v("AdSdk", "*****************************");
            android.util.Log.v("AdSdk", "初始化");
            android.util.Log.v("AdSdk", "*****************************");

            MainApplication.isInitAds = true;
            TTAdManagerHolder.init(MainApplication.getAppContext());
        }

        //step2:创建TTAdNative对象
        mTTAdNative = TTAdManagerHolder.get().createAdNative(MainApplication.getAppContext());

        //step3:创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setSupportDeepLink(true)
                .setAdCount(3) //请求广告数量为1到3条
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(MainApplication.getAppContext()), 50) //期望模板广告view的size,单位dp
                .setAdLoadType(TTAdLoadType.PRELOAD)//标注此次的广告请求用途为预加载
                .setDownloadType(TTAdConstant.DOWNLOAD_TYPE_POPUP)
                .build();

        //step5:请求广告
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {

                android.util.Log.v("AdSdk", "*****************************");
                android.util.Log.v("AdSdk", "横幅广告加载失败");
                android.util.Log.v("AdSdk", message);
                android.util.Log.v("AdSdk", "*****************************");

                // Clearing and zeroing the container hides any earlier banner when a reload fails.
                mBannerContainer.removeAllViews();

                ViewGroup.LayoutParams layoutParams = mBannerContainer.getLayoutParams();
                layoutParams.height = UIUtils.dp2px(MainApplication.getAppContext(), 0);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result leaves the container and mTTAd as they are.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                android.util.Log.v("AdSdk", "*****************************");
                android.util.Log.v("AdSdk", "横幅广告加载成功");
                android.util.Log.v("AdSdk", "*****************************");

                // Releases the ads not shown, and the one that the first replaces.
                if (!TTAdManagerHolder.releaseUnshownBanners(mTTAd, ads, getView() == null)) {
                    // The third argument tells the helper whether the fragment's view is already
                    // gone; a false result leaves mTTAd and the container untouched.
                    return;
                }
                // Only the first ad is kept and shown, and it becomes the one onDestroy releases.
                mTTAd = ads.get(0);

                // 设置轮播间隔为30s
                mTTAd.setSlideIntervalTime(30 * 1000);

                // Listeners are attached before render is called, so the render callbacks have a
                // handler.
                bindAdListener(mTTAd);

                //调用render方法后，禁止对广告的各种布局大小尺寸的更改
                mTTAd.render();
            }
        });

        recyclerView = view.findViewById(R.id.recycler_view);
        // One header row at position 0 and one cell for each unit; the item view type decides
        // which holder each position gets.
        recyclerView.setAdapter(new RecyclerView.Adapter() {

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Row views are inflated with no parent, so the layout attributes on the item
                // layout roots are not applied.
                if (viewType == SECTION_VIEW) {
                    View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_section, null);
                    return new SectionHolder(itemLayout);
                } else {
                    View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cell, null);
                    return new CellHolder(itemLayout);
                }
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // getItemViewType returns SECTION_VIEW only for position 0, so the two casts
                // always match the holder created for that position.
                if (position == 0) {
                    SectionHolder sectionHolder = (SectionHolder) holder;
                    sectionHolder.textView.setText(units[position].name);
                } else {
                    CellHolder cellHolder = (CellHolder) holder;
                    // The input is first brought to watts and then converted to this row's unit;
                    // for example, with selection 2 and text 3, getDefaultValue passes 3 through
                    // convert_KW_to_W, and row 4 shows convert_W_to_PS of that result.
                    double defaultValue = getDefaultValue();
                    // A zero value, which includes empty or unparsable text, shows a plain 0
                    // without running any row conversion.
                    if (defaultValue == 0) {
                        cellHolder.textView.setText(("0"));
                    } else {
                        if (position == 1) {
                            cellHolder.textView.setText(String.valueOf(Power.convert_W_to_W(defaultValue)));
                        } else if (position == 2) {
                            cellHolder.textView.setText(String.valueOf(Power.convert_W_to_KW(defaultValue)));
                        } else if (position == 3) {
                            cellHolder.textView.setText(String.valueOf(Power.convert_W_to_HP(defaultValue)));
                        } else if (position == 4) {
                            cellHolder.textView.setText(String.valueOf(Power.convert_W_to_PS(defaultValue)));
                        } else if (position == 5) {
                            cellHolder.textView.setText(String.valueOf(Power.convert_W_to_KG_M_S(defaultValue)));
                        }  else if (position == 6) {
                            cellHolder.textView.setText(String.valueOf(Power.convert_W_to_KCAL_S(defaultValue)));
                        } else if (position == 7) {
                            cellHolder.textView.setText(String.valueOf(Power.convert_W_to_BTU_S(defaultValue)));
                        } else if (position == 8) {
                            cellHolder.textView.setText(String.valueOf(Power.convert_W_to_FT_LB_S(defaultValue)));
                        } else if (position == 9) {
                            cellHolder.textView.setText(String.valueOf(Power.convert_W_to_J_S(defaultValue)));
                        } else if (position == 10) {
                            cellHolder.textView.setText(String.valueOf(Power.convert_W_to_N_M_S(defaultValue)));
                        }  else {
                            cellHolder.textView.setText(("0"));
                        }
                    }

                    // A unit whose code equals its name shows the code once; otherwise it shows
                    // the name and code, with no space before the bracket, unlike the spinner
                    // titles.
                    String unitString = "";
                    if (units[position].code.equals(units[position].name)){
                        unitString = units[position].code;
                    }else{
                        unitString = units[position].name + "(" + units[position].code + ")";
                    }
                    cellHolder.detailTextView.setText((unitString));
                    // The row that matches the current input unit is drawn in bold.
                    cellHolder.detailTextView.getPaint().setFakeBoldText(selection == position);
                    // Tapping a unit label makes it the input unit without changing the text, so
                    // the same number is read again in the new unit and the spinner is moved to
                    // match.
                    cellHolder.detailTextView.setOnClickListener((view) -> {
                        selection = position;
                        resetMenuSelection();

                        recyclerView.getAdapter().notifyDataSetChanged();
                    });
                    // Copies the value as it is displayed, so the clipboard gets exactly the row
                    // text.
                    cellHolder.copyImageView.setOnClickListener((v) -> {
                        ClipboardManager myClipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData myClip = ClipData.newPlainText("Label", cellHolder.textView.getText());
                        myClipboard.setPrimaryClip(myClip);
                        Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Copied), Toast.LENGTH_SHORT).show();
                    });
                }
            }

            @Override
            public int getItemCount() {
                // The count includes the header, so positions run from 0 to units.length - 1 and
                // equal unit indices.
                return units.length;
            }

            @Override
            public int getItemViewType(int position) {
                if (position == 0) {
                    return SECTION_VIEW;
                }
                return CELL_VIEW;
            }
        });
    }

    /**
     * View-type tags that getItemViewType returns and onCreateViewHolder checks: the header row
     * and the unit rows.
     */
    private final int SECTION_VIEW = 1;
    private final int CELL_VIEW = 2;

    /**
     * Keeps the spinner in step when selection changes outside it, as after a label tap; the index
     * is selection - 1 because of the header offset.
     */
    public void resetMenuSelection() {

        spinner.setSelection(selection - 1, true);
    }

    /**
     * Parses the trimmed input and converts it from the unit at index selection into watts, the
     * common base every cell converts from; empty or unparsable text counts as 0, and a selection
     * outside 1 to 10 yields 0.
     */
    public double getDefaultValue() {

        String defaultValue = editText.getText().toString().trim();
        double doubleValue = 0;
        if (defaultValue.length() > 0) {
            try {
                doubleValue = Double.parseDouble(defaultValue);
            } catch (Exception e) {

            }
        }

        if (this.selection == 1) {
            return Power.convert_W_to_W(doubleValue);
        } else if (this.selection == 2) {
            return Power.convert_KW_to_W(doubleValue);
        } else if (this.selection == 3) {
            return Power.convert_HP_to_W(doubleValue);
        } else if (this.selection == 4) {
            return Power.convert_PS_to_W(doubleValue);
        } else if (this.selection == 5) {
            return Power.convert_KG_M_S_to_W(doubleValue);
        }  else if (this.selection == 6) {
            return Power.convert_KCAL_S_to_W(doubleValue);
        } else if (this.selection == 7) {
            return Power.convert_BTU_S_to_W(doubleValue);
        } else if (this.selection == 8) {
            return Power.convert_FT_LB_S_to_W(doubleValue);
        } else if (this.selection == 9) {
            return Power.convert_J_S_to_W(doubleValue);
        } else if (this.selection == 10) {
            return Power.convert_N_M_S_to_W(doubleValue);
        } else {
            return 0;
        }
    }

    /**
     * Index into units of the input unit, from 1 to 10; it starts at 1, the first real unit after
     * the header.
     */
    private int selection = 1;


    private TTAdNative mTTAdNative;
    /**
     * The banner currently kept, replaced on each accepted load and destroyed in onDestroy.
     */
    private TTNativeExpressAd mTTAd;
    //模版Banner广告容器
    private FrameLayout mBannerContainer;
    private String mCodeId = "YOUR_BANNER_CODE_ID";

    /**
     * Set on the first download-progress callback and never cleared in this class, so that message
     * is logged only once per fragment instance.
     */
    private boolean mHasShowDownloadActive = false;

    /**
     * Connects display, render and dislike callbacks to the given ad, and adds download-progress
     * callbacks only for download-type ads.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

                android.util.Log.v("AdSdk", "*****************************");
                android.util.Log.v("AdSdk", "广告被点击");
                android.util.Log.v("AdSdk", "*****************************");
            }

            @Override
            public void onAdShow(View view, int type) {

                android.util.Log.v("AdSdk", "*****************************");
                android.util.Log.v("AdSdk", "广告展示");
                android.util.Log.v("AdSdk", "*****************************");
            }

            // A failed render only logs, so the container keeps what it had, which is zero height
            // if nothing has rendered before.
            @Override
            public void onRenderFail(View view, String msg, int code) {

                android.util.Log.v("AdSdk", "*****************************");
                android.util.Log.v("AdSdk", msg + " code:" + code);
                android.util.Log.v("AdSdk", "*****************************");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {

                android.util.Log.v("AdSdk", "*****************************");
                android.util.Log.v("AdSdk", "渲染成功");
                android.util.Log.v("AdSdk", "*****************************");
                //返回view的宽高 单位 dp
                mBannerContainer.removeAllViews();

                // After the old views are removed, the container is opened to 50 dp, the height
                // asked for in the AdSlot, and the rendered view is then added.
                ViewGroup.LayoutParams layoutParams = mBannerContainer.getLayoutParams();
                layoutParams.height = UIUtils.dp2px(MainApplication.getAppContext(), 50);

                mBannerContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        //仅下载类广告（交互类型 4）需要下载监听
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        //下载状态监听
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

                android.util.Log.v("AdSdk", "*****************************");
                android.util.Log.v("AdSdk", "挂载完成");
                android.util.Log.v("AdSdk", "*****************************");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;

                    android.util.Log.v("AdSdk", "*****************************");
                    android.util.Log.v("AdSdk", "下载中，点击暂停");
                    android.util.Log.v("AdSdk", "*****************************");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                android.util.Log.v("AdSdk", "*****************************");
                android.util.Log.v("AdSdk", "下载暂停，点击继续");
                android.util.Log.v("AdSdk", "*****************************");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                android.util.Log.v("AdSdk", "*****************************");
                android.util.Log.v("AdSdk", "下载失败，点击重新下载");
                android.util.Log.v("AdSdk", "*****************************");
            }

            @Override
            public void onInstalled(String fileName, String appName) {

                android.util.Log.v("AdSdk", "*****************************");
                android.util.Log.v("AdSdk", "安装完成，点击图片打开");
                android.util.Log.v("AdSdk", "*****************************");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                android.util.Log.v("AdSdk", "*****************************");
                android.util.Log.v("AdSdk", "点击安装");
                android.util.Log.v("AdSdk", "*****************************");
            }
        });
    }

    //dislike设置
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // The only call, in bindAdListener, passes false, so only the default callback branch
        // below runs from this class.
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // With no filter words there is nothing to list, so no custom dialog is attached.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(MainApplication.getAppContext(), dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {

                    android.util.Log.v("AdSdk", "*****************************");
                    android.util.Log.v("AdSdk", "点击 " + filterWord.getName());
                    android.util.Log.v("AdSdk", "*****************************");

                    //用户选择不喜欢原因后，移除广告展示
                    mBannerContainer.removeAllViews();

                    ViewGroup.LayoutParams layoutParams = mBannerContainer.getLayoutParams();
                    layoutParams.height = UIUtils.dp2px(MainApplication.getAppContext(), 0);
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {

                    android.util.Log.v("AdSdk", "*****************************");
                    android.util.Log.v("AdSdk", "点击了为什么看到此广告");
                    android.util.Log.v("AdSdk", "*****************************");
                }
            });
            // Returning here means the default dislike callback below is not also set when the
            // custom dialog is used.
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认个性化模板中默认dislike弹出样式
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {

                android.util.Log.v("AdSdk", "*****************************");
                android.util.Log.v("AdSdk", "用户选择不喜欢原因后，移除广告展示");
                android.util.Log.v("AdSdk", "*****************************");

                //用户选择不喜欢原因后，移除广告展示
                mBannerContainer.removeAllViews();

                ViewGroup.LayoutParams layoutParams = mBannerContainer.getLayoutParams();
                layoutParams.height = UIUtils.dp2px(MainApplication.getAppContext(), 0);
                // The container is collapsed whether or not the SDK also closed the view itself;
                // enforce only adds a log line.
                if (enforce) {

                    android.util.Log.v("AdSdk", "模版Banner 穿山甲sdk强制将view关闭了");
                }
            }

            @Override
            public void onCancel() {

                android.util.Log.v("AdSdk", "*****************************");
                android.util.Log.v("AdSdk", "点击取消");
                android.util.Log.v("AdSdk", "*****************************");
            }

            @Override
            public void onShow() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放资源
        if (mTTAd != null) {
            // Only mTTAd, the banner kept by the latest accepted load, is destroyed here.
            mTTAd.destroy();
        }
    }
}

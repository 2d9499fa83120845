/*
 * Shows a density converter: the user types a value, picks its unit in the spinner, and a list
 * shows that density in six units, with a banner ad above or below it. Input is first brought to
 * kilograms per cubic centimetre by getDefaultValue, then each list row converts that base value
 * out to its own unit. The shared field selection is an index into units (1 to 6) and equals the
 * spinner position plus one; the spinner listener, the row-label click handler and
 * resetMenuSelection keep the two in step. Every edit, editor action or unit change calls
 * notifyDataSetChanged, so all rows are recomputed from the text field. The banner is requested
 * once per view and is shown only after it renders.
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

public class DensityFragment extends Fragment {

    /**
     * When true, the back controls are hidden instead of closing the activity; set by the
     * one-argument constructor and restored from the arguments in onCreate.
     */
    private boolean isPad = false;

    /**
     * 所有单位
     */
    private Unit[] units;
    private Spinner spinner;
    private EditText editText;
    private RecyclerView recyclerView;
    private ImageView backImage;
    private TextView backTextView;
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; any value
     * other than SECTION_VIEW produces a cell.
     */
    private final int SECTION_VIEW = 1;
    private final int CELL_VIEW = 2;
    /**
     * Spinner labels for every unit except the section header, so spinner index n always matches
     * units index n + 1.
     */
    private String[] unitTitles;

    /**
     * 当前选中单位的位置
     */
    private int selection = 4;

    //穿山甲ad
    private String mCodeId = "YOUR_CODE_ID";
    /**
     * Keeps the download-in-progress message to a single log line instead of one per progress
     * callback; no code in this class clears it again.
     */
    private boolean mHasShowDownloadActive = false;

    private TTAdNative mTTAdNative;
    private FrameLayout mBannerContainer;

    /**
     * The banner currently bound and rendering; replaced on each accepted load and destroyed in
     * onDestroy.
     */
    private TTNativeExpressAd mTTAd;

    /**
     * No-argument constructor used when the fragment is re-created; isPad then comes from the
     * saved arguments, or stays false without them.
     */
    public DensityFragment() {
    }

    public DensityFragment(boolean isPad) {
        this.isPad = isPad;
        // Kept in the arguments too, which the system hands back to a re-created fragment.
        Bundle arguments = new Bundle();
        arguments.putBoolean("isPad", isPad);
        setArguments(arguments);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the no-argument constructor was used and nothing set them, which
        // leaves isPad false.
        if (getArguments() != null) {
            isPad = getArguments().getBoolean("isPad");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_density, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //定义单位，统一采用公斤/立方厘米(kg/cm³)当做基本单位
        units = new Unit[7];
        // Index 0 is a header, not a convertible unit; indices 1 to 6 must keep this order,
        // because onBindViewHolder and getDefaultValue pick conversions by these exact positions.
        units[0] = new Unit(UnitType.specially, getResources().getString(R.string.Metric_Units), "");
        units[1] = new Unit(UnitType.metric, getResources().getString(R.string.Kilogram_Per_Cubic_Centimeter), "kg/cm³");
        units[2] = new Unit(UnitType.metric, getResources().getString(R.string.Kilogram_Per_Cubic_Decimeter), "kg/dm³");
        units[3] = new Unit(UnitType.metric, getResources().getString(R.string.Kilogram_Per_Cubic_Metre), "kg/m³");
        units[4] = new Unit(UnitType.metric, getResources().getString(R.string.Gram_Per_Cubic_Centimeter), "g/cm³");
        units[5] = new Unit(UnitType.metric, getResources().getString(R.string.Gram_Per_Cubic_Decimeter), "g/dm³");
        units[6] = new Unit(UnitType.metric, getResources().getString(R.string.Gram_Per_Cubic_Metre), "g/m³");

        // One slot fewer than units because the single specially entry is skipped; each further
        // header entry would need this size reduced to match.
        unitTitles = new String[units.length - 1];
        int i = 0;
        for (Unit unit : units) {
            if (unit.type != UnitType.specially) {
                // Chinese-type units show the name alone; the others append the code in
                // parentheses, giving the unit name followed by "(g/cm³)" for units[4].
                unitTitles[i] = unit.type == UnitType.chinese ? unit.name : String.format("%s (%s)", unit.name, unit.code);
                i++;
            }
        }

        backImage = view.findViewById(R.id.backImageView);
        backTextView = view.findViewById(R.id.backTextView);
        // In pad mode both back controls stay in the layout but are invisible and get no listener;
        // otherwise tapping either one finishes the host activity.
        if (isPad) {
            backImage.setVisibility(View.INVISIBLE);
            backTextView.setVisibility(View.INVISIBLE);
        } else {
            backImage.setOnClickListener(v -> {
                getActivity().finish();
            });
            backTextView.setOnClickListener(v -> {
                getActivity().finish();
            });
        }

        //联系功能
        ImageView contactButton = view.findViewById(R.id.contactButton);
        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the contact page in whichever app handles the link, through an ACTION_VIEW
                // intent.
                Uri uri = Uri.parse("https://converter.example");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        //输入框
        editText = view.findViewById(R.id.editText);
        // Returning false leaves the editor action's default handling to run after the list
        // refresh.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            recyclerView.getAdapter().notifyDataSetChanged();
            return false;
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Refreshes on every change, so the rows follow the text as it is typed, not only
                // when editing ends.
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // Focus goes to the input field so the user can type at once.
        editText.requestFocus();

        //Spinner
        spinner = view.findViewById(R.id.spinner);
        spinner.setAdapter(new MySpinnerAdapter(getActivity(), unitTitles));
        // Moves the spinner to the unit that selection already names; with the default selection
        // of 4 this is spinner entry 3.
        resetMenuSelection();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner entry 0 is units[1], hence the plus one; picking the third entry
                // (position 2) gives selection 3, the kg/m³ unit.
                selection = position + 1;
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //穿山甲
        mBannerContainer = view.findViewById(R.id.banner_container);
        // The container starts at zero height, so no blank space shows until a banner has
        // rendered.
        mBannerContainer.getLayoutParams().height = UIUtils.dp2px(
                MainApplication.getAppContext(), 0);
        // The ad SDK is set up only once, guarded by the shared application flag; the flag is set
        // before init, so later fragments skip it.
        if (!MainApplication.isInitAds) {
            Log.v("AdSdk", "*****************************");
            Log.v("AdSdk", "初始化");
            Log.v("AdSdk", "*****************************");
            MainApplication.isInitAds = true;
            TTAdManagerHolder.init(MainApplication.getAppContext());
        }
        mTTAdNative = TTAdManagerHolder.get().createAdNative(
                MainApplication.getAppContext());
        // Asks for three banners sized to the full screen width in dp by 50 dp, the same height
        // the container gets in onRenderSuccess.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setSupportDeepLink(true)
                .setAdCount(3) // 请求广告数量
                // 期望模板广告的大小,单位dp
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(MainApplication.getAppContext()),
                        50)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setDownloadType(TTAdConstant.DOWNLOAD_TYPE_POPUP) //下载模式
                .build();
        // The load result arrives through this callback after the request, so the fragment's view
        // may already be gone when it runs.
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {


            @Override
            public void onError(int code, String message) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "横幅广告加载失败");
                Log.v("AdSdk", message);
                Log.v("AdSdk", "*****************************");
                // On failure the container is emptied and collapsed back to zero height, removing
                // any banner shown before.
                mBannerContainer.removeAllViews();
                mBannerContainer.getLayoutParams().height = UIUtils.dp2px(
                        MainApplication.getAppContext(), 0);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result returns early and leaves any current banner in place.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "横幅广告加载成功");
                Log.v("AdSdk", "*****************************");
                // Releases the ads not shown, and the one that the first replaces.
                if (!TTAdManagerHolder.releaseUnshownBanners(mTTAd, ads, getView() == null)) {
                    return;
                }
                // Only the first banner is kept and bound; its view enters the container only when
                // onRenderSuccess fires.
                mTTAd = ads.get(0);
                // 设置轮播的时间间隔
                mTTAd.setSlideIntervalTime(30 * 1000);
                bindAdListener(mTTAd);
                // render comes after bindAdListener so the render callbacks reach the listener
                // that places the view.
                mTTAd.render();
            }
        });


        // 列表
        recyclerView = view.findViewById(R.id.recycler_view);

        // Rows map one to one onto units: position 0 is the section header and positions 1 to 6
        // are unit cells.
        recyclerView.setAdapter(new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                //根据在前面得到的viewType, 来进行绑定不同的View
                if (viewType == SECTION_VIEW) {
                    // Inflated with a null parent, so the root's layout_ attributes are not
                    // resolved against the list.
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_section, null);
                    //创建VH实例
                    return new SectionHolder(view);
                } else {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cell, null);
                    return new CellHolder(view);

                }
            }


            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

                // The header row only shows the section name taken from units[0].
                if (position == 0) {
                    ((SectionHolder) holder).textView.setText(units[position].name);
                } else {
                    CellHolder hold = (CellHolder) holder;
                    //用户输入的值
                    double defaultValue = getDefaultValue();
                    // Zero input, which also covers empty or unparsable text, shows "0" without
                    // any conversion.
                    if (defaultValue == 0) {
                        hold.textView.setText("0");
                    } else {
                        // Row position n converts the base value out to units[n], mirroring the
                        // selection order used in getDefaultValue to bring the input in.
                        if (position == 1) {
                            hold.textView.setText(String.valueOf(Density.convert_KG_CM3_to_KG_CM3(defaultValue)));
                        } else if (position == 2) {
                            hold.textView.setText(String.valueOf(Density.convert_KG_CM3_to_KG_DM3(defaultValue)));
                        } else if (position == 3) {
                            hold.textView.setText(String.valueOf(Density.convert_KG_CM3_to_KG_M3(defaultValue)));
                        } else if (position == 4) {
                            hold.textView.setText(String.valueOf(Density.convert_KG_CM3_to_G_CM3(defaultValue)));
                        } else if (position == 5) {
                            hold.textView.setText(String.valueOf(Density.convert_KG_CM3_to_G_DM3(defaultValue)));
                        } else if (position == 6) {
                            hold.textView.setText(String.valueOf(Density.convert_KG_CM3_to_G_M3(defaultValue)));
                        } else { //现在的代码不会走到这里
                            hold.textView.setText("0");
                        }
                    }
                    // The label is the code alone when it equals the name, otherwise the name with
                    // the code in parentheses; the row whose position equals selection is drawn
                    // bold.
                    hold.detailTextView.setText(units[position].code.equals(units[position].name) ? units[position].code : units[position].name + "(" + units[position].code + ")");
                    hold.detailTextView.getPaint().setFakeBoldText(selection == position);
                    // Tapping a label makes that row the input unit: selection changes, the
                    // spinner moves to match and every row is recomputed against the same typed
                    // text.
                    hold.detailTextView.setOnClickListener(view -> {
                        selection = position;
                        resetMenuSelection();
                        recyclerView.getAdapter().notifyDataSetChanged();
                    });

                    //复制到剪切板
                    hold.copyImageView.setOnClickListener(view -> {
                        // Copies the value text currently shown in this row as plain text, then
                        // confirms with a short toast.
                        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Label", hold.textView.getText());
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.Copied), Toast.LENGTH_SHORT).show();
                    });
                }
            }

            @Override
            public int getItemCount() {
                // Counts every unit, the header included, so the list has seven rows.
                return units.length;
            }

            @Override
            public int getItemViewType(int position) {
                // Only position 0 is a section, matching the single specially unit at index 0.
                return position == 0 ? SECTION_VIEW : CELL_VIEW;
            }
        });
    }

    //更新spinner选项
    public void resetMenuSelection() {
        // Turns the units index back into a spinner index; selection 4 selects spinner entry 3.
        // Called before the first layout as well as from row clicks.
        spinner.setSelection(selection - 1, true);
    }

    //获取输入值并换算成公斤/立方厘米
    public double getDefaultValue() {
        double length;
        // Whitespace is trimmed first; empty text and any text Double.parseDouble rejects both
        // count as 0.
        String lengthString = this.editText.getText().toString().trim();
        if (lengthString.length() > 0) {
            try {
                length = Double.parseDouble(lengthString);
            } catch (Exception exception) {
                length = 0;
            }
        } else {
            length = 0;
        }

        // The typed number is read in the currently selected unit and brought to kg/cm³; a
        // selection outside 1 to 6 yields 0.
        if (selection == 1) {
            return Density.convert_KG_CM3_to_KG_CM3(length);
        } else if (selection == 2) {
            return Density.convert_KG_DM3_to_KG_CM3(length);
        } else if (selection == 3) {
            return Density.convert_KG_M3_to_KG_CM3(length);
        } else if (selection == 4) {
            return Density.convert_G_CM3_to_KG_CM3(length);
        } else if (selection == 5) {
            return Density.convert_G_DM3_to_KG_CM3(length);
        } else if (selection == 6) {
            return Density.convert_G_M3_to_KG_CM3(length);
        } else {
            return 0;
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the held banner only when a load was accepted; otherwise there is nothing to
        // release.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }

    //穿山甲横幅广告侦听器
    private void bindAdListener(TTNativeExpressAd ad) {
        // The banner's view is attached only on render success; click, show and render-failure
        // events are just logged.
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
                // Clears any earlier banner view first, so the container holds one banner at a
                // time, then opens it to 50 dp.
                mBannerContainer.removeAllViews();
                mBannerContainer.getLayoutParams().height = UIUtils.dp2px(
                        MainApplication.getAppContext(), 50);
                mBannerContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        // 只有下载类广告才设置下载监听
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
                // Only the first active-download callback is logged, since the flag stays true
                // afterwards.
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

    //为横幅广告设置dislike
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // bindAdListener passes false, so the default dislike popup is used; the custom-dialog
        // branch binds nothing when there are no filter words.
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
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
                    // Choosing a reason hides the banner by emptying the container and collapsing
                    // it to zero height.
                    mBannerContainer.removeAllViews();
                    mBannerContainer.getLayoutParams().height = UIUtils.dp2px(
                            MainApplication.getAppContext(), 0);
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
                //用户选择不喜欢原因后，移除广告展示
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "用户选择不喜欢原因后，移除广告展示");
                Log.v("AdSdk", "*****************************");
                mBannerContainer.removeAllViews();
                mBannerContainer.getLayoutParams().height = UIUtils.dp2px(
                        MainApplication.getAppContext(), 0);
                // enforce is only logged; the container was already emptied and collapsed just
                // above.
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

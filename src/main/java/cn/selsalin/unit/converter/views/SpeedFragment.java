/*
 * Shows a speed converter screen: the number typed in the edit text is read in the unit chosen by
 * the spinner or by tapping a row, turned into one base value by getDefaultValue, and each list
 * row derives its own unit's value from that base whenever the adapter rebinds. The selection
 * field is shared by the spinner, the row taps and the bold row marker, and every input change
 * calls notifyDataSetChanged so all rows recompute. A banner ad is requested once the view exists,
 * put into mBannerContainer only after it renders, collapsed to zero height on failure or dislike,
 * and destroyed in onDestroy.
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

public class SpeedFragment extends Fragment {

    private ImageView backImage;
    private TextView backTextView;
    private EditText editText;
    private RecyclerView recyclerView;
    private Spinner spinner;
    /**
     * Row model for the list: index 0 is the section header and indices 1 to 7 are the convertible
     * units, so a unit's index is both its adapter position and its selection value.
     */
    private Unit[] units;
    /**
     * Spinner labels, one per non-header unit, so spinner position p stands for units[p + 1].
     */
    private String[] unitTitles;
    /**
     * 1-based index into units of the unit the typed number is read in; the default 1 picks the
     * first unit after the header. Only 1 to 7 are converted; getDefaultValue returns 0 for
     * anything else.
     */
    private int selection = 1;
    /**
     * When true the back controls are hidden instead of being wired to finish the activity.
     */
    private boolean isPad = false;
    /**
     * View types returned by getItemViewType and tested in onCreateViewHolder.
     */
    private final int SECTION_VIEW = 1;
    private final int CELL_VIEW = 2;

    /**
     * Used when the system re-creates the fragment; isPad then comes back from the arguments in
     * onCreate.
     */
    public SpeedFragment() {

    }
    public SpeedFragment(boolean isPad) {
        this.isPad = isPad;
        // Kept in the arguments too, which the system hands back to a re-created fragment.
        Bundle arguments = new Bundle();
        arguments.putBoolean("isPad", isPad);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the no-arg constructor was used directly, which leaves isPad
        // false.
        if (getArguments() != null) {
            isPad = getArguments().getBoolean("isPad");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_speed, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Built here rather than in a field initializer because getResources needs the fragment
        // attached. Order matters: each entry's index must match the position branches in
        // onBindViewHolder and getDefaultValue.
        this.units = new Unit[] {
                new Unit(UnitType.specially, getResources().getString(R.string.Metric_Units), ""),
                new Unit(UnitType.metric, getResources().getString(R.string.Metre_Per_Second), "m/s"),
                new Unit(UnitType.metric, getResources().getString(R.string.Kilometer_Per_Second), "km/s"),
                new Unit(UnitType.metric, getResources().getString(R.string.Kilometer_Per_Hour), "km/h"),
                new Unit(UnitType.metric, getResources().getString(R.string.Velocity_of_Light), "c"),
                new Unit(UnitType.metric, getResources().getString(R.string.Mach), "mach"),
                new Unit(UnitType.metric, getResources().getString(R.string.Mile_Per_Hour), "mile/h"),
                new Unit(UnitType.metric, getResources().getString(R.string.Inch_Per_Second), "in/s"),
        };

        // Sized on the rule that only the first entry is of type specially; every other unit fills
        // the next slot in order, so unitTitles[i] describes units[i + 1].
        this.unitTitles = new String[this.units.length - 1];
        int index = 0;
        for (Unit unit : this.units) {
            if (unit.type != UnitType.specially) {
                String name;
                // Units of type chinese show their name alone; the rest get the code appended,
                // e.g. the name followed by " (km/h)".
                if (unit.type == UnitType.chinese) {
                    name = unit.name;
                } else {
                    name = unit.name + " (" + unit.code + ")";
                }
                this.unitTitles[index] = name;
                index++;
            }
        }

        backImage = view.findViewById(R.id.backImageView);
        backTextView = view.findViewById(R.id.backTextView);
        // The back controls keep their layout space when hidden, since INVISIBLE is used rather
        // than GONE.
        if (isPad) {
            backImage.setVisibility(View.INVISIBLE);
            backTextView.setVisibility(View.INVISIBLE);
        } else {
            // Both the icon and the label close the hosting activity.
            backImage.setOnClickListener((v)->{
                getActivity().finish();
            });
            backTextView.setOnClickListener((v)->{
                getActivity().finish();
            });
        }

        ImageView contactImageView = view.findViewById(R.id.contactButton);

        contactImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://website.example");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Handed to whatever app handles ACTION_VIEW for the parsed URI.
                startActivity(intent);
            }
        });

        this.editText = view.findViewById(R.id.editText);
        // Returning false leaves the action unconsumed, so the default editor handling still runs
        // after the refresh.
        this.editText.setOnEditorActionListener((v, actionId, event)->{
            recyclerView.getAdapter().notifyDataSetChanged();
            return false;
        });
        this.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // recyclerView is assigned further down in this method; this relies on text
                // changes arriving only after onViewCreated has finished.
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        this.editText.setFocusable(true);
        this.editText.setFocusableInTouchMode(true);
        this.editText.requestFocus();

        this.spinner = view.findViewById(R.id.spinner);
        MySpinnerAdapter adapter = new MySpinnerAdapter(getActivity(), this.unitTitles);
        this.spinner.setAdapter(adapter);
        // Moves the spinner to position selection - 1 so it agrees with the default selection.
        resetMenuSelection();

        this.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Spinner positions skip the header, so position 2 becomes selection 3, i.e.
                // units[3].
                selection = position + 1;
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mBannerContainer = view.findViewById(R.id.banner_container);
        // The banner slot starts at 0 dp so nothing is reserved until an ad renders.
        mBannerContainer.getLayoutParams().height = UIUtils.dp2px(MainApplication.getAppContext(), 0);

        // Static flag on the application, so the ad SDK is initialised only once however many
        // screens check it.
        if (!MainApplication.isInitAds) {
            Log.v("AdSdk", "*****************************");
            Log.v("AdSdk", "初始化");
            Log.v("AdSdk", "*****************************");
            MainApplication.isInitAds = true;
            TTAdManagerHolder.init(MainApplication.getAppContext());
        }
        mTTAdNative = TTAdManagerHolder.get().createAdNative(MainApplication.getAppContext());

        // Asks for up to 3 ads sized to the screen width and 50 dp tall, the same height the
        // container is given in onRenderSuccess.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(MainApplication.getAppContext()), 50)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setDownloadType(TTAdConstant.DOWNLOAD_TYPE_POPUP)
                .build();

        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "横幅广告加载失败");
                Log.v("AdSdk", message);
                Log.v("AdSdk", "*****************************");
                // On failure the slot is emptied and collapsed back to 0 dp.
                mBannerContainer.removeAllViews();
                mBannerContainer.getLayoutParams().height = UIUtils.dp2px(MainApplication.getAppContext(), 0);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result leaves the container untouched.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "横幅广告加载成功");
                Log.v("AdSdk", "*****************************");
                // Releases the ads not shown, and the one that the first replaces.
                if (!TTAdManagerHolder.releaseUnshownBanners(mTTAd, ads, getView() == null)) {
                    // getView() == null tells the helper whether this fragment's view is already
                    // gone; on false nothing is shown.
                    return;
                }
                // Kept in a field so a later load can release it and onDestroy can destroy it.
                mTTAd = ads.get(0);
                // 30 * 1000 = 30000 is passed as the slide interval.
                mTTAd.setSlideIntervalTime(30 * 1000);
                // Listeners are attached before render() so the render callbacks have a receiver.
                bindAdListener(mTTAd);
                mTTAd.render();
            }
        });

        this.recyclerView = view.findViewById(R.id.recycler_view);
        this.recyclerView.setAdapter(new RecyclerView.Adapter() {

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                RecyclerView.ViewHolder holder;

                if (viewType == SECTION_VIEW) {
                    // Inflated without a parent, so any layout params on the layout's root are
                    // dropped.
                    View sectionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_section, null);
                    holder = new SectionHolder(sectionView);
                } else {
                    View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cell, null);
                    holder = new CellHolder(cellView);
                }

                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Only position 0 is a header; getItemViewType keeps this in step with the holder
                // type created.
                if (position == 0) {
                    SectionHolder sectionHoder = (SectionHolder)holder;
                    sectionHoder.textView.setText(units[position].name);
                } else {
                    // Recomputed on every bind, so each row parses the current text and reads the
                    // current selection. E.g. text "36" with selection 3: 36.0 goes through
                    // convert_KM_H_to_M_S, and each row below passes that result to its own
                    // converter.
                    double defaultValue = getDefaultValue();
                    final CellHolder cellHolder = (CellHolder)holder;
                    // A zero base shows "0" instead of "0.0" for every row.
                    if (defaultValue == 0.0) {
                        String value = "0";
                        cellHolder.textView.setText(value);
                    } else {
                        if (position == 1) {
                            cellHolder.textView.setText(String.valueOf(Speed.convert_M_S_to_M_S(defaultValue)));
                        } else if (position == 2) {
                            cellHolder.textView.setText(String.valueOf(Speed.convert_M_S_to_KM_S(defaultValue)));
                        } else if (position == 3) {
                            cellHolder.textView.setText(String.valueOf(Speed.convert_M_S_to_KM_H(defaultValue)));
                        } else if (position == 4) {
                            cellHolder.textView.setText(String.valueOf(Speed.convert_M_S_to_C(defaultValue)));
                        } else if (position == 5) {
                            cellHolder.textView.setText(String.valueOf(Speed.convert_M_S_to_MACH(defaultValue)));
                        } else if (position == 6) {
                            cellHolder.textView.setText(String.valueOf(Speed.convert_M_S_to_MILE_H(defaultValue)));
                        } else if (position == 7) {
                            cellHolder.textView.setText(String.valueOf(Speed.convert_M_S_to_IN_S(defaultValue)));
                        } else {
                            cellHolder.textView.setText("0");
                        }
                    }
                    // A unit whose code equals its name shows just the code; otherwise the detail
                    // reads name(code).
                    cellHolder.detailTextView.setText(units[position].code.equals(units[position].name) ? units[position].code : units[position].name + "(" + units[position].code + ")");
                    // The row whose position equals selection is drawn bold as the input unit.
                    cellHolder.detailTextView.getPaint().setFakeBoldText(selection == position);
                    // Tapping a row makes it the input unit. The captured position stays correct
                    // because rows never move and every notifyDataSetChanged rebinds and replaces
                    // this listener.
                    cellHolder.detailTextView.setOnClickListener((v)->{
                        selection = position;
                        resetMenuSelection();
                        recyclerView.getAdapter().notifyDataSetChanged();
                    });

                    // Copies exactly the displayed text, in whatever form String.valueOf produced.
                    cellHolder.copyImageView.setOnClickListener((v)-> {
                        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Label", cellHolder.textView.getText());
                        cm.setPrimaryClip(mClipData);
                        Toast.makeText(getActivity().getApplicationContext(),getResources().getString(R.string.Copied), Toast.LENGTH_SHORT).show();
                    });
                }
            }

            @Override
            public int getItemCount() {
                // Includes the header row, so the list has units.length rows: 8 here.
                return SpeedFragment.this.units.length;
            }

            @Override
            public int getItemViewType(int position) {
                if (position == 0) {
                    return SECTION_VIEW;
                } else {
                    return CELL_VIEW;
                }
            }
        });
    }

    /**
     * Row taps use this to keep the spinner in step. If it fires onItemSelected, that writes back
     * (selection - 1) + 1, the same value.
     */
    public void resetMenuSelection() {
        this.spinner.setSelection(selection - 1, true);
    }

    /**
     * Parses the typed text and converts it from the selected unit into the base value that every
     * row converter in onBindViewHolder takes.
     */
    public double getDefaultValue() {
        double defaultValue = 0.0;
        String strValue = this.editText.getText().toString().trim();
        if (strValue.length() > 0) {
            try {
                // Double.parseDouble also accepts forms such as "1e3" and leading signs.
                defaultValue = Double.parseDouble(strValue);
            } catch (Exception e) {
                // Unparsable text counts as 0, so the rows show "0" instead of failing.
                defaultValue = 0.0;
            }
        }

        if (this.selection == 1) {
            return Speed.convert_M_S_to_M_S(defaultValue);
        } else if (this.selection == 2) {
            return Speed.convert_KM_S_to_M_S(defaultValue);
        } else if (this.selection == 3) {
            return Speed.convert_KM_H_to_M_S(defaultValue);
        } else if (this.selection == 4) {
            return Speed.convert_C_to_M_S(defaultValue);
        } else if (this.selection == 5) {
            return Speed.convert_MACH_to_M_S(defaultValue);
        } else if (this.selection == 6) {
            return Speed.convert_MILE_H_to_M_S(defaultValue);
        } else if (this.selection == 7) {
            return Speed.convert_IN_S_to_M_S(defaultValue);
        }

        // Reached only when selection is outside 1 to 7.
        return 0;
    }


    /**
     * Ad slot identifier passed to AdSlot.Builder.setCodeId.
     */
    private String mCodeId = "946831091";
    private TTAdNative mTTAdNative;
    private FrameLayout mBannerContainer;
    private TTNativeExpressAd mTTAd;
    /**
     * Makes the progress callback log only on its first call; nothing resets it.
     */
    private boolean mHasShowDownloadActive = false;

    /**
     * Wires render, click and dislike handling for the ad about to render, plus download logging
     * for download-type ads.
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
                // The rendered view replaces anything already in the slot, and the slot grows from
                // 0 to 50 dp to hold it.
                mBannerContainer.removeAllViews();
                mBannerContainer.getLayoutParams().height = UIUtils.dp2px(MainApplication.getAppContext(), 50);
                mBannerContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        // 4: download-type ad
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            // Only download-type ads get the download listener below.
            return;
        }

        //可选，下载监听设置
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "挂载完成");
                Log.v("AdSdk", "*****************************");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Download progress can arrive many times; the flag limits logging to the first
                // call.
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
        // Only called with false here, so the SDK's default dislike popup is what gets used.
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // Without filter words there is nothing to offer, so no custom dialog is set.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(MainApplication.getAppContext(), dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    Log.v("AdSdk", "*****************************");
                    Log.v("AdSdk", "点击 " + filterWord.getName());
                    Log.v("AdSdk", "*****************************");
                    //用户选择不喜欢原因后，移除广告展示
                    mBannerContainer.removeAllViews();
                    // Choosing a reason hides the banner the same way a load failure does.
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
            // Returns here so the default dislike callback below is not also installed.
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(this.getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Log.v("AdSdk", "*****************************");
                Log.v("AdSdk", "用户选择不喜欢原因后，移除广告展示");
                Log.v("AdSdk", "*****************************");
                // Picking a reason in the default popup empties the slot and collapses it to 0 dp.
                mBannerContainer.removeAllViews();
                mBannerContainer.getLayoutParams().height = UIUtils.dp2px(MainApplication.getAppContext(), 0);
                // enforce marks the case where the SDK closed the view itself; only a log line
                // differs.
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
     * Only the ad held in mTTAd is destroyed here; the other ads from a load go to
     * releaseUnshownBanners instead.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }
}
